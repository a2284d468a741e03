package app.cart.handlers

// Runs the repository request through the repository's API call wrapper.
suspend fun CartViewModel.guestAddAddressViewModelSuspend(
    name: String,
    phone: String,
    country: Int,
    city: String,
    street: String,
    house: String,
    apartment: String,
    email: String,
    shippingMethodShortKey: String,
    guestCode: String,
    floorNumber: String,
    entranceNumber: String,
    doorcodeNumber: String
) =
    repository.apiRequest {
        // country is an Int here, unlike the String country in addShippingAddressSuspend; the
        // twelve String values are positional, so their order must match.
        repository.GuestAddAddressCoroutine(
            name, phone, country, city, street, house, apartment,
            email, shippingMethodShortKey, guestCode,
            floorNumber, entranceNumber, doorcodeNumber
        )
    }

/**
 * A guest's new address as Java callers hand it to IoThenMainCoroutine: the addadressguest fields
 * in the request's order; the last slot is not used.
 */
class GuestAddAddressViewModelSuspend(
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
    override suspend fun invoke() = viewModel.guestAddAddressViewModelSuspend(
        deviceId, deviceType, orderId, name, fathersName, email, address,
        countryCode, city, phoneNumber, province, zipcode, dob
    )
}
