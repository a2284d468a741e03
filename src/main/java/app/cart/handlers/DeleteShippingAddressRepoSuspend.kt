package app.cart.handlers

/**
 * addressId is a String here, while the payment calls take an Int.
 */
suspend fun CartRepository.deleteShippingAddressRepoSuspend(
    addressId: String
) =
    api.deleteShippingAddress(addressId)
