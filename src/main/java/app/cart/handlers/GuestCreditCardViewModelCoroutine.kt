package app.cart.handlers

/**
 * Runs the guest card payment inside repository.apiRequest, passing every argument through in the
 * same order.
 */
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
