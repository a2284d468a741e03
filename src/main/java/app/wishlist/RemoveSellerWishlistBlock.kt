/*
 * Passes one stored seller id to the repository API's removeSellerFromWishlist call.
 */
package app.wishlist

class RemoveSellerWishlistBlock(
    private val repository: WishListRepository,
    private val sellerId: String
    )  {

    suspend operator fun invoke() = repository.api.removeSellerFromWishlist(
        sellerId
    )
}
