/*
 * Handles each MyorderResponse delivered to it and updates the order screen held in activity. On
 * success it either builds a new grid adapter for page one or appends later pages to orders, shows
 * the occasion message and copies the return and replace terms onto the activity. After that, for
 * every status, it rebuilds the cancel-reason lists. In those lists, items holds
 * EvaluationReasonItem objects and orderIds holds their display labels behind a leading prompt.
 * When the server sends no reasons, two fixed ones are used, and the progress wheel is hidden
 * last.
 */
package app.myorder

import android.view.View
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import app.adapters.ProductReturnAdapter
import app.evaluation.model.EvaluationReasonItem
import app.util.AppUtils
import com.shop.ini.R
import com.shop.ini.myorder.MyOrderActivity
import com.shop.ini.webservice.response.myorders.Data
import com.shop.ini.webservice.response.myorders.MyorderResponse

internal class MyOrderObserver(private val activity: MyOrderActivity) : Observer<Any> {
    override fun onChanged(data: Any) {
        val activity = activity
        val myorderResponse = data as MyorderResponse

        // The grid is made visible before any status check, so it stays shown on a failed response
        // unless the empty-list check below hides it.
        activity.findViewById<GridView>(R.id.myOrderList)!!.visibility = View.VISIBLE
        if (myorderResponse.success == "1") {
            // isLoading is cleared only for status "1"; any other status leaves it as it was.
            activity.isLoading = false

            // Page one replaces orders and creates a fresh adapter, while later pages append to
            // orders and ask the existing adapter to redraw.
            if (activity.pages == 1) {
                activity.orders = myorderResponse.data as ArrayList<Data>
                activity.adapter =
                    ProductReturnAdapter(
                        activity,
                        activity.orders,
                        activity.findViewById<GridView>(R.id.myOrderList),
                        activity.isNetworkAvailable,
                        AppUtils.currencyCode
                    )
                activity.findViewById<GridView>(R.id.myOrderList)!!.adapter = activity.adapter
            } else {
                // With orders still null, the safe call skips the append.
                activity.orders?.addAll(myorderResponse.data as ArrayList<Data>)
                activity.adapter?.notifyDataSetChanged()
            }

            // ocassion is compared as text, so the message shows only when its string form is
            // exactly "1".
            if (myorderResponse.ocassion.toString() == "1") {
                activity.findViewById<TextView>(R.id.late_delivery_message).visibility = View.VISIBLE
                // When isNetworkAvailable is true the Arabic text is shown, otherwise the English
                // one, and the same flag picks the terms below.
                activity.findViewById<TextView>(R.id.late_delivery_message).text = if (activity.isNetworkAvailable) myorderResponse.ocassionTextArabik else myorderResponse.ocassionTextEnglish
            }

            if (activity.isNetworkAvailable) {
                myorderResponse.reviewTextArabik
                // sortOrder receives the return terms and filter receives the replace terms.
                activity.sortOrder = myorderResponse.returnTermsAr
                activity.filter = myorderResponse.replaceTermsAr

            } else {
                myorderResponse.reviewTextEng
                activity.sortOrder = myorderResponse.returnTermsEng
                activity.filter = myorderResponse.replaceTermsEng

            }
            if (activity.pages == 1) {
                activity.orders!!.size
            }

        } else if (myorderResponse.success == "0") {
            // Status "0" sets isListEnd to false, and any other status changes neither flag.
            activity.isListEnd = false
        }


        // Runs for every status: an empty order list shows the empty-state layout and hides the
        // grid.
        if (activity.orders!!.size == 0) {
            activity.findViewById<LinearLayout>(R.id.emptyOrderLl)!!.visibility = View.VISIBLE
            activity.findViewById<GridView>(R.id.myOrderList).visibility = View.GONE
        }
        // Both lists are cleared first so repeated responses do not stack reasons.
        activity.items!!.clear()
        activity.orderIds!!.clear()
        if (myorderResponse.cancelEvaluationReason!!.size > 0) {
            activity.items.addAll(myorderResponse.cancelEvaluationReason!!)
            // The prompt goes in first, so orderIds always has one more entry than items: three
            // reasons give four labels, with label k+1 naming items[k].
            activity.orderIds.add(activity.getString(R.string.choose_reason_for_cancel))
            for (i in activity.items!!.indices) {
                // The locale picks reasonEn or reasonAr, and a reason missing that text throws.
                if (!AppUtils.helpers.isArabicLocale(activity)) {
                    activity.orderIds.add(activity.items.get(i)!!.reasonEn!!)
                } else {
                    activity.orderIds.add(activity.items.get(i)!!.reasonAr!!)
                }
            }
        } else {
            // Fallback: two fixed reasons with itemId 4 and 5, giving three labels including the
            // prompt.
            activity.orderIds.add(activity.getString(R.string.choose_reason_for_cancel))
            var item = EvaluationReasonItem()
            item.itemId = 4
            item.reasonEn = "Found a better price somewhere else"
            item.reasonAr = "العثور على أفضل الأسعار في مكان آخر"
            activity.items.add(item)

            item = EvaluationReasonItem()
            item.itemId = 5
            item.reasonEn = "Product delivery late"
            item.reasonAr = "تأخر تسليم المنتج"
            activity.items.add(item)
            for (i in activity.items!!.indices) {
                if (!AppUtils.helpers.isArabicLocale(activity)) {
                    activity.orderIds.add(activity.items.get(i)!!.reasonEn!!)
                } else {
                    activity.orderIds.add(activity.items.get(i)!!.reasonAr!!)
                }
            }
        }
        // The wheel is hidden at the end, whatever the status.
        activity.findViewById<ProgressBar>(R.id.progressWheel)!!.visibility = View.GONE
    }

}
