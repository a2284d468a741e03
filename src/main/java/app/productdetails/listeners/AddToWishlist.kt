package app.productdetails.listeners

/**
 * Passes productId and userId straight to the api, with no checks.
 */
suspend fun addtoWishlist(
    repository: ProductDetailsRepository,
    productId: String,
    userId: Int
) =
    repository.api.addToWishlist(productId, userId)
