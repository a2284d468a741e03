package app.cart.handlers

/**
 * Uses repository.apiRequest, the same route as coupon validation.
 */
suspend fun validateReferralCode(
        viewModel: CartViewModel,
        referralCode: String?,
        userId: String?
) =
        viewModel.repository.apiRequest {
                viewModel.repository.validateReferralRequest(referralCode, userId)
        }
