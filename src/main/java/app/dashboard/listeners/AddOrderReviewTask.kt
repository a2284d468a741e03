/*
 * Passes the query map straight to addOrderReview and returns its result.
 */
package app.dashboard.listeners

suspend fun addOrderReview(repository: ApiRequestBase, queryMap : HashMap<String, Any>) =
    repository.api.addOrderReview(queryMap)
