package app.cart.handlers

import com.google.gson.JsonObject
import retrofit2.Response

/**
 * The updateshippingaddress request with its fields in the request's order (user_id, id,
 * firstname, fathers_name, address, countrycode, city, phone, province_id, zipcode, nothave_zip),
 * for repository.apiRequest.
 */
class UpdateShippingAddressAction(
    private val repository: CartRepository,
    private val userId: String,
    private val addressId: Int,
    private val firstName: String,
    private val fathersName: String,
    private val address: String,
    private val countryCode: String,
    private val city: String,
    private val phone: String,
    private val provinceId: String,
    private val zipCode: String,
    private val noZip: Int
) : suspend () -> Response<JsonObject> {
    override suspend fun invoke(): Response<JsonObject> =
        repository.api.updateShippingAddress(
            userId, addressId, firstName, fathersName, address, countryCode,
            city, phone, provinceId, zipCode, noZip
        )
}
