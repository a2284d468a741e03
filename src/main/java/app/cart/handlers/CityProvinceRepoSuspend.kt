/*
 * Exposes the api's getProvinceList lookup in two forms: as a repository extension, and as a
 * suspend block object that stores the lookup key.
 */
package app.cart.handlers
import retrofit2.Response
import com.shop.ini.webservice.response.ProvinceDataResoponse

suspend fun CartRepository.cityProvinceRepoSuspend(
    cityName: String
) =
    api.getProvinceList(cityName)

/** The request as the block that CartRepository.apiRequest runs. */
class CityProvinceRepoSuspend(private val repository: CartRepository, private val cityId: String) : suspend () -> Response<ProvinceDataResoponse> {
    // The stored cityId is sent as the cityName argument.
    override suspend fun invoke(): Response<ProvinceDataResoponse> = repository.cityProvinceRepoSuspend(cityId)
}
