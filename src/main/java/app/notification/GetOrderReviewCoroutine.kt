package app.notification

/**
 * String-valued params are handed directly to api.getOrderReview inside apiRequest.
 */
suspend fun NotificationViewModel.getOrderReview(params: HashMap<String, String>) =
    repository.apiRequest { repository.api.getOrderReview(params) }
