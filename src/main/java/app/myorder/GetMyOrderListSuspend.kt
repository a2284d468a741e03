package app.myorder

class GetMyOrderListSuspend(
    private val repository: MyOrderRepository,
    private val userId: String,
    private val pageno: Int
){
    /**
     * pageno selects which page of the user's orders is fetched.
     */
    suspend operator fun invoke() = repository.api.getMyOrders(userId, pageno)
}
