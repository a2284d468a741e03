/*
 * Calling the invoke operator forwards the stored product id and quantity to addToWishlist.
 */
package app.offer

class AddToWishlistCall(
    private val repository: ProductRepository,
    private val productId: String,
    private val quantity: Int
) {
    suspend operator fun invoke() = repository.api.addToWishlist(productId,quantity)
}
