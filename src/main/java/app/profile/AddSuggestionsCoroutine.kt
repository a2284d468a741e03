package app.profile

import kotlin.jvm.internal.Ref.ObjectRef
import okhttp3.RequestBody
import okhttp3.MultipartBody

suspend fun addSuggestionsCoroutine(
    viewModel: ProfileViewModel,
    firstBody: RequestBody,
    secondBody: RequestBody,
    thirdBody: RequestBody,
    fourthBody: RequestBody,
    fifthBody: RequestBody,
    sixthBody: RequestBody,
    part: ObjectRef<z.c>
) = viewModel.repository.execute(
        AddSuggestionWork(viewModel.repository,
            firstBody,secondBody,thirdBody,fourthBody,fifthBody,sixthBody,part.element!!, null)
    )
