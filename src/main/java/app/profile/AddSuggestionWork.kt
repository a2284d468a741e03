package app.profile

import com.google.gson.JsonObject
import kotlin.coroutines.Continuation
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response

/**
 * The createsuggestion request with an image part. The six text parts go out in
 * createSuggestionWithAttachment's order (user_id, name, email, notes, device_type, device_token).
 */
class AddSuggestionWork(
    private val repository: ProfileRepository,
    private val firstBody: RequestBody,
    private val secondBody: RequestBody,
    private val thirdBody: RequestBody,
    private val fourthBody: RequestBody,
    private val fifthBody: RequestBody,
    private val sixthBody: RequestBody,
    private val image: MultipartBody.Part,
    completion: Continuation<*>?
) : suspend () -> Response<JsonObject> {
    override suspend fun invoke(): Response<JsonObject> = repository.api.createSuggestionWithAttachment(
        firstBody, secondBody, thirdBody, fourthBody, fifthBody, sixthBody, image)
}
