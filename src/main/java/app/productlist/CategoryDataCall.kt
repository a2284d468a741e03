/*
 * Requests one page of products for a category string directly from the repository's API.
 */
package app.productlist

class CategoryDataCall (
    private val repository: ProductListRepository,
    private val categoryString: String,
    private val pageNumber: Int
) {
    suspend operator fun invoke() =
        repository.api.getProductListByCategory(categoryString, pageNumber)
}
