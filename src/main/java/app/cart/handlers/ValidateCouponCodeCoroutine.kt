/*
 * Runs the coupon validation call inside the repository's apiRequest and returns whatever
 * apiRequest yields.
 */
package app.cart.handlers

suspend fun validateCouponCode(
    viewModel: CartViewModel, cartId: String?, couponCode: String?,
    sellerId: String?, userId: String?
) = viewModel.repository.apiRequest {
    viewModel.repository.api.validateCoupon(cartId, couponCode, sellerId, userId)
}
