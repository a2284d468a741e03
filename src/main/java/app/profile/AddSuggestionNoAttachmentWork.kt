package app.profile

import com.google.gson.JsonObject
import kotlin.coroutines.Continuation
import okhttp3.RequestBody
import retrofit2.Response

/**
 * The createsuggestion request without an image; the six text parts go out in createSuggestion's
 * order (user_id, name, email, notes, device_type, device_token).
 */
class AddSuggestionNoAttachmentWork(
    private val repository: ProfileRepository,
    private val firstBody: RequestBody,
    private val secondBody: RequestBody,
    private val thirdBody: RequestBody,
    private val fourthBody: RequestBody,
    private val fifthBody: RequestBody,
    private val sixthBody: RequestBody,
    completion: Continuation<*>?
) : suspend () -> Response<JsonObject> {
    override suspend fun invoke(): Response<JsonObject> = repository.api.createSuggestion(
        firstBody, secondBody, thirdBody, fourthBody, fifthBody, sixthBody)
}
