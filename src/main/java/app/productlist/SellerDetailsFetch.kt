/*
 * Builds a SellerDetailsDataCall from the request code, category and seller, then invokes it
 * inside repository.apiRequest.
 */
package app.productlist

internal suspend fun sellerDetailsFetch(viewModel: ProductListViewModel, requestCode: String, categoryId: Int, sellerId: String) = viewModel.repository.apiRequest { SellerDetailsDataCall(viewModel.repository, requestCode, categoryId, sellerId)() }
