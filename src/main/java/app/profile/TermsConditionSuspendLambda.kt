/*
 * Fetches terms and conditions of the given type through the repository API in one call.
 */
package app.profile

class TermsConditionSuspendLambda(
    val repository: ProfileRepository,
    val termsTypes: String
) {
    suspend operator fun invoke() = repository.api.getTermsAndConditions(termsTypes)
}
