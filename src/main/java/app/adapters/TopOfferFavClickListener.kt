package app.adapters

import android.view.View
import com.shop.ini.R

/**
 * Heart of one top-offer card: flips the row's wishlist flag and icon, then hands the product id
 * to the home fragment, which toggles it on the server.
 */
class TopOfferFavClickListener(
    private val adapter: TopOfferAdapter,
    private val position: Int,
    private val holder: TopOfferAdapter.TopOfferViewHolder
) : View.OnClickListener {

    override fun onClick(view: View?) {
        val product = adapter.productArr[position]
        // Only "1" counts as wishlisted, the same test the bind uses for the icon.
        if (product.wishlist == "1") {
            product.wishlist = "0"
            holder.wishlistButton.setImageDrawable(adapter.context.resources.getDrawable(R.drawable.ic_fav))
        } else {
            product.wishlist = "1"
            holder.wishlistButton.setImageDrawable(adapter.context.resources.getDrawable(R.drawable.ic_baseline_favorite_24))
        }
        adapter.homeFragmentCallback.onResult(product.id.toString())
    }
}
