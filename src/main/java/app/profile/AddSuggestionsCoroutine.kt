package app.profile

import kotlin.jvm.internal.Ref.ObjectRef
import u.f0
import u.z

suspend fun addSuggestionsCoroutine(
    viewModel: ProfileViewModel,
    firstBody: f0,
    secondBody: f0,
    thirdBody: f0,
    fourthBody: f0,
    fifthBody: f0,
    sixthBody: f0,
    part: ObjectRef<z.c>
) = viewModel.repository.execute(
        AddSuggestionWork(viewModel.repository,
            firstBody,secondBody,thirdBody,fourthBody,fifthBody,sixthBody,part.element!!, null)
    )
