/*
 * Adds a similar product to the wishlist on click. When the network is up, it calls addtoWishlist
 * for the product's id and observes viewModel.wishlist through NextResult with a
 * FavouriteCallback. Otherwise it shows the internet-connection message.
 */
package app.adapters

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.adapters.SimilarProductListAdapter.SimilarViewHolder
import app.network.client.NetworkException
import app.productdetails.listeners.ProductDetailsViewModel
import app.util.AppUtils
import com.shop.ini.R
import com.shop.ini.webservice.response.productDetails.SimilarProduct
import app.util.NextResult

class SimilarProductWishlistClickListener(
    private val context: Context,
    private val viewModel: ProductDetailsViewModel,
    private val userId: String,
    private val similarProduct: SimilarProduct,
    private val holder: SimilarViewHolder
    ) : View.OnClickListener {
    /**
     * Built once per listener, so every click on this row observes with the same callback
     * instance.
     */
    private val favouriteCallback = FavouriteCallback(holder, context)

    override fun onClick(view: View) {
        if (AppUtils.helpers.isNetworkAvailable(context)) {
            // A NetworkException from the request or the observe call is only printed, so the
            // click ends without any message to the user.
            try {
                viewModel.addtoWishlist(userId, similarProduct.id)
                NextResult.observe(viewModel.wishlist, holder.itemView.context as LifecycleOwner,
                    favouriteCallback
                )
            } catch (ex: NetworkException) {
                ex.printStackTrace()
            }
        } else {
            context.getString(R.string.internet_connection).show(context)
        }
    }
}
