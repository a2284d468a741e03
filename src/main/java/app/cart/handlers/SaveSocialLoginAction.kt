package app.cart.handlers

import app.signup.ui.SaveSocialMediaResponse
import retrofit2.Response

/**
 * The savesociallogindata request with its thirteen fields in the request's order (facebook_id,
 * googleplus_id, email, firstname, device_type, device_id, fcm_token, address1, city_id,
 * province_id, phone, countrycode, device_token), for repository.apiRequest.
 */
class SaveSocialLoginAction(
    private val repository: CartRepository,
    private val facebookId: String,
    private val googleplusId: String,
    private val email: String,
    private val firstName: String,
    private val deviceType: String,
    private val deviceId: String,
    private val fcmToken: String,
    private val address: String,
    private val cityId: String,
    private val provinceId: String,
    private val phone: String,
    private val countryCode: String,
    private val deviceToken: String
) : suspend () -> Response<SaveSocialMediaResponse> {
    override suspend fun invoke(): Response<SaveSocialMediaResponse> =
        repository.api.saveSocialLoginData(
            facebookId, googleplusId, email, firstName, deviceType, deviceId, fcmToken,
            address, cityId, provinceId, phone, countryCode, deviceToken
        )
}
