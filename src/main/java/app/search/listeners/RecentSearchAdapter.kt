/*
 * Adapter that shows up to four recent search entries, each row with a title and a delete icon.
 * Taps go to the SearchActivity given at construction, which serves as its
 * SearchSelectionListener: a title tap sends the entry's title to onValueSelected, and a delete
 * tap sends the entry's id to onIndexSelected.
 */
package app.search.listeners

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.search.SearchData
import com.shop.ini.R
import com.shop.ini.search.SearchActivity

class RecentSearchAdapter(context:Context,mRecentSearchModelList:List<SearchData ?>,var searchActivity:SearchActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: List<SearchData ?>? =mRecentSearchModelList

    var clickListener: SearchSelectionListener? = searchActivity
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder =
            holder as RecentSearchHolder
        // Both the list and the entry at this position must be non-null, or this line throws.
        val recentSearchModel = items!![position]!!
        // Copied to a local, so the click lambdas use the listener that was set when the row was
        // bound.
        val clickListener = clickListener
        with(recentSearchModel) {
            val tvName = viewHolder.itemView.findViewById<View>(R.id.tvName) as TextView
            val ivDelete = viewHolder.itemView.findViewById<View>(R.id.ivDelete) as ImageView

            // *************************************item click***************************************************
            tvName.text = title

            tvName.setOnClickListener {
                clickListener!!.onValueSelected(
                    recentSearchModel.title
                )
            }

            // this@with is the same recentSearchModel: its id goes to the listener, which deletes it.
            ivDelete.setOnClickListener {
                clickListener!!.onIndexSelected(
                    this@with.id
                )
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.recent_search_row, parent, false)
        return RecentSearchHolder(v)
    }

    override fun getItemCount(): Int {
        // Caps the row count at four: a list of 7 shows only its first 4 entries, and a list of 2
        // shows both.
        return if (items!!.size <= 4) items!!.size else 4
    }

    class RecentSearchHolder (itemView: View) :
        RecyclerView.ViewHolder(itemView)
}
