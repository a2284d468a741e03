package app.cart.handlers

/**
 * Passes cartId and deleteAll straight to the API without handling errors, so failures reach the
 * caller.
 */
suspend fun removeCart(viewModel: CartRepository, cartId: String?, deleteAll: Int) =
        viewModel.api.removeCartItem(cartId, deleteAll)
