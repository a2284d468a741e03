package app.myorder

class GetDataItemStockReplaceSuspend(
    private val repository: MyOrderRepository,
    private val orderId: String,
    private val opId: String
){
    /**
     * Fetches replace options and needs both the order id and opId.
     */
    suspend operator fun invoke() = repository.api.getReplaceOptions(orderId, opId)
}
