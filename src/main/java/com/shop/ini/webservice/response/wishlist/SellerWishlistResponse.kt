/*
 * Carries a success flag, the Wishlistsellers list and a count that Gson reads from
 * wishlistsellers_count.
 */
package com.shop.ini.webservice.response.wishlist

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SellerWishlistResponse(
    val success: Int,
    val wishlistsellers: List<Wishlistsellers>,
    @SerializedName("wishlistsellers_count")
    val wishlistsellersCount: Int
)
