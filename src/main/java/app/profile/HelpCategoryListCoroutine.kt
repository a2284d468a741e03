/*
 * Suspending block that loads help-center categories for a language code.
 */
package app.profile

class HelpCategoryListCoroutine(private val repository: ProfileRepository, private val languageCode: String) :
    suspend () -> Any? {
    override suspend fun invoke(): Any? = repository.api.getHelpCenterCategories(languageCode)
}
