/*
 * Forwards both filter strings unchanged to the repository API's translateProductFilter call and
 * returns its result.
 */
package app.productlist

internal suspend fun engFilterTranslationFetch(repository: ProductListRepository, fac: String, caFac: String) = repository.api.translateProductFilter(fac, caFac)
