/*
 * Fetches one page of brands for a filter string through the API holder.
 */
package app.brandlist

class CategorywiseBrandListDataWork(private val repository: ApiServiceHolder, private val brandName: String, private val page: Int, private val limit: Int) {
    suspend operator fun invoke() = repository.api.getBrands(brandName, this.page, this.limit)
}
