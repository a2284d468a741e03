/*
 * Forwards a fixed seller id, page and page size to the repository's seller wishlist query.
 */
package app.wishlist

class GetSellerWishlistListBlock(
    private val repository: WishListRepository,
    private val sellerId: String,
    private val page :Int,
    private val pageSize: Int

)  {

    suspend operator fun invoke() = repository.api.getSellerWishlist(sellerId, page, pageSize)

}
