package app.notification

/**
 * Params are fixed at construction; each invoke sends them to updateNotificationStatus.
 */
class NotificationItemRemove(private val repository: NotificationRepository,private val params: HashMap<String, String>) {
    suspend operator fun invoke() = repository.api.updateNotificationStatus(params)
}
