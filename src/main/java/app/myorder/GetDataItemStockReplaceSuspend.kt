/*
 * Wraps a replace-options request for one order and op id as a no-argument suspend function
 * returning raw JSON.
 */
package app.myorder

import retrofit2.Response
import com.google.gson.JsonObject

class GetDataItemStockReplaceSuspend(
    private val repository: MyOrderRepository,
    private val orderId: String,
    private val opId: String
): suspend () -> Response<JsonObject> {
    override suspend fun invoke() = repository.api.getReplaceOptions(orderId, opId)
}
