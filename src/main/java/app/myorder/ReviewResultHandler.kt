package app.myorder

import app.util.AppUtils
import com.google.gson.JsonObject
import org.json.JSONObject

/**
 * Hands the add-review reply to reviewStatus as the server's message, which the review screen
 * shows; a reply without one gives "".
 */
class ReviewResultHandler(private val viewModel: MyOrderViewModel) : (JsonObject) -> Unit {
    override fun invoke(response: JsonObject) {
        viewModel.reviewStatus.value = AppUtils.helpers.getStringOrEmpty(JSONObject(response.toString()), "message")
    }
}
