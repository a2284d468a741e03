package app.myorder

class AddReviewToProductSuspend(
    private val viewModel: MyOrderViewModel,
    private val params: HashMap<String, String>,
) {
    /**
     * Unlike the other calls here, this one wraps its own request in apiRequest.
     */
    suspend operator fun invoke() = viewModel.repository.apiRequest { viewModel.repository.api.addReview(params) }
}
