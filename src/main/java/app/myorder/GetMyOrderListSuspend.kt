/*
 * Wraps a request for one page of a user's orders as a no-argument suspend function returning the
 * typed order response.
 */
package app.myorder

import retrofit2.Response
import com.shop.ini.webservice.response.myorders.MyorderResponse

class GetMyOrderListSuspend(
    private val repository: MyOrderRepository,
    private val userId: String,
    private val pageno: Int
): suspend () -> Response<MyorderResponse> {
    override suspend fun invoke() = repository.api.getMyOrders(userId, pageno)
}
