/*
 * Wraps a multipart return request as a no-argument suspend function returning raw JSON.
 */
package app.myorder

import retrofit2.Response
import com.google.gson.JsonObject

import okhttp3.MultipartBody
import okhttp3.RequestBody

class GetReturnProductSuspend(
    private val repository: MyOrderRepository,
    private val orderId: RequestBody,
    private val productId: RequestBody,
    private val quantity: RequestBody,
    private val note: RequestBody,
    private val type: RequestBody,
    private val reason: RequestBody,
    private val image: MultipartBody.Part
): suspend () -> Response<JsonObject> {
    /**
     * The six text parts are all RequestBody, so a swapped order would still compile; keep it
     * matching submitReturnRequest.
     */
    override suspend fun invoke() = repository.api.submitReturnRequest(orderId, productId, quantity, note, type, reason, image)
}
