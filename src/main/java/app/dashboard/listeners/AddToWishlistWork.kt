package app.dashboard.listeners

/**
 * Adds the product (or removes it, the server toggles) to the user's wishlist.
 */
internal class AddToWishlistWork(
    private val repository: ApiRequestBase,
    private val userId: String,
    private val productId: Int
) {
    /**
     * Unwrapped; HomeViewModel passes this reference through repository.apiRequest.
     */
    suspend operator fun invoke() = addToWishlist(repository, userId, productId)
}
