/*
 * Holds a success code and the sellers on the user's wishlist.
 */
package com.shop.ini.webservice.response.FavSeller

import androidx.annotation.Keep

@Keep
data class FavSellerResponse(
    val success: Int,
    val wishlistsellers: List<Wishlistsellers>
)
