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
