package app.myorder

import retrofit2.Response
import com.google.gson.JsonObject

class CancelOrderSuspend(
    private val repository: MyOrderRepository,
    private val orderId: String,
    private val opId: String,
    private val note: String,
    private val reason: String
): suspend () -> Response<JsonObject> {
    /**
     * Argument order must match cancelOrder: order id, op id, note, reason.
     */
    override suspend fun invoke() = repository.api.cancelOrder(orderId, opId, note, reason)
}
