package app.myorder

class CancelOrderSuspend(
    private val repository: MyOrderRepository,
    private val orderId: String,
    private val opId: String,
    private val note: String,
    private val reason: String
){
    /**
     * Argument order must match cancelOrder: order id, op id, note, reason.
     */
    suspend operator fun invoke() = repository.api.cancelOrder(orderId, opId, note, reason)
}
