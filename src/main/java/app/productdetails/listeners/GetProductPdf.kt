/*
 * Suspending call that returns repository.api.getProductPdfs for productId and storeId.
 */
package app.productdetails.listeners

suspend fun getProductPdfData(
    repository: ProductDetailsRepository,
    productId: String,
    storeId: Int
) =
    repository.api.getProductPdfs(productId, storeId)
