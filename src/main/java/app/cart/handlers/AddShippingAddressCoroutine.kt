package app.cart.handlers

/**
 * ============================================================
 * ADD SHIPPING ADDRESS COROUTINE
 * ============================================================
 * Adds a shipping address through the repository.
 */
internal suspend fun CartViewModel.addShippingAddressCoroutine(
    authToken: String, fullName: String, phone: String,
    cityId: String, area: String, streetAddress: String,
    building: String, landmark: String, postalCode: String, isDefault: Int
) = repository.apiRequest {
    // Unlike the update call, landmark comes before postalCode here; arguments follow
    // addShippingAddress's own parameter order.
    repository.api.addShippingAddress(authToken, fullName, phone, cityId, area, streetAddress, building, landmark, postalCode, isDefault)
}

/**
 * A new shipping address as Java callers hand it to IoThenMainCoroutine: the addshippingaddress
 * fields in the request's order; the last slot is not used.
 */
internal class AddShippingAddressCoroutine(
    private val viewModel: CartViewModel,
    private val userId: String,
    private val firstName: String,
    private val fathersName: String,
    private val address: String,
    private val countryCode: String,
    private val city: String,
    private val phone: String,
    private val provinceId: String,
    private val zipCode: String,
    private val noZip: Int,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend () -> com.google.gson.JsonObject {
    override suspend fun invoke() = viewModel.addShippingAddressCoroutine(
        userId, firstName, fathersName, address, countryCode, city, phone, provinceId, zipCode, noZip
    )
}
