package app.notification

/**
 * Deletion params go to NotificationItemRemove; suspends until apiRequest returns.
 */
suspend fun NotificationViewModel.notificationItemDelete(params: HashMap<String, String>) =
    repository.apiRequest(NotificationItemRemove(repository, params))
