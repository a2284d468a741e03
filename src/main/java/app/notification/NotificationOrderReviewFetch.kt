package app.notification

/**
 * Params are fixed at construction, so every invoke repeats the same request.
 */
class NotificationOrderReviewFetch(private val repository: NotificationRepository,private val params: HashMap<String, String>) {
    suspend operator fun invoke() = repository.api.getOrderReviewNotReceived(params)
}
