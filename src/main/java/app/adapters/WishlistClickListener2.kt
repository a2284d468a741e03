package app.adapters

import android.view.View
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.util.AppUtils
import com.shop.ini.R

/**
 * Adds the row's item to the wishlist and passes the server reply back to the adapter.
 */
class WishlistClickListener2(
    private val position: Int,
    private val adapter: WishlistAdapter,
    private val userId: String,
    private val holder: WishlistAdapter.WishlistViewHolder,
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

                // Add the product to the wishlist
                adapter.viewModel.addToWishlist(userId, wishlistId)

                // Observe the response
                adapter.viewModel.liveData.observe(
                    holder.itemView.context as LifecycleOwner,
                    Observer { res2 ->
                        val data2 = res2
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
