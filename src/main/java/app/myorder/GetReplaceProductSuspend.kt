/*
 * Wraps a replace request submission as a no-argument suspend function; the parameter map goes
 * straight to submitReplaceRequest.
 */
package app.myorder

import retrofit2.Response
import com.google.gson.JsonObject

class GetReplaceProductSuspend(
    private val repository: MyOrderRepository,
    private val multiPartParams: HashMap<String, String>
): suspend () -> Response<JsonObject> {
    override suspend fun invoke() = repository.api.submitReplaceRequest(multiPartParams)
}
