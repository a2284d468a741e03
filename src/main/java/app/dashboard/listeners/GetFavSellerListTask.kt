/*
 * Fetches the customer's favourite sellers through getFavouriteSellers and returns the result.
 */
package app.dashboard.listeners

suspend fun getFavSellerListData(repository: ApiRequestBase, customerId : String) =
    repository.api.getFavouriteSellers(customerId)
