package app.notification

import com.google.gson.JsonObject
import kotlin.coroutines.Continuation

/**
 * Deletion params go to NotificationItemRemove; suspends until apiRequest returns.
 */
suspend fun NotificationViewModel.notificationItemDelete(params: HashMap<String, String>) =
    repository.apiRequest(NotificationItemRemove(repository, params))

/**
 * Marks one notification (user_id, notificationid) as removed, as the block Java hands to IoThenMainCoroutine. The last argument is the unused
 * continuation slot.
 */
class NotificationItemDeleteCoroutine(
    private val viewModel: NotificationViewModel,
    private val params: HashMap<String, String>,
    completion: Continuation<*>?
) : suspend () -> JsonObject {
    override suspend fun invoke(): JsonObject = viewModel.notificationItemDelete(params)
}
