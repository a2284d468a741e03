package app.productdetails.listeners

/**
 * userId is a String here, as the api's userid field is.
 */
suspend fun getProductDetailsData(
    repository: ProductDetailsRepository,
    userId: String,
    productId: Int,
    pageslug: String
) =
    repository.api.getProductDetails(userId, productId, pageslug)
