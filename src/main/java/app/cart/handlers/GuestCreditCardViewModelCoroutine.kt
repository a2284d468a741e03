/*
 * Runs a guest card payment from the view model. The extension wraps
 * CartRepository.GuestCreditCardCoroutine in repository.apiRequest and returns whatever apiRequest
 * yields. The class stores fourteen values; invoked as a no-argument suspend block, it calls that
 * extension with them in constructor order, so each value lands in the parameter at the same
 * position.
 */
package app.cart.handlers

suspend fun CartViewModel.GuestCreditCardViewModelCoroutine(
	cartId: String,
	email: String,
	phoneCode: String,
	phoneNumber: String,
	location: String,
	cityId: Int,
	addressArea: String,
	zipCode: String,
	buildingName: String,
	floorNo: String,
	firstName: String,
	lastName: String,
	note: String,
	paymentId: Int
) = repository.apiRequest {
	// The request is built inside the lambda, so it is made when apiRequest runs the block rather
	// than when the extension is entered.
	repository.GuestCreditCardCoroutine(
		cartId,
		email,
		phoneCode,
		phoneNumber,
		location,
		cityId,
		addressArea,
		zipCode,
		buildingName,
		floorNo,
		firstName,
		lastName,
		note,
		paymentId
	)
}

/**
 * A guest's card payment as Java callers hand it to IoThenMainCoroutine: the crcardguest fields in
 * the request's order; the last slot is not used.
 */
class GuestCreditCardViewModelCoroutine(
	private val viewModel: CartViewModel,
	private val deviceId: String,
	private val shipCity: String,
	private val provinceId: String,
	private val shipPrice: String,
	private val lang: String,
	private val orderId: Int,
	private val userNote: String,
	private val deviceType: String,
	private val deviceToken: String,
	private val couponCode: String,
	private val refCode: String,
	private val giftProductId: String,
	private val pmethod: String,
	private val splitOrder: Int,
	completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> com.shop.ini.webservice.response.payment.CodPaymentResponse {
	override suspend fun invoke() = viewModel.GuestCreditCardViewModelCoroutine(
		deviceId, shipCity, provinceId, shipPrice, lang, orderId, userNote, deviceType,
		deviceToken, couponCode, refCode, giftProductId, pmethod, splitOrder
	)
}
