/*
 * Fills a fixed list of ten filter rows titled by their index. The selected row is drawn white
 * with bold blue text, and the others whitish grey with normal black text. selectedPosition is the
 * state that bind reads to choose the style. Each row's container gets a CartSocialLoginBlock
 * built with this adapter and the row position.
 */
package app.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.shop.ini.R

class FilterItemAdapter( val context: Context) : RecyclerView.Adapter<FilterItemAdapter.FilterItemViewHolder>() {
    /**
     * -1 matches no position, so every row draws unselected until an index from 0 to 9 is stored
     * here.
     */
    @JvmField var selectedPosition = -1 // Track selected position

    override fun onBindViewHolder(holder: FilterItemViewHolder, position: Int) {
        holder.title.text = "Item $position"
        holder.container.setOnClickListener(
            CartSocialLoginBlock(
                this,
                position

            )
        )


        // Change background color if selected
        if (selectedPosition == position) {
            // Both branches set background, text colour and typeface, because a recycled holder
            // keeps whatever style it was last given.
            holder.container.setBackgroundColor(
                context.getColor(
                    R.color.colorWhite
                )
            )
            holder.title.setTextColor(context.getColor(R.color.colorBlue))
            holder.title.setTypeface(null, Typeface.BOLD)
        } else {
            holder.container.setBackgroundColor(
                context.getColor(
                    R.color.colorWhitishGrey
                )
            )
            holder.title.setTextColor(context.getColor(R.color.colorBlack))
            holder.title.setTypeface(null, Typeface.NORMAL)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterItemViewHolder {
        val view  = ViewUtils.inflate(
            parent,
            "parent",
            R.layout.view_row_filter_list_item,
            parent,
            false
        )
        return FilterItemViewHolder(view)
    }

    /**
     * The count does not depend on any list, so titles run from "Item 0" to "Item 9".
     */
    override fun getItemCount(): Int = 10 // Change based on your data

    class FilterItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.filter_item_txt)
        val container: LinearLayout = itemView.findViewById(R.id.filter_item_ll)
    }
}
