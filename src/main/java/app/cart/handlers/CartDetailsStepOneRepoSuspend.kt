package app.cart.handlers

/**
 * shippingMethodShortKey and cod are Ints here, unlike the Strings the payment calls use.
 */
suspend fun CartRepository.cartDetailsStepOneRepoSuspend(
    userId: String,
    addressId: String,
    shippingMethodShortKey: Int,
    cod: Int,
    branchCode: Int
) =
    api.getCartDetails(userId, addressId, shippingMethodShortKey, cod, branchCode)
