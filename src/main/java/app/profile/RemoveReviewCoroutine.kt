/*
 * Suspending block that removes one review by id through the view model's repository and returns
 * its result as is.
 */
package app.profile

import kotlin.coroutines.Continuation

class RemoveReviewCoroutine(private val viewModel: ProfileViewModel, private val reviewId: String, completion: Continuation<*>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = viewModel.repository.removeReview(reviewId)
}
