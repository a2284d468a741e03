/*
 * Sends a suggestion with no attachment. addSuggestionsThirdCoroutine builds an
 * AddSuggestionNoAttachmentWork from the repository and the six request bodies, then runs it
 * through repository.apiRequest. The class stores the same arguments and forwards them from
 * invoke, so it can be handed over as a suspend lambda.
 */
package app.profile

import okhttp3.RequestBody
import com.google.gson.JsonObject
import kotlin.coroutines.Continuation

/**
 * The bodies are passed through in the same order as in the attachment variant, just without a
 * multipart part.
 */
suspend fun addSuggestionsThirdCoroutine(
    viewModel: ProfileViewModel,
    firstBody: RequestBody,
    secondBody: RequestBody,
    thirdBody: RequestBody,
    fourthBody: RequestBody,
    fifthBody: RequestBody,
    sixthBody: RequestBody
) = viewModel.repository.apiRequest(
        AddSuggestionNoAttachmentWork(viewModel.repository,
            firstBody,secondBody,thirdBody,fourthBody,fifthBody,sixthBody, null)
    )

/**
 * The suggestion without an image, as the block Java hands to IoThenMainCoroutine. The last
 * argument is the unused continuation slot.
 */
class AddSuggestionsThirdCoroutine(
    private val viewModel: ProfileViewModel,
    private val firstBody: RequestBody,
    private val secondBody: RequestBody,
    private val thirdBody: RequestBody,
    private val fourthBody: RequestBody,
    private val fifthBody: RequestBody,
    private val sixthBody: RequestBody,
    completion: Continuation<*>?
) : suspend () -> JsonObject {
    override suspend fun invoke(): JsonObject = addSuggestionsThirdCoroutine(
        viewModel, firstBody, secondBody, thirdBody, fourthBody, fifthBody, sixthBody)
}
