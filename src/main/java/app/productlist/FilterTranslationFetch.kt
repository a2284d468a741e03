/*
 * Passes engFac and caFac straight to the repository API's translateProductFilter suspend call.
 */
package app.productlist

internal suspend fun filterTranslationFetch(repository: ProductListRepository, engFac: String, caFac: String) = repository.api.translateProductFilter(engFac, caFac)
