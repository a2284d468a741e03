/*
 * Shows filter groups, each row pairing a group name with a horizontal RecyclerView of that
 * group's values. parentNames and childLists are parallel lists: position n takes its title from
 * parentNames[n] and its values from childLists[n]. Each bind builds a new FilterChildAdapter for
 * that position's values.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.shop.ini.R
import java.util.Locale

class FilterParentAdapter(
    private val context: Context,
    private val parentNames: ArrayList<String>?,
    private val childLists: ArrayList<List<String>>?
) : RecyclerView.Adapter<FilterParentAdapter.FilterParentViewHolder>() {

    class FilterParentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val parentText: TextView = itemView.findViewById<View>(R.id.tvFilterParent) as TextView
        val childRecycler: RecyclerView = itemView.findViewById<View>(R.id.rvFilterChildBar) as RecyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterParentViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_filterbar,
            parent,
            false
        )
        return FilterParentViewHolder(view)
    }

    override fun onBindViewHolder(holder: FilterParentViewHolder, position: Int) {
        // The first letter is uppercased and the rest lowercased with the default locale; for
        // example "COLOR" becomes "C" + "olor" = "Color". Each name must have at least one
        // character, because substring(0, 1) throws on an empty string.
        val name = parentNames?.get(position)?.substring(0, 1)?.uppercase(Locale.getDefault()) +
                parentNames?.get(position)?.substring(1)?.lowercase(Locale.getDefault())
        holder.parentText.text = name
        // A new layout manager and child adapter are set on every bind, replacing whatever the
        // recycled holder showed for its previous row.
        holder.childRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // childLists must be non-null and have an entry for every position in parentNames, or the
        // !! or the index lookup throws.
        holder.childRecycler.adapter = FilterChildAdapter(context,childLists?.get(position)!!)
    }

    override fun getItemCount(): Int {
        // parentNames must be non-null; its size alone decides the row count.
        return parentNames!!.size
    }
}
