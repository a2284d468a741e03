/*
 * Wraps the not-received order review submission as a suspend function that hands
 * AddOrderReviewNotReceiveCall's invoke to the view model repository's apiRequest and returns its
 * JsonObject.
 */
package app.dashboard.listeners

import com.google.gson.JsonObject

internal class AddOrderReviewNotReceiveWork(
    private val viewModel: HomeViewModel,
    private val params: java.util.HashMap<String, Any>
) : suspend () -> JsonObject {
    override suspend fun invoke() =
        viewModel.repository.apiRequest(
            AddOrderReviewNotReceiveCall(
                viewModel.repository,
                params
            )::invoke
        )
}
