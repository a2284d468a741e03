/*
 * Holds one seller id and wishlist id and passes both to the repository's API when invoked.
 */
package app.wishlist

class AddSellerToWishlistBlock(
    private val repository: WishListRepository,
    private val sellerId: String,
    private val wishlistId: Int
    )  {

    suspend operator fun invoke() = repository.api.addSellerToWishlist(
        sellerId,
        wishlistId
    )
}
