/*
 * Sends a user's full personal and address details to the repository API in a single update call
 * and returns the raw Retrofit response.
 */
package app.profile

import com.google.gson.JsonObject
import retrofit2.Response

class UpdatePersonalInfoSuspendLambda(
    val repository: ProfileRepository,
    val firstName: String, val lastName: String, val email: String, val phone: String,
    val address: String, val zipCode: String, val birthDate: String, val gender: String,
    val provinceId: String, val cityId: String, val districtId: String, val detailAddress: String,
) {
    suspend operator fun invoke(): Response<JsonObject> {
        // The arguments follow the constructor order. Because every one is a String, swapping two
        // of them would still compile.
        return repository.api.updatePersonalInfo(
            firstName, lastName, email, phone,
            address, zipCode, birthDate, gender,
            provinceId, cityId, districtId, detailAddress
        );
    }
}
