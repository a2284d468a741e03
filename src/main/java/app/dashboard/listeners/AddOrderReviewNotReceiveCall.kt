package app.dashboard.listeners

/**
 * Reports an order as not received, with the chosen reason and note.
 */
internal class AddOrderReviewNotReceiveCall(
    private val repository: ApiRequestBase,
    private val params: java.util.HashMap<String, Any>
) {
    /**
     * Unwrapped; AddOrderReviewNotReceiveWork passes this reference through apiRequest.
     */
    suspend operator fun invoke() = addOrderReviewNotReceive(repository, params)
}
