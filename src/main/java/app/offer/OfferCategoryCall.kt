/*
 * Calling the invoke operator passes the stored category id to getNewlyArrived.
 */
package app.offer

class OfferCategoryCall(private val repository: ProductRepository, private val categoryId: String) {
    suspend operator fun invoke() = repository.api.getNewlyArrived(categoryId)
}
