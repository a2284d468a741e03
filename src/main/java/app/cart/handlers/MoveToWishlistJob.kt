/*
 * Moves one cart item to the wishlist through repository.api.moveToWishlist. Invoking the object
 * and calling execute make the same request.
 */
package app.cart.handlers

import com.google.gson.JsonObject
import retrofit2.Response

class MoveToWishlistJob(
    private val repository: CartRepository,
    private val guestCartId: String,
    private val itemId: Int,
    private val productId: Int) : suspend () -> Response<JsonObject> {

    suspend fun execute(): Any? {
        return repository.api.moveToWishlist(guestCartId, itemId, productId)
    }

    override suspend fun invoke(): Response<JsonObject> = repository.api.moveToWishlist(guestCartId, itemId, productId)
}
