/*
 * Fills an AdapterView with one card per ticket, showing its number, product, formatted date and
 * an open or closed status. The activity supplies both the inflater and the string resources. Rows
 * are recycled through a ViewHolder stored in each view's tag. Each card's click goes to
 * OpenTicketClickListener with its ticket and this adapter.
 */
package app.ticket

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.util.AppUtils
import com.shop.ini.R

class TicketListAdapter(
    @JvmField val activity : Activity,
    private val tickets: ArrayList<TicketCard>
) : BaseAdapter() {
    /**
     * Caches a row's child views so that recycled rows skip findViewById; it lives in the row's
     * tag.
     */
    private class ViewHolder {
        lateinit var card : CardView
        lateinit var ticketNo : TextView
        lateinit var productName: TextView
        lateinit var date : TextView
        lateinit var status: TextView
    }

    private lateinit var inflater : LayoutInflater

    init {
        inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getCount(): Int {
        return tickets.size
    }

    /**
     * Returns the position rather than the TicketCard, so getItemAtPosition yields an Int.
     */
    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("InflateParams")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        val viewHolder : ViewHolder

        // A null convertView means no row can be recycled, so a new one is inflated and its holder
        // filled. Otherwise the holder is read back from the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.ticket_item, null)
            viewHolder = ViewHolder()
            viewHolder.card = view.findViewById(R.id.card_item) as CardView
            viewHolder.ticketNo = view.findViewById(R.id.tv_ticket_no) as TextView
            viewHolder.productName = view.findViewById(R.id.tv_product_name) as TextView
            viewHolder.date = view.findViewById(R.id.tv_date) as TextView
            viewHolder.status = view.findViewById(R.id.tv_status) as TextView

            view.tag = viewHolder
        }
        else {
            viewHolder = view.tag as ViewHolder
        }

        // Guards the index below when the list is empty; in that case the row is only redrawn.
        if (tickets.size <= 0) {
            view!!.invalidate()
        }
        else {
            val ticketCard = tickets[position]

            viewHolder.ticketNo.text = ticketCard.ticketNumber
            viewHolder.productName.text = ticketCard.productName
            viewHolder.date.text = AppUtils.helpers.formatDate(ticketCard.date)

            // Only a status of "1", compared ignoring case, means open in green; any other value,
            // including an empty one, shows closed in red.
            val status = if (ticketCard.status.equals("1", true)) activity.getString(R.string.ticket_open) else activity.getString(R.string.ticket_close)
            viewHolder.status.text = status
            viewHolder.status.setTextColor(if (ticketCard.status.equals("1", true)) Color.parseColor("#008000") else Color.RED)

            // A new listener is set on every bind, so a recycled card opens the ticket it now
            // shows.
            viewHolder.card.setOnClickListener(OpenTicketClickListener(ticketCard, this))
        }

        return view!!
    }
}
