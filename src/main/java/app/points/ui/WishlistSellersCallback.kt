package app.points.ui

import com.shop.ini.my_points.PointProductActivity
import com.shop.ini.webservice.response.FavSeller.FavSellerResponse
import com.shop.ini.webservice.response.FavSeller.Wishlistsellers

/**
 * Turns a FavSellerResponse into a seller filter string, stores it on the activity, and loads that
 * seller's products for catName.
 */
class WishlistSellersCallback(private val activity: PointProductActivity, private val catName : String) : androidx.lifecycle.Observer<Any?> {
    override fun onChanged(obj: Any?) {
        // A null value returns early, and any non-null value that is not a FavSellerResponse
        // throws ClassCastException.
        val favorite = obj as FavSellerResponse? ?: return
        activity.wishlistSellers = favorite.wishlistsellers as MutableList<Wishlistsellers>
        val lastIndex =  favorite.wishlistsellers.size-1
        activity.labels.clear()
        for (id in 0 until favorite.wishlistsellers.size) {
            activity.labels.add("sellerids = "+favorite.wishlistsellers[id].id+ if (id == lastIndex) "" else " ")
        }
        // For ids 5 and 9 the labels print as "[sellerids = 5 , sellerids = 9]", which becomes
        // "(sellerids = 5 OR sellerids = 9)".
        activity.sellerFilter = activity.labels.toString().replace(",","OR").replace("[","(").replace("]",")")
        activity.loadSellerProducts(catName,activity.sellerFilter)
    }


}
