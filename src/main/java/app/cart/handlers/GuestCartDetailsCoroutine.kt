/*
 * Requests a guest cart's details as a CartDetailsStepOneResponse. The extension forwards cart,
 * contact, city and area values unchanged to getGuestCartDetails. The class holds six values; when
 * CartRepository.apiRequest invokes it as a no-argument suspend block, it passes them to that
 * extension in constructor order.
 */
package app.cart.handlers
import retrofit2.Response
import com.shop.ini.webservice.response.cart.CartDetailsStepOneResponse

suspend fun CartRepository.GuestCartDetailsCoroutine(
	cart_id: String,
	email: String,
	phoneCode: String,
	phone: String,
	cityId: Int,
	areaId: Int
) = api.getGuestCartDetails(cart_id, email, phoneCode, phone, cityId, areaId)

/** The request as the block that CartRepository.apiRequest runs. */
class GuestCartDetailsCoroutine(
    private val repository: CartRepository,
    private val deviceId: String,
    private val deviceType: String,
    private val deviceToken: String,
    private val city: String,
    private val provinceId: Int,
    private val splitOrder: Int
) : suspend () -> Response<CartDetailsStepOneResponse> {
    override suspend fun invoke(): Response<CartDetailsStepOneResponse> =
        repository.GuestCartDetailsCoroutine(deviceId, deviceType, deviceToken, city, provinceId, splitOrder)
}
