/*
 * Sends a suggestion that has an image attachment. addSuggestionsCoroutine builds an
 * AddSuggestionWork from the repository, the six request bodies and the multipart part, then runs
 * it through repository.apiRequest. The class wraps that call as a suspend lambda object, so it
 * can be created with plain constructor arguments.
 */
package app.profile

import kotlin.jvm.internal.Ref.ObjectRef
import okhttp3.RequestBody
import okhttp3.MultipartBody
import com.google.gson.JsonObject
import kotlin.coroutines.Continuation

/**
 * part.element is read only when the call runs, so the ObjectRef may be filled after construction.
 * It must be non-null by then, or the !! throws a NullPointerException.
 */
suspend fun addSuggestionsCoroutine(
    viewModel: ProfileViewModel,
    firstBody: RequestBody,
    secondBody: RequestBody,
    thirdBody: RequestBody,
    fourthBody: RequestBody,
    fifthBody: RequestBody,
    sixthBody: RequestBody,
    part: ObjectRef<MultipartBody.Part>
) = viewModel.repository.apiRequest(
        AddSuggestionWork(viewModel.repository,
            firstBody,secondBody,thirdBody,fourthBody,fifthBody,sixthBody,part.element!!, null)
    )

/**
 * The suggestion with its image part, as the block Java hands to IoThenMainCoroutine. The last
 * argument is the unused continuation slot.
 */
class AddSuggestionsCoroutine(
    private val viewModel: ProfileViewModel,
    private val firstBody: RequestBody,
    private val secondBody: RequestBody,
    private val thirdBody: RequestBody,
    private val fourthBody: RequestBody,
    private val fifthBody: RequestBody,
    private val sixthBody: RequestBody,
    private val part: ObjectRef<MultipartBody.Part>,
    completion: Continuation<*>?
) : suspend () -> JsonObject {
    override suspend fun invoke(): JsonObject = addSuggestionsCoroutine(
        viewModel, firstBody, secondBody, thirdBody, fourthBody, fifthBody, sixthBody, part)
}
