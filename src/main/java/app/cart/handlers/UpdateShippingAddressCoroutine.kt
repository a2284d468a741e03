/*
 * Sends an address update through the repository's apiRequest wrapper, passing all eleven
 * arguments to the API in the order received, with postalCode before landmark.
 */
package app.cart.handlers

/**
 * Update existing shipping address
 */
internal suspend fun CartRepository.updateShippingAddressCoroutine(
    authToken: String, addressId: Int, fullName: String, phone: String,
    cityId: String, area: String, streetAddress: String, building: String,
    postalCode: String, landmark: String, addressType: Int
) = apiRequest {
    api.updateShippingAddress(authToken, addressId, fullName, phone, cityId, area, streetAddress, building, postalCode, landmark, addressType)
}
