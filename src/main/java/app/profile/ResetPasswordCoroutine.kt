/*
 * Suspending block that passes the user id with the old and new passwords to the repository's
 * reset call and returns that result untyped.
 */
package app.profile

import kotlin.coroutines.Continuation

class ResetPasswordCoroutine(private val viewModel: ProfileViewModel, private val userId: String, private val oldPassword: String, private val newPassword: String, completion: Continuation<*>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = viewModel.repository.resetPassword(userId, oldPassword, newPassword)
}
