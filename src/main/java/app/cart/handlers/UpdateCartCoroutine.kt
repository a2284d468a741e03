package app.cart.handlers

/**
 * Sends the new quantity straight to the API, so any failure reaches the caller.
 */
suspend fun updateCart(viewModel: CartRepository, cartId: String?, quantity: Int) =
        viewModel.api.updateCartItem(cartId, quantity)
