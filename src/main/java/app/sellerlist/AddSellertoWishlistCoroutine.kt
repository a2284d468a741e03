/*
 * Suspends on repository.api.addSellerToWishlist, passing the user and product ids unchanged.
 */
package app.sellerlist

suspend fun AddSellertoWishlistCoroutine(
    repository: SellerListRepository, userId: String,
    productId: Int
) = repository.api.addSellerToWishlist(userId, productId)
