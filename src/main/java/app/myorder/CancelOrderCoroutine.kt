package app.myorder

import com.google.gson.JsonObject
import kotlin.coroutines.Continuation

/**
 * Suspends, so call it from a coroutine; the result is whatever apiRequest returns.
 */
suspend fun MyOrderViewModel.cancelOrder(orderId: String, opId: String, note: String, reason: String) =
    repository.apiRequest(
        CancelOrderSuspend(repository, orderId, opId, note, reason)
    )

/**
 * The cancel request as the block Java hands to IoThenMainCoroutine: cancels orderId for userId
 * with the chosen reason and note. The last argument is the unused continuation slot.
 */
class CancelOrderCoroutine(
    private val viewModel: MyOrderViewModel,
    private val orderId: String,
    private val userId: String,
    private val reasonId: String,
    private val note: String,
    completion: Continuation<*>?
) : suspend () -> JsonObject {
    override suspend fun invoke(): JsonObject = viewModel.cancelOrder(orderId, userId, note, reasonId)
}
