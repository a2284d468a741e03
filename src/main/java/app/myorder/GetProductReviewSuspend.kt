package app.myorder

class GetProductReviewSuspend(
    private val repository: MyOrderRepository,
    private val params: HashMap<String, String>
){
    /**
     * Params are passed to getProductReviews unchanged; nothing is built here.
     */
    suspend operator fun invoke() = repository.api.getProductReviews(params)
}
