/*
 * Passes the customer and product ids to addToWishlist and returns its result.
 */
package app.dashboard.listeners

suspend fun addToWishlist(repository: ApiRequestBase, customerId : String, productId : Int) =
    repository.api.addToWishlist(customerId, productId)
