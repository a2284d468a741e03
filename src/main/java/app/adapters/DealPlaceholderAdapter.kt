/*
 * Fills a list of ten product-card rows from row_purchase_product with the same zero price,
 * struck-through original price and zero percent text, using no item data. onCreateViewHolder
 * inflates the row and wraps it in PlaceholderViewHolder, which looks up the three TextViews once.
 * onBindViewHolder casts the holder back and writes the fixed strings through the stored context,
 * so every position looks the same.
 */
package app.adapters

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.shop.ini.R

class DealPlaceholderAdapter(
    private var context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class PlaceholderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val priceText: TextView = itemView.findViewById<View>(R.id.card_price) as TextView
        val originalPriceText: TextView = itemView.findViewById<View>(R.id.card_orgnl_price_tv) as TextView
        val discountText: TextView = itemView.findViewById<View>(R.id.card_percent_tv) as TextView
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_purchase_product, parent, false)
        return PlaceholderViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast holds because onCreateViewHolder creates only PlaceholderViewHolder instances
        // for this adapter.
        val holder = holder as PlaceholderViewHolder
        holder.priceText.text = context.getString(R.string.txt_deal_price, "00.00")
        holder.originalPriceText.text = context.getString(R.string.strike_line, "00.00")
        // The strike-through flag is OR-ed onto the current flags so other paint settings are
        // kept, and setting it again on a recycled row leaves the flags unchanged.
        holder.originalPriceText.paintFlags =
            holder.originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        holder.discountText.text = context.getString(R.string.percentage_text, 0)
    }

    override fun getItemCount() = 10 // Number of placeholder items
}
