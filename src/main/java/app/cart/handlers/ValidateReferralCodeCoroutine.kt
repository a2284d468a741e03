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
                viewModel.repository.api.validateReferralCode(referralCode, userId)
        }

/**
 * The referral check as Java callers hand it to IoThenMainCoroutine; the last slot is not used.
 */
class ValidateReferralCodeCoroutine(
        private val viewModel: CartViewModel,
        private val referralCode: String?,
        private val userId: String?,
        completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> com.google.gson.JsonObject {
        override suspend fun invoke() = validateReferralCode(viewModel, referralCode, userId)
}
