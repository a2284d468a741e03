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
	// Calls GuestEditAddressJob directly rather than a repository member. Arguments pass in their
	// declared order.
	app.cart.handlers.GuestEditAddressJob(cart_id, email, addressId, phoneCode, phoneNumber, address, addressArea, postalCode, buildingName, floorNo, firstName, lastName, remarks)
}
