/*
 * Moves a cart item to the wishlist on click. When the network is up, it asks the cart adapter's
 * view model to move the good at the stored position, then observes moveToWishlistResult through
 * NextResult with a CartWishlistMoveCallback. Otherwise it shows the internet-connection message.
 */
package app.adapters

import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.adapters.CartAdapter.CartViewHolder
import app.util.AppUtils
import com.shop.ini.R
import app.util.NextResult

class CartClickListener(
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
            // position was fixed when the listener was built, so goods[position] reads whatever
            // item sits at that index at click time.
            parent.viewModel.moveToWishlist(
                userId,
                parent.goods[position].products.id,
                parent.goods[position].goodId.toInt()
            )
            // The holder's context must be a LifecycleOwner; CartWishlistMoveCallback receives the
            // page data, so the callback can act on the same page.
            NextResult.observe(parent.viewModel.moveToWishlistResult, holder.itemView.context as LifecycleOwner,
                CartWishlistMoveCallback(
                    parent,
                    position,
                    userId,
                    city,
                    pageIndex,
                    pageSize,
                    holder
                )
            )
        } else {
            parent.context.apply {
                getString(R.string.internet_connection).show(this)
            }
        }
    }
}
