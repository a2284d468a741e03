/*
 * Suspending block that fetches one help-center entry's details by language code and id.
 */
package app.profile

class HelpCenterDetailsCoroutine(private val repository: ProfileRepository, private val languageCode: String, private val helpcentreId: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = repository.api.getHelpCenterDetails(languageCode, helpcentreId)
}
