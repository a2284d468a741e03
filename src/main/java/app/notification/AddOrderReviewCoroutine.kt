package app.notification

/**
 * The map values are Any, so they need not be strings; the map goes straight to the API.
 */
suspend fun NotificationViewModel.addOrderReview(params: HashMap<String, Any>) =
    repository.apiRequest { repository.api.addOrderReview(params) }

/**
 * Sends the order review (user_id, ord_rev_id, note, reply_rating), as the block Java hands to
 * IoThenMainCoroutine. The last argument is the unused continuation slot.
 */
class AddOrderReviewCoroutine(
    private val viewModel: NotificationViewModel,
    private val params: HashMap<String, Any>,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> com.google.gson.JsonObject {
    override suspend fun invoke(): com.google.gson.JsonObject = viewModel.addOrderReview(params)
}
