/*
 * Submits a guest's edited address from the view model. Inside repository.apiRequest, the
 * extension builds a GuestEditAddressJob from the repository and its thirteen values and calls
 * execute on it. The class keeps thirteen values; invoked as a no-argument suspend block, it calls
 * the extension with them in constructor order.
 */
package app.cart.handlers

suspend fun CartViewModel.GuestEditAddressViewModelCoroutine(
	cart_id: String,
	email: String,
	addressId: Int,
	phoneCode: String,
	phoneNumber: String,
	address: String,
	addressArea: String,
	postalCode: String,
	buildingName: String,
	floorNo: String,
	firstName: String,
	lastName: String,
	remarks: String
) = repository.apiRequest {
	// A new job is built each time the block runs, so nothing carries over from one request to the
	// next.
	app.cart.handlers.GuestEditAddressJob(repository, cart_id, email, addressId, phoneCode, phoneNumber, address, addressArea, postalCode, buildingName, floorNo, firstName, lastName, remarks).execute()
}

/**
 * A guest's edited address as Java callers hand it to IoThenMainCoroutine: the editadressguest
 * fields in the request's order; the last slot is not used.
 */
class GuestEditAddressViewModelCoroutine(
	private val viewModel: CartViewModel,
	private val deviceId: String,
	private val deviceType: String,
	private val orderId: Int,
	private val name: String,
	private val fathersName: String,
	private val email: String,
	private val address: String,
	private val countryCode: String,
	private val city: String,
	private val phoneNumber: String,
	private val province: String,
	private val zipcode: String,
	private val dob: String,
	completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> com.google.gson.JsonObject {
	override suspend fun invoke() = viewModel.GuestEditAddressViewModelCoroutine(
		deviceId, deviceType, orderId, name, fathersName, email, address,
		countryCode, city, phoneNumber, province, zipcode, dob
	)
}
