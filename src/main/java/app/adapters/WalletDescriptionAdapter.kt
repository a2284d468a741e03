/*
 * Lists wallet entries in a RecyclerView, one row per entry. Each row shows the prepaid code and
 * amount through formatted string resources, plus the validatedOn timestamp reformatted for
 * display. The holder looks up its three text views once when it is created, and binding only sets
 * their text.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.shop.ini.R
import com.shop.ini.webservice.response.MerchantWalletDetailsResponse
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class WalletDescriptionAdapter(
    context: Context,
    private val walletDetails: List<MerchantWalletDetailsResponse.WalletDetail>?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    class WalletViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cardNumberView: TextView = itemView.findViewById<View>(R.id.card_no) as TextView
        val addDateView: TextView = itemView.findViewById<View>(R.id.card_add_date) as TextView
        val balanceView: TextView = itemView.findViewById<View>(R.id.card_balance) as TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_row_wallet_description, parent, false)
        return WalletViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val walletDescViewHolder = holder as WalletViewHolder
        // walletDetails must be non-null and hold this position, otherwise the !! throws
        // NullPointerException.
        val walletData = walletDetails?.get(position)!!

        walletDescViewHolder.cardNumberView.text = walletDescViewHolder.itemView.context.getString(
            R.string.card_no,
            walletData.prepaidCode
        )
        walletDescViewHolder.balanceView.text = walletDescViewHolder.itemView.context.getString(
            R.string.card_balance,
            walletData.amount
        )
        try {
            // The input must match yyyy-MM-dd HH:mm:ss and is shown as dd MMM yyyy. Both
            // formatters use the device's default locale and time zone, so month names follow the
            // device language.
            val firstDateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            // A null validatedOn throws NullPointerException, which the ParseException handler
            // below does not catch.
            val date: Date = firstDateFormatter.parse(walletData.validatedOn!!)!!
            val dateFormatter = SimpleDateFormat("dd MMM yyyy")
            val date2 = dateFormatter.format(date)

            walletDescViewHolder.addDateView.text = date2
        } catch (e: ParseException) {
            e.printStackTrace()
            // Clearing the date on failure keeps a recycled row from showing another entry's date.
            walletDescViewHolder.addDateView.text = ""
        }
    }

    /**
     * The count has the same non-null requirement on walletDetails as binding.
     */
    override fun getItemCount(): Int {
        return walletDetails!!.size
    }


}
