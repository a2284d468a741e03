/*
 * Exposes the api's getCartDetails call in two forms: as a repository extension, and as a suspend
 * block object that holds its arguments until it is run.
 */
package app.cart.handlers
import retrofit2.Response
import com.shop.ini.webservice.response.cart.CartDetailsStepOneResponse

suspend fun CartRepository.cartDetailsStepOneRepoSuspend(
    userId: String,
    addressId: String,
    shippingMethodShortKey: Int,
    cod: Int,
    branchCode: Int
) =
    api.getCartDetails(userId, addressId, shippingMethodShortKey, cod, branchCode)

/** The request as the block that CartRepository.apiRequest runs. */
class CartDetailsStepOneRepoSuspend(
    private val repository: CartRepository,
    private val userId: String,
    private val city: String,
    private val provinceId: Int,
    private val addressInfoId: Int,
    private val splitOrder: Int
) : suspend () -> Response<CartDetailsStepOneResponse> {
    // The five stored values are passed by position, so constructor order decides which extension
    // parameter gets each value, whatever the field names say.
    override suspend fun invoke(): Response<CartDetailsStepOneResponse> =
        repository.cartDetailsStepOneRepoSuspend(userId, city, provinceId, addressInfoId, splitOrder)
}
