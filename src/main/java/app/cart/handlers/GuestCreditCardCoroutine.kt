/*
 * Starts a guest card payment by forwarding fourteen values unchanged and in order to the api's
 * payByCreditCardGuest: cart, contact, address, name, note and payment id.
 */
package app.cart.handlers

suspend fun CartRepository.GuestCreditCardCoroutine(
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
) = api.payByCreditCardGuest(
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
