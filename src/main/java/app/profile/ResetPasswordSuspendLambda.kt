/*
 * Wraps one repository API call that resets a user's password, sending the current and the new
 * password. The raw Retrofit response is returned for the caller to inspect.
 */
package app.profile

import com.google.gson.JsonObject
import retrofit2.Response

class ResetPasswordSuspendLambda(
    val repository: ProfileRepository,
    val userId: String,
    val currentPassword: String,
    val passwordText: String
) {
    suspend operator fun invoke(): Response<JsonObject> {
        return repository.api.resetPassword(userId,currentPassword,passwordText);
    }
}
