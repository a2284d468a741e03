package app.productdetails.listeners

/**
 * userId is a String here, unlike the Int used for cart calls.
 */
suspend fun getProductDetailsData(
    repository: ProductDetailsRepository,
    productId: String,
    storeId: Int,
    userId: String
) =
    repository.api.getProductDetails(productId, storeId, userId)
