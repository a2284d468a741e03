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
     * Sent in cancelOrder's field order: order id, op id (the user id slot), reason, note.
     */
    override suspend fun invoke() = repository.api.cancelOrder(orderId, opId, reason, note)
}
