/*
 * Fetches order reviews by passing the String params map to api.getOrderReview.
 */
package app.dashboard.listeners

internal class OrderReviewFetchWork(
    private val repository: ApiRequestBase,
    private val params: java.util.HashMap<String, String>
) {
    suspend operator fun invoke() = repository.api.getOrderReview(params)
}
