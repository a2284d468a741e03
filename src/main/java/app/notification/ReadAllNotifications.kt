package app.notification

/**
 * Params are fixed at construction; each invoke sends them to markAllNotificationsRead.
 */
class ReadAllNotifications(private val repository: NotificationRepository,private val params: HashMap<String, String>) {
    suspend operator fun invoke() = repository.api.markAllNotificationsRead(params)
}
