/*
 * Wraps orderItemId in GetDataItemStockSuspend and returns whatever repository.apiRequest yields
 * for it.
 */
package app.myorder

suspend fun MyOrderViewModel.getDataItemStock(orderItemId: String) =
    repository.apiRequest(GetDataItemStockSuspend(repository, orderItemId))
