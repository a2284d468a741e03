/*
 * Forwards store, paging, sort, cache counter, language and currency arguments unchanged to
 * getHomeBanners and returns its result.
 */
package app.dashboard.listeners

suspend fun getHomeData(
    repository: ApiRequestBase, store_id: Int, limit: Int, page: Int, sortOrder: String, cacheCounter: String,
    language: String, currency: String
) = repository.api.getHomeBanners(store_id, limit, page, sortOrder, cacheCounter, language, currency)
