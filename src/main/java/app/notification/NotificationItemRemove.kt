/*
 * Invoking this suspend function object sends the stored params to updateNotificationStatus and
 * returns the raw Response.
 */
package app.notification

import com.google.gson.JsonObject
import retrofit2.Response

class NotificationItemRemove(private val repository: NotificationRepository,private val params: HashMap<String, String>) : suspend () -> Response<JsonObject> {
    override suspend fun invoke() = repository.api.updateNotificationStatus(params)
}
