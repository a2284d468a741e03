/*
 * Wraps wishlist Data rows with the server time, an image link and a count. Here success is a
 * String, unlike the Int used elsewhere.
 */
package com.shop.ini.webservice.response.wishlist

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class WishlistResponse(
    @SerializedName("current_server_time")
    val currentServerTime: Int,
    val data: List<Data>,
    @SerializedName("image_link")
    val imageLink: String,
    val success: String,
    @SerializedName("wishlists_count")
    val wishlistsCount: Int
)
