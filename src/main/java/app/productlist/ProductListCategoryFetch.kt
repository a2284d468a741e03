/*
 * Runs a CategoryDataCall for the given category and page inside the repository's apiRequest
 * wrapper.
 */
package app.productlist

internal suspend fun productListCategoryFetch(viewModel: ProductListViewModel, categoryId: String, page: Int) = viewModel.repository.apiRequest { CategoryDataCall(viewModel.repository, categoryId, page)() }
