/*
 * Wraps a product review fetch as a no-argument suspend function, passing the params map straight
 * to the API.
 */
package app.myorder

import retrofit2.Response
import com.google.gson.JsonObject

class GetProductReviewSuspend(
    private val repository: MyOrderRepository,
    private val params: HashMap<String, String>
): suspend () -> Response<JsonObject> {
    override suspend fun invoke() = repository.api.getProductReviews(params)
}
