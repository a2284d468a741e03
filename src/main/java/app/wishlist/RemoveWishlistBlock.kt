/*
 * Passes one stored item id to the repository API's removeFromWishlist call.
 */
package app.wishlist

class RemoveWishlistBlock(
    private val repository: WishListRepository,
    private val itemId: String
    )  {

    /**
     * Arguments are fixed at construction, so invoking again repeats the same request.
     */
    suspend operator fun invoke() = repository.api.removeFromWishlist(
        itemId
    )
}
