package app.notification

/**
 * Takes Any values, unlike the String-only maps that the fetch calls use.
 */
suspend fun NotificationViewModel.addOrderReviewNotReceive(params: HashMap<String, Any>) =
    repository.apiRequest { repository.api.addOrderReviewNotReceive(params) }
