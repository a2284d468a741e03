/*
 * Forwards social-login, device and referral details to the API's saveSocialLoginData call
 * unchanged and in the same order. It makes no checks of its own, so null arguments reach the API
 * as given.
 */
package app.cart.handlers

suspend fun saveSocialLogin(
    viewModel: CartRepository,
    socialid: String?,
    accessToken: String?,
    email: String?,
    name: String?,
    phone: String?,
    iconUrl: String?,
    deviceId: String?,
    deviceType: String?,
    deviceToken: String?,
    pushNotification: String?,
    language: String?,
    currentCountry: String?,
    referred_by: String?
) = viewModel.api.saveSocialLoginData(
    socialid,
    accessToken,
    email,
    name,
    phone,
    iconUrl,
    deviceId,
    deviceType,
    deviceToken,
    pushNotification,
    language,
    currentCountry,
    referred_by
)
