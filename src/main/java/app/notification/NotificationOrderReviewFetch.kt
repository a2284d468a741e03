/*
 * Invoking this suspend function object passes the stored params to getOrderReviewNotReceived and
 * returns its OrderNotReceivedResponse Response unchanged.
 */
package app.notification

import app.evaluation.model.OrderNotReceivedResponse
import retrofit2.Response

class NotificationOrderReviewFetch(private val repository: NotificationRepository,private val params: HashMap<String, String>) : suspend () -> Response<OrderNotReceivedResponse> {
    override suspend fun invoke() = repository.api.getOrderReviewNotReceived(params)
}
