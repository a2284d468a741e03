/*
 * Runs the profile image upload as a suspend function. It takes the view model's repository and
 * hands repository.apiRequest a block that builds and invokes UploadProfileImgSuspendLambda,
 * returning whatever apiRequest produces.
 */
package app.profile

import kotlin.coroutines.Continuation

class UploadProfileImgViewModelLambda(
    val viewModel: ProfileViewModel, imagePart: okhttp3.RequestBody,
    imagecallback: okhttp3.MultipartBody.Part,
    completion: Continuation<*>?
) : suspend () -> Any? {
    val imagePart = imagePart
    val imageCallback = imagecallback

    override suspend fun invoke(): Any? {
        // The repository is read at each invocation, so the one the view model holds at that
        // moment is used.
        val repository = viewModel.repository
        return repository.apiRequest {
            UploadProfileImgSuspendLambda(repository, imagePart, imageCallback)()
        }
    }
}
