package app.notification

import com.google.gson.JsonObject
import kotlin.coroutines.Continuation

/**
 * Takes Any values, unlike the String-only maps that the fetch calls use.
 */
suspend fun NotificationViewModel.addOrderReviewNotReceive(params: HashMap<String, Any>) =
    repository.apiRequest { repository.api.addOrderReviewNotReceived(params) }

/**
 * Sends the not-received review (user_id, ord_rev_id, note, evaluation_reason_id), as the block Java hands to IoThenMainCoroutine. The last argument is the unused
 * continuation slot.
 */
class AddOrderReviewNotReceiveCoroutine(
    private val viewModel: NotificationViewModel,
    private val params: HashMap<String, Any>,
    completion: Continuation<*>?
) : suspend () -> JsonObject {
    override suspend fun invoke(): JsonObject = viewModel.addOrderReviewNotReceive(params)
}
