package app.cart.handlers

class MoveToWishlistJob(
    private val repository: CartRepository,
    private val guestCartId: String,
    private val itemId: Int,
    private val productId: Int) {

    suspend fun execute(): Any? {
        // Not wrapped in safeApiCall; failures of moveToWishlist reach the caller.
        return repository.api.moveToWishlist(guestCartId, itemId, productId)
    }

}
