package app.profile

class UserAccountInfoSuspendLambda(
    val repository: ProfileRepository,
    val userId: String
) {
    suspend operator fun invoke(): Any? {
        // Raw API result; UserAccountInfoViewModelLambda adds the apiRequest wrapper.
        return repository.api.getAccountInfo(userId);
    }
}
