package app.notification

/**
 * Uses a request object rather than a lambda; params go to NotificationOrderReviewFetch.
 */
suspend fun NotificationViewModel.getOrderReviewNotReceive(params: HashMap<String, String>) =
    repository.apiRequest(NotificationOrderReviewFetch(repository, params))
