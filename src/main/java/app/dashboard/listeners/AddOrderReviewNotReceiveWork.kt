package app.dashboard.listeners

/**
 * Unlike the fetch classes, this wrapper runs apiRequest itself.
 */
internal class AddOrderReviewNotReceiveWork(
    private val viewModel: HomeViewModel,
    private val params: java.util.HashMap<String, Any>
) {
    /**
     * Returns apiRequest's result, so the caller must not wrap it again.
     */
    suspend operator fun invoke() =
        viewModel.repository.apiRequest(
            AddOrderReviewNotReceiveCall(
                viewModel.repository,
                params
            )::invoke
        )
}
