package app.notification

import app.model.account.feedback.OrderReviewModel
import kotlin.coroutines.Continuation

/**
 * String-valued params are handed directly to api.getOrderReview inside apiRequest.
 */
suspend fun NotificationViewModel.getOrderReview(params: HashMap<String, String>) =
    repository.apiRequest { repository.api.getOrderReview(params) }

/**
 * Loads the order review questions for params (user_id, ord_rev_id), as the block Java hands to IoThenMainCoroutine. The last argument is the unused
 * continuation slot.
 */
class GetOrderReviewCoroutine(
    private val viewModel: NotificationViewModel,
    private val params: HashMap<String, String>,
    completion: Continuation<*>?
) : suspend () -> OrderReviewModel {
    override suspend fun invoke(): OrderReviewModel = viewModel.getOrderReview(params)
}
