/*
 * Handles a tap on a row of PlaceOrderGoodsAdapter. When the network helper reports a connection,
 * it calls viewModel.removeCart with the user id and the entry's goodId converted to Int. It then
 * observes cartActionResult through NextResult, using the row's context as lifecycle owner, and
 * passes the results to CartAddCallback with position, user, city and paging values. Without a
 * connection it only shows the internet connection message.
 */
package app.adapters

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.util.AppUtils
import app.adapters.ViewUtils.showMessage
import com.shop.ini.R
import app.util.NextResult

/**
 * On click, removes the cart item at the given position from the user's cart.
 */
class UserClickListener(
    private val adapter: PlaceOrderGoodsAdapter,
    private val userId: String,
    private val position: Int,
    private val holder: PlaceOrderGoodsAdapter.CartViewHolder,
    private val city: String,
    private val pageSize: Int,
    private val pageIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (AppUtils.helpers.isNetworkAvailable(adapter.context)) {
            // position was fixed when the listener was created, and it indexes cartList as it
            // stands at tap time.
            adapter.viewModel.removeCart(
                userId,
                adapter.cartList[position].goodId.toInt()
            )
            // The row's context must be a LifecycleOwner for this cast to succeed.
            NextResult.observe(adapter.viewModel.cartActionResult, holder.itemView.context as LifecycleOwner,
                CartAddCallback(
                    adapter,
                    position,
                    userId,
                    city,
                    pageSize,
                    pageIndex
                )
            )
        } else {
            showMessage(
                adapter.context,
                R.string.internet_connection,
                adapter.context.getString(
                    R.string.internet_connection
                )
            )
        }
    }
}
