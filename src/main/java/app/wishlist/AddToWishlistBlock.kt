/*
 * Holds one product id and quantity and passes both to the repository's API when invoked.
 */
package app.wishlist

class AddToWishlistBlock(
    private val repository: WishListRepository,
    private val productId: String,
    private val quantity : Int
    )  {

    suspend operator fun invoke() = repository.api.addToWishlist(
        productId,
        quantity
    )
}
