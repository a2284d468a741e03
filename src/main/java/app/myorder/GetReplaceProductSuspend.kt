package app.myorder

class GetReplaceProductSuspend(
    private val repository: MyOrderRepository,
    private val multiPartParams: HashMap<String, String>
){
    /**
     * Params go straight to submitReplaceRequest; nothing is added or checked here.
     */
    suspend operator fun invoke() = repository.api.submitReplaceRequest(multiPartParams)
}
