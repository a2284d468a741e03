package app.adapters

import android.content.Intent
import androidx.fragment.app.Fragment
import app.dashboard.listeners.StringCallback
import com.shop.ini.R
import com.shop.ini.productDetails.ProductDetailsActivity

/**
 * The home blocks' product actions, sent to the home fragment that is their StringCallback.
 */

/** Wishlist tap: the fragment toggles the product on the server, so add and remove both go there. */
fun StringCallback.onClickToWishListMethod(wishListType: String, productId: String, productPosition: Int, productViewType: Int, label: String) {
    onResult(productId)
}

/** Product tap: opens the product's details from the home fragment. */
fun StringCallback.onProductClicked(productId: String, productPosition: Int, productViewType: Int) {
    val fragment = this as Fragment
    val context = fragment.requireContext()
    val intent = Intent(context, ProductDetailsActivity::class.java)
    intent.putExtra(context.getString(R.string.product_id), productId.toInt())
    intent.putExtra(context.getString(R.string.type_keyword), "")
    fragment.startActivity(intent)
}
