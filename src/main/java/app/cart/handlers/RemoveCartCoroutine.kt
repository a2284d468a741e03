/*
 * Exposes the remove-cart-item API call both as a suspend function and as a no-argument suspend
 * block that holds its arguments until it is run.
 */
package app.cart.handlers
import retrofit2.Response
import com.google.gson.JsonObject

suspend fun removeCart(viewModel: CartRepository, cartId: String?, deleteAll: Int) =
        viewModel.api.removeCartItem(cartId, deleteAll)

/** The request as the block that CartRepository.apiRequest runs. */
class RemoveCartCoroutine(private val repository: CartRepository, private val userId: String, private val goodId: Int) : suspend () -> Response<JsonObject> {
    override suspend fun invoke(): Response<JsonObject> = removeCart(repository, userId, goodId)
}
