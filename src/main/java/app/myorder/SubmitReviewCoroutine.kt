package app.myorder

import com.google.gson.JsonObject
import java.util.HashMap
import kotlin.coroutines.Continuation

/**
 * The add-review request (AddReviewToProductSuspend) as the block Java hands to
 * IoThenMainCoroutine. The last argument is the unused continuation slot.
 */
class SubmitReviewCoroutine(
    private val viewModel: MyOrderViewModel,
    private val params: HashMap<String, String>,
    completion: Continuation<*>?
) : suspend () -> JsonObject {
    override suspend fun invoke(): JsonObject = AddReviewToProductSuspend(viewModel, params).invoke()
}
