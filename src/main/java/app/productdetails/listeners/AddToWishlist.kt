package app.productdetails.listeners

/**
 * Passes userId and productId straight to the api, with no checks.
 */
suspend fun addtoWishlist(
    repository: ProductDetailsRepository,
    userId: String,
    productId: Int
) =
    repository.api.addToWishlist(userId, productId)
