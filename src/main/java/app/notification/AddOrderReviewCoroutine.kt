package app.notification

/**
 * The map values are Any, so they need not be strings; the map goes straight to the API.
 */
suspend fun NotificationViewModel.addOrderReview(params: HashMap<String, Any>) =
    repository.apiRequest { repository.api.addOrderReview(params) }
