/*
 * Fetches account info for userId through the repository API, returning a Retrofit response typed
 * as ProfileResponse.
 */
package app.profile

import com.shop.ini.webservice.response.profile.ProfileResponse
import retrofit2.Response

class UserAccountInfoSuspendLambda(
    val repository: ProfileRepository,
    val userId: String
) {
    suspend operator fun invoke(): Response<ProfileResponse> {
        return repository.api.getAccountInfo(userId);
    }
}
