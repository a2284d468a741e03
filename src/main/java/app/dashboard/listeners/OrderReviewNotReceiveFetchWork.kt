/*
 * Fetches not-received order reviews, passing the params map unchanged to
 * api.getOrderReviewNotReceived.
 */
package app.dashboard.listeners

internal class OrderReviewNotReceiveFetchWork(
    private val repository: ApiRequestBase,
    private val params: java.util.HashMap<String, String>
) {
    suspend operator fun invoke() = repository.api.getOrderReviewNotReceived(params)
}
