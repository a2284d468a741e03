/*
 * Fetches a user's shipping addresses, either directly or through a block with stored arguments
 * that CartRepository.apiRequest can run.
 */
package app.cart.handlers
import retrofit2.Response
import com.shop.ini.webservice.response.shipping_address.ShippingAddressResponse

suspend fun shippingAddressList(
    viewModel: CartRepository,
    userId: String?
) = viewModel.api.getShippingAddresses(userId)

/** The request as the block that CartRepository.apiRequest runs. */
class ShippingAddressListCoroutine(private val repository: CartRepository, private val userId: String) : suspend () -> Response<ShippingAddressResponse> {
    // Each invoke issues the request anew; the wrapper keeps no result.
    override suspend fun invoke(): Response<ShippingAddressResponse> = shippingAddressList(repository, userId)
}
