/*
 * Fills a list of ten deal-price cards, each showing a price, a struck-through original price and
 * a discount percentage built from string resources. Every row gets the same values, and each
 * holder caches its three TextViews once, when it is created.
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

class DealPriceAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vh = DealPriceHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.view_row_category_tab_two_list_two, parent, false))
        return vh
    }

    override fun getItemCount(): Int {
        // The row count is fixed at ten and does not depend on any data.
        return 10
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder1 = holder as DealPriceHolder
        holder1.price.text = context.getString(R.string.txt_deal_price, "00.00")
        holder1.strikePrice.text = context.getString(R.string.strike_line, "00.00")
        // OR keeps the view's other paint flags and changes nothing when a recycled row already
        // has the strike flag set.
        holder1.strikePrice.paintFlags = holder1.strikePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        holder1.discountPercent.text = context.getString(R.string.percentage_text, 0)

    }

    class DealPriceHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val price = itemView.findViewById<TextView>(R.id.card_price)!!
        val strikePrice = itemView.findViewById<TextView>(R.id.card_orgnl_price_tv)!!
        val discountPercent = itemView.findViewById<TextView>(R.id.card_percent_tv)!!
    }
}
