package app.myorder

import app.util.AppUtils
import com.google.gson.JsonObject
import org.json.JSONObject

/**
 * Hands the add-review reply to submitResult, which the review screen shows (ReviewResponseCallback:
 * the server's message, then the screen closes).
 */
class ReviewResultHandler(private val viewModel: MyOrderViewModel) : (JsonObject) -> Unit {
    override fun invoke(response: JsonObject) {
        viewModel.submitResult.value = response
    }
}
