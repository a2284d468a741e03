/*
 * Handles a tap that moves a cart product to the wishlist. When the network helper reports a
 * connection, it asks the adapter's view model to move the entry, identified by its product id and
 * goodId. It then observes moveToWishlistResult through NextResult, using the row's context as
 * lifecycle owner. The results go to CartProductWishlistMoveCallback, along with position, user,
 * city, paging values and the holder. Without a connection it only shows the internet connection
 * message.
 */
package app.adapters

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.util.AppUtils
import app.adapters.ViewUtils.showMessage
import com.shop.ini.R
import app.util.NextResult

class ProductMoveToWishlistClickListener(
    private val adapter: CartProductAdapter,
    private val userId: String,
    private val position: Int,
    private val holder: CartProductAdapter.CartViewHolder,
    private val city: String,
    private val pageSize: Int,
    private val pageIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (AppUtils.helpers.isNetworkAvailable(adapter.context)) {
            try {
                // position was fixed when the listener was created. If cartList has since shrunk,
                // the lookup throws IndexOutOfBoundsException, which is caught and logged, so the
                // tap does nothing.
                adapter.viewModel.moveToWishlist(
                    userId,
                    adapter.cartList[position].products.id,
                    adapter.cartList[position].goodId
                )
                // The row's context must be a LifecycleOwner, or this cast throws
                // ClassCastException, which the catch below does not handle.
                NextResult.observe(adapter.viewModel.moveToWishlistResult, holder.itemView.context as LifecycleOwner,
                    CartProductWishlistMoveCallback(
                        adapter,
                        position,
                        userId,
                        city,
                        pageSize,
                        pageIndex,
                        holder
                    )
                )
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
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
