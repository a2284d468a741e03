/*
 * Shows seven filter option rows, each titled "Item" followed by its index, inflated from
 * view_row_filter_list_option with no click handling.
 */
package app.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.shop.ini.R

class FilterOptionAdapter( context: Context) : RecyclerView.Adapter<FilterOptionAdapter.FilterOptionViewHolder>() {
    override fun onBindViewHolder(holder: FilterOptionViewHolder, position: Int) {
        holder.title.text = "Item $position"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterOptionViewHolder {
        val view =ViewUtils.inflate(
            parent,
            "parent",
            R.layout.view_row_filter_list_option,
            parent,
            false
        )
        return FilterOptionViewHolder(view)
    }

    /**
     * With a fixed count of seven, the titles run from "Item 0" to "Item 6".
     */
    override fun getItemCount(): Int = 7 // Change based on your data

     class FilterOptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The title view is looked up once per holder, not on every bind.
         */
        val title: TextView = itemView.findViewById(R.id.filter_option_txt)
    }

}
