package app.cart.handlers

/**
 * ============================================================
 * VALIDATE COUPON CODE COROUTINE
 * ============================================================
 *
 * Validates a coupon code with the API.
 */
suspend fun CartRepository.validateCouponCodeCoroutine(
    authToken: String, couponCode: String, cartId: String, userId: String
) = apiRequest {
    // All four values go to the api unchanged; an empty coupon code is not checked here.
    api.validateCoupon(authToken, couponCode, cartId, userId)
}
