/*
 * Suspending call that returns repository.api.getProductVideos for productId and storeId.
 */
package app.productdetails.listeners

suspend fun getProductVideosData(
    repository: ProductDetailsRepository,
    productId: String,
    storeId: Int
) =
    repository.api.getProductVideos(productId, storeId)
