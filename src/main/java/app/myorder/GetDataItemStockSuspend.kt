/*
 * Wraps a stock check for one op id as a no-argument suspend function returning raw JSON.
 */
package app.myorder

import retrofit2.Response
import com.google.gson.JsonObject

class GetDataItemStockSuspend(
    private val repository: MyOrderRepository,
    private val opId: String
): suspend () -> Response<JsonObject> {
    override suspend fun invoke() = repository.api.checkItemStock(opId)
}
