/*
 * Uploads a profile image through the repository API, passing the request body and then the
 * multipart part, and returns the raw Retrofit response.
 */
package app.profile

import com.google.gson.JsonObject
import retrofit2.Response

class UploadProfileImgSuspendLambda(
    val repository: ProfileRepository,
    val imagePart: okhttp3.RequestBody,
    val imageCallback: okhttp3.MultipartBody.Part
) {
    suspend operator fun invoke(): Response<JsonObject> {
        return repository.api.uploadProfileImage(imagePart, imageCallback);
    }
}
