package app.profile

class UserAccountInfoViewModelLambda(
    val viewModel: ProfileViewModel,
    val userId: String
) {
    suspend operator fun invoke(): Any? {
        val repository = viewModel.repository
        // Like the upload, the direct API call is wrapped in apiRequest.
        return repository.apiRequest {
            UserAccountInfoSuspendLambda(repository, userId)()
        }
    }
}
