package app.cart.handlers

class GuestRemoveCartJob(
    private val repository: CartRepository,
    private val guestId: String,
    private val cartId: Int) {

    suspend fun execute(): Any? {
        // Not wrapped in safeApiCall, so anything this call throws reaches the caller.
        return repository.api.removeGuestCartItem(guestId, cartId)
    }
}
