/*
 * Suspending block that fetches a page of a user's points, passing page and page size through.
 */
package app.profile

class MyPointsCoroutine(private val repository: ProfileRepository, private val userId: String, private val page: Int, private val pageSize: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = repository.api.getMyPoints(userId, page, pageSize)
}
