/*
 * Loads account info as a suspend function. The view model's repository runs
 * UserAccountInfoSuspendLambda inside apiRequest, and apiRequest's result is returned untyped as
 * Any?.
 */
package app.profile

import kotlin.coroutines.Continuation

class UserAccountInfoViewModelLambda(
    val viewModel: ProfileViewModel,
    val userId: String,
    completion: Continuation<*>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val repository = viewModel.repository
        return repository.apiRequest {
            UserAccountInfoSuspendLambda(repository, userId)()
        }
    }
}
