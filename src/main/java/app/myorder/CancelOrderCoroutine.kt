package app.myorder

/**
 * Suspends, so call it from a coroutine; the result is whatever apiRequest returns.
 */
suspend fun MyOrderViewModel.cancelOrder(orderId: String, opId: String, note: String, reason: String) =
    repository.apiRequest(
        CancelOrderSuspend(repository, orderId, opId, note, reason)
    )
