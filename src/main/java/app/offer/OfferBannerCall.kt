/*
 * Calling the invoke operator forwards the stored params to getOffers.
 */
package app.offer

class OfferBannerCall(private val repository: ProductRepository,private val params: HashMap<String, String>) {
    suspend operator fun invoke() = repository.api.getOffers(params)
}
