/*
 * markAllRead runs this on Dispatchers.IO, passing params inside ReadAllNotifications to
 * repository.apiRequest.
 */
package app.notification

suspend fun NotificationViewModel.readallNotifications(params: HashMap<String, String>) =
    repository.apiRequest(ReadAllNotifications(repository, params))
