/*
 * Fetches one page of all brands matching a name through the API holder.
 */
package app.brandlist

class BrandListDataWork(private val repository: ApiServiceHolder, private val brandName: String, private val page: Int, private val limit: Int) {
    suspend operator fun invoke() = repository.api.getAllBrands(brandName, this.page, this.limit)
}
