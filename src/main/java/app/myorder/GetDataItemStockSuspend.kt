package app.myorder

class GetDataItemStockSuspend(
    private val repository: MyOrderRepository,
    private val opId: String
){
    /**
     * Checks stock for one order product, identified only by opId.
     */
    suspend operator fun invoke() = repository.api.checkItemStock(opId)
}
