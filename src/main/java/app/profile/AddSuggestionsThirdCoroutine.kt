package app.profile

import okhttp3.RequestBody

suspend fun addSuggestionsThirdCoroutine(
    viewModel: ProfileViewModel,
    firstBody: RequestBody,
    secondBody: RequestBody,
    thirdBody: RequestBody,
    fourthBody: RequestBody,
    fifthBody: RequestBody,
    sixthBody: RequestBody
) = viewModel.repository.execute(
        AddSuggestionNoAttachmentWork(viewModel.repository,
            firstBody,secondBody,thirdBody,fourthBody,fifthBody,sixthBody, null)
    )
