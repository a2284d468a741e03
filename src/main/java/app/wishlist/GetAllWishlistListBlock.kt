/*
 * Forwards a fixed user id, page and page size to the repository's wishlist query.
 */
package app.wishlist

class GetAllWishlistListBlock(
    private val repository: WishListRepository,
    private val userId: String,
    private val page :Int,
    private val pageSize: Int
)  {

    suspend operator fun invoke() = repository.api.getWishlist(userId, page, pageSize)
}
