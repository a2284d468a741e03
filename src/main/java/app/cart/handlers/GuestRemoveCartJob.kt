/*
 * Removes one item from a guest's cart through repository.api.removeGuestCartItem, called either
 * as a suspend function or through execute.
 */
package app.cart.handlers

import com.google.gson.JsonObject
import retrofit2.Response

class GuestRemoveCartJob(
    private val repository: CartRepository,
    private val guestId: String,
    private val cartId: Int) : suspend () -> Response<JsonObject> {

    suspend fun execute(): Any? {
        return repository.api.removeGuestCartItem(guestId, cartId)
    }

    override suspend fun invoke(): Response<JsonObject> = repository.api.removeGuestCartItem(guestId, cartId)
}
