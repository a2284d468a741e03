/*
 * Fetches a category's banners for a filter query through the view model's repository apiRequest
 * wrapper.
 */
package app.productlist

class BannerDataLoader (
    private val viewModel: ProductListViewModel,
    private val categoryId: Int,
    private val filterQuery: String
) {
    suspend operator fun invoke() = viewModel.repository.apiRequest {
        viewModel.repository.api.getCategoryBanners(categoryId, filterQuery)
    }

}
