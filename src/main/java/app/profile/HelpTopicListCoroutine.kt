/*
 * Suspending block that fetches the help-center topics of one category for a language code.
 */
package app.profile

class HelpTopicListCoroutine(private val repository: ProfileRepository, private val languageCode: String, private val categoryId: Int) : suspend () -> Any? {
    override suspend fun invoke(): Any? = repository.api.getHelpCenterTopics(languageCode, categoryId)
}
