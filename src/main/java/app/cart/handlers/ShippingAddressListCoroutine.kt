package app.cart.handlers

/**
 * Calls the API directly for the user's addresses, with no extra handling.
 */
suspend fun shippingAddressList(
    viewModel: CartRepository,
    userId: String?
) = viewModel.api.getShippingAddresses(userId)
