package app.profile

class RemoveReviewSuspendLambda(val repository: ProfileRepository, val userid: String) {
/**
 * Only the user id is sent; the API result is returned unchanged.
 */
suspend operator fun invoke(): Any? {
return repository.api.deleteReview(userid)
}
}
