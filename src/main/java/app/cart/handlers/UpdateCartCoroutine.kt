/*
 * Exposes the update-cart-quantity API call both as a suspend function and as a no-argument
 * suspend block that keeps its arguments until it is run.
 */
package app.cart.handlers
import retrofit2.Response
import com.google.gson.JsonObject

suspend fun updateCart(viewModel: CartRepository, cartId: String?, quantity: Int) =
        viewModel.api.updateCartItem(cartId, quantity)

/** The request as the block that CartRepository.apiRequest runs. */
class UpdateCartCoroutine(private val repository: CartRepository, private val count: String, private val goodId: Int) : suspend () -> Response<JsonObject> {
    override suspend fun invoke(): Response<JsonObject> = updateCart(repository, count, goodId)
}
