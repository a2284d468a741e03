/*
 * Wraps one repository API call that fetches users referred by userId, passing the limit and
 * increment through unchanged.
 */
package app.profile

class RefUserSuspendLambda(val repository: ProfileRepository, val userId: String,
                           val maxReferenceUserLimit: Int, val incrementRef: Int
) {
suspend operator fun invoke(): Any? {
return repository.api.getReferredUsers(userId,maxReferenceUserLimit,incrementRef)

}
}
