/*
 * Checks a referral code through apiRequest, passing the code to the API before userId.
 */
package app.cart.handlers

/**
 * Validate referral code
 */
internal suspend fun CartRepository.validateReferralCodeCoroutine(
    userId: String, referralCode: String
) = apiRequest {
    api.validateReferralCode(referralCode, userId)
}
