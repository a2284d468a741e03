/*
 * Handles a tap on a similar product. When the network is available, it calls addtoWishlist with
 * the product's id and observes the wishlist result through FavoriteResponseCallback. Otherwise it
 * shows the no-connection message.
 */
package app.adapters

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.network.client.NetworkException
import app.productdetails.listeners.ProductDetailsViewModel
import app.util.AppUtils
import app.util.FileUtils.showMessage
import com.shop.ini.R
import com.shop.ini.webservice.response.productDetails.SellerProduct
import app.util.NextResult

class SimilarProductClickListener3(
    private val context: Context,
    private val viewModel: ProductDetailsViewModel,
    private val userId: String,
    private val similarProduct: SellerProduct,
    private val owner: SimilarProductAdapter.SimilarProductViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (AppUtils.helpers.isNetworkAvailable(context)) {
            // Only a NetworkException thrown at once by these calls is caught. Its stack trace is
            // printed and the user sees nothing.
            try {
                viewModel.addtoWishlist(userId, similarProduct.id)
                // The cast throws if the item view's context is not a LifecycleOwner.
                NextResult.observe(viewModel.wishlist, owner.itemView.context as LifecycleOwner,
                    FavoriteResponseCallback(owner, context))
            } catch (e: NetworkException) {
                e.printStackTrace()
            }
        } else {
            showMessage(context, context.getString(R.string.internet_connection))
        }
    }
}
