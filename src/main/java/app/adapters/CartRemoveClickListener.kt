/*
 * Removes a cart item on click. When the network is up, it calls removeCart for the good at the
 * stored position and observes cartActionResult through NextResult with a CartRemoveCallback
 * carrying the page data. Otherwise it shows the internet-connection message.
 */
package app.adapters

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.adapters.CartAdapter.CartViewHolder
import app.util.AppUtils
import com.shop.ini.R
import app.util.NextResult

class CartRemoveClickListener(
    private val parent: CartAdapter,
    private val userId: String,
    private val position: Int,
    private val holder: CartViewHolder,
    private val city: String,
    private val pageIndex: Int,
    private val pageSize: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (AppUtils.helpers.isNetworkAvailable(parent.context)) {
            parent.viewModel.removeCart(userId, parent.goods[position].goodId.toInt())
            // The row's context must be a LifecycleOwner, or this cast throws.
            NextResult.observe(parent.viewModel.cartActionResult, holder.itemView.context as LifecycleOwner,
                CartRemoveCallback(parent,position,userId,city,pageIndex,pageSize)
            )
        } else {
            parent.context.apply {
                getString(R.string.internet_connection).show(this)
            }
        }
    }
}
