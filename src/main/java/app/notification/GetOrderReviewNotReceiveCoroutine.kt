package app.notification

import app.evaluation.model.OrderNotReceivedResponse
import kotlin.coroutines.Continuation

/**
 * Uses a request object rather than a lambda; params go to NotificationOrderReviewFetch.
 */
suspend fun NotificationViewModel.getOrderReviewNotReceive(params: HashMap<String, String>) =
    repository.apiRequest(NotificationOrderReviewFetch(repository, params))

/**
 * Loads the not-received review for params (user_id, ord_rev_id), as the block Java hands to IoThenMainCoroutine. The last argument is the unused
 * continuation slot.
 */
class GetOrderReviewNotReceiveCoroutine(
    private val viewModel: NotificationViewModel,
    private val params: HashMap<String, String>,
    completion: Continuation<*>?
) : suspend () -> OrderNotReceivedResponse {
    override suspend fun invoke(): OrderNotReceivedResponse = viewModel.getOrderReviewNotReceive(params)
}
