/*
 * Suspending block that loads terms and conditions for a language code through the repository.
 */
package app.profile

class TermsCoroutine(private val viewModel: ProfileViewModel, private val languageCode: String) : suspend () -> Any? {
    override suspend fun invoke(): Any? = viewModel.repository.termsCondition(languageCode)
}
