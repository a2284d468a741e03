/*
 * Suspending block that fetches one page of a user's reviews.
 */
package app.profile

class AllReviewListCoroutine(private val repository: ProfileRepository, private val userId: String, private val page: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = repository.api.getMyReviews(userId, page)
}
