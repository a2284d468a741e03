/*
 * Exposes the api's deleteShippingAddress call in two forms: as a repository extension, and as a
 * suspend block object that holds the address id.
 */
package app.cart.handlers
import retrofit2.Response
import com.google.gson.JsonObject

suspend fun CartRepository.deleteShippingAddressRepoSuspend(
    addressId: String
) =
    api.deleteShippingAddress(addressId)

/** The request as the block that CartRepository.apiRequest runs. */
class DeleteShippingAddressRepoSuspend(private val repository: CartRepository, private val shipId: String) : suspend () -> Response<JsonObject> {
    // shipId is sent as the addressId to delete.
    override suspend fun invoke(): Response<JsonObject> = repository.deleteShippingAddressRepoSuspend(shipId)
}
