package app.adapters

import android.view.View
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.util.AppUtils
import com.shop.ini.R
import app.util.NextResult

/**
 * Removes the row's item from the cart and passes the server reply back to the adapter.
 */
class CartProductRemoveClickListener(
    private val position: Int,
    private val adapter: CartProductAdapter,
    private val userId: String,
    private val holder: CartProductAdapter.CartViewHolder,
    private val city: String,
    private val quantity: Int,
    private val pageNumber: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Negative positions are ignored.
        if (position > 0 || position == 0) {
            // Check if the internet is available
            if (AppUtils.helpers.isNetworkAvailable(adapter.context)) {
                // The index is the position captured when the listener was built, not the row's
                // current position.
                val wishlistId = adapter.cartList[position].goodId

                // Remove the product from the cart
                adapter.viewModel.removeCart(userId, wishlistId)

                // Observe the response
                NextResult.observe(adapter.viewModel.cartActionResult,
                    holder.itemView.context as LifecycleOwner,
                    object : Observer<Any?> {
                        override fun onChanged(value: Any?) {
                        val data2 = value
                        // Null results are skipped, so oncklkWishlist only ever receives data.
                        if (data2 != null) {
                            adapter.oncklkWishlist(
                                position,
                                data2,
                                holder,
                                userId,
                                city,
                                quantity,
                                pageNumber
                            )
                        }
                        }
                    }
                )
            } else {
                // Show the no-connection message
                Toast.makeText(
                    adapter.context,
                    adapter.context.getString(R.string.internet_connection),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}

/**
 * The reply to a cart row's remove request, handled as CartItemDeleteCallback does: drop the row,
 * show the message and reload the cart.
 */
private fun CartProductAdapter.oncklkWishlist(
    position: Int,
    response: Any,
    holder: CartProductAdapter.CartViewHolder,
    userId: String,
    city: String,
    quantity: Int,
    pageNumber: Int
) = CartItemDeleteCallback(this, position, holder, userId, city, quantity, pageNumber).onChanged(response)
