/*
 * Shows each SearchData title in a row_search_history row and hands a tap on the row to a
 * SearchClickListener built with the context and that entry. searchList is a var, so both the
 * count and the bound rows read whichever list it currently holds.
 */
package app.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.search.SearchData
import com.shop.ini.R

class SearchHistoryAdapter(
    val context: Context,
    var searchList: MutableList<SearchData>): RecyclerView.Adapter<SearchHistoryAdapter.SearchHistoryViewHolder>() {

    override fun onBindViewHolder(holder: SearchHistoryViewHolder, position: Int) {
        val search = searchList!!.get(position)
        val v = holder.itemView.findViewById<TextView>(R.id.titleSearch)
        v.text = search.title
        // The listener is rebuilt on each bind, so a recycled row always points at its current
        // entry.
        holder.itemView.setOnClickListener(SearchClickListener(context, search))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHistoryViewHolder {
        val view = ViewUtils.inflate(parent,"parent", R.layout.row_search_history,parent,false)
        return SearchHistoryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return searchList!!.size
    }
    class SearchHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(
        itemView
    ) {

    }

}
