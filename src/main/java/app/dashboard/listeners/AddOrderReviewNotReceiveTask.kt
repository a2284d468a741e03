/*
 * Passes the query map straight to addOrderReviewNotReceived and returns its result.
 */
package app.dashboard.listeners

suspend fun addOrderReviewNotReceive(repository: ApiRequestBase, queryMap : HashMap<String, Any>) =
    repository.api.addOrderReviewNotReceived(queryMap)
