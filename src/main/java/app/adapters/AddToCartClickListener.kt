/*
 * Handles a tap on a cart row. When the network is up, it asks the adapter's view model to move
 * the row's product to the wishlist. It then registers a WishlistMoveCallback, built from the same
 * position, user, city, indices and holder, on the view model's moveToWishlistResult. When
 * offline, it only shows a message. The request is sent before the observer is attached.
 */
package app.adapters

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.shop.ini.R
import app.util.AppUtils
import app.util.FileUtils
import app.util.NextResult

/**
 * Moves a cart item to the wishlist.
 * position: cart adapter index
 */
class AddToCartClickListener(
    private val adapter: PlaceOrderGoodsAdapter,
    private val userId: String,
    private val position: Int,
    private val holder: PlaceOrderGoodsAdapter.CartViewHolder,
    private val city: String,
    private val quantityIndex: Int,
    private val sellerIndex: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (AppUtils.helpers.isNetworkAvailable(adapter.context)) {
            // Both ids are read from cartList at the position fixed when this listener was built,
            // not at the row's current adapter position.
            adapter.viewModel.moveToWishlist(
                userId,
                adapter.cartList[position].products.id,
                adapter.cartList[position].goodId.toInt()
            )
            // The row's context is cast to LifecycleOwner, so a row whose context is not one
            // throws ClassCastException here.
            NextResult.observe(adapter.viewModel.moveToWishlistResult, holder.itemView.context as LifecycleOwner,
                WishlistMoveCallback(
                    adapter,
                    position,
                    userId,
                    city,
                    quantityIndex,
                    sellerIndex,
                    holder
                )
            )
        } else {
            val context: Context = adapter.context
            FileUtils.showMessage(
                context,
                context.getString(R.string.internet_connection)
            )
        }
    }
}
