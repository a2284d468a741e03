package app.dashboard.listeners

/**
 * Sends the user's ratings for a delivered order.
 */
internal class AddOrderReviewWork(
    private val repository: ApiRequestBase,
    private val params: java.util.HashMap<String, Any>
) {
    /**
     * Unwrapped; HomeViewModel passes this reference through repository.apiRequest.
     */
    suspend operator fun invoke() = addOrderReview(repository, params)
}
