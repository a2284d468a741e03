package app.profile

import u.f0

suspend fun addSuggestionsThirdCoroutine(
    viewModel: ProfileViewModel,
    firstBody: f0,
    secondBody: f0,
    thirdBody: f0,
    fourthBody: f0,
    fifthBody: f0,
    sixthBody: f0
) = viewModel.repository.execute(
        AddSuggestionNoAttachmentWork(viewModel.repository,
            firstBody,secondBody,thirdBody,fourthBody,fifthBody,sixthBody, null)
    )
