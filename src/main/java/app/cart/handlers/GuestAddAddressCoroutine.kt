/*
 * Sends a guest's address for a cart, passing all thirteen values unchanged and in the same order
 * to the api's addGuestAddress and returning its result.
 */
package app.cart.handlers

suspend fun CartRepository.GuestAddAddressCoroutine(
	cart_id: String,
	email: String,
	cityId: Int,
	phoneCode: String,
	phone: String,
	location: String,
	addressArea: String,
	zipCode: String,
	buildingName: String,
	floorNo: String,
	firstName: String,
	lastName: String,
	note: String
	) = api.addGuestAddress(cart_id, email, cityId, phoneCode, phone, location, addressArea, zipCode, buildingName, floorNo, firstName, lastName, note)
