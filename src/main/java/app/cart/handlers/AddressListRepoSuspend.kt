/*
 * Exposes the getSignUpData call in two forms: as a repository extension, and as a suspend block
 * object with no arguments that apiRequest can run.
 */
package app.cart.handlers
import retrofit2.Response
import com.shop.ini.webservice.response.SignUpDataResponse

suspend fun CartRepository.addressListRepoSuspend() =
    api.getSignUpData()

/** The request as the block that CartRepository.apiRequest runs. */
class AddressListRepoSuspend(private val repository: CartRepository) : suspend () -> Response<SignUpDataResponse> {
    override suspend fun invoke(): Response<SignUpDataResponse> = repository.addressListRepoSuspend()
}
