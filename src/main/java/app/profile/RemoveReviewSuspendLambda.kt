/*
 * Wraps one repository API call that deletes the review for userid and returns the raw Retrofit
 * response.
 */
package app.profile

import com.google.gson.JsonObject
import retrofit2.Response

class RemoveReviewSuspendLambda(val repository: ProfileRepository, val userid: String) {
suspend operator fun invoke(): Response<JsonObject> {
return repository.api.deleteReview(userid)
}
}
