package app.profile

import com.google.gson.JsonObject
import kotlin.coroutines.Continuation
import retrofit2.Response

/**
 * Deletes the profile image of the given user (the API field is user_id).
 */
class DeleteProfileImgCoroutine(private val repository: ProfileRepository, private val imagePath: String) : suspend () -> Response<JsonObject> {
    override suspend fun invoke(): Response<JsonObject> = repository.api.deleteProfileImage(imagePath)
}

/**
 * Deletes the user's profile image through apiRequest, as the block Java hands to
 * IoThenMainCoroutine. The last argument is the unused continuation slot.
 */
class DeleteProfileImageWork(
    private val viewModel: ProfileViewModel,
    private val userId: String,
    completion: Continuation<*>?
) : suspend () -> JsonObject {
    override suspend fun invoke(): JsonObject =
        viewModel.repository.apiRequest(DeleteProfileImgCoroutine(viewModel.repository, userId))
}
