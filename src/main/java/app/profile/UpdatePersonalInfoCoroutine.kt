/*
 * Suspending block that sends a full personal-info update for one user through the view model's
 * repository and returns the result without a declared type.
 */
package app.profile

import kotlin.coroutines.Continuation

class UpdatePersonalInfoCoroutine(private val viewModel: ProfileViewModel,
                                  private val userId: String,
                                  private val firstName: String,
                                  private val lastName: String,
                                  private val email: String,
                                  private val phone: String,
                                  private val countryCode: String,
                                  private val cityId: String,
                                  private val address: String,
                                  private val postalCode: String,
                                  private val dateOfBirth: String,
                                  private val gender: String,
                                  private val nationality: String,
                                  completion: Continuation<*>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        // Arguments are passed in constructor order, and every value is a String, including cityId
        // and dateOfBirth. Two swapped arguments would still compile, so this order must match the
        // repository's parameter list.
        return viewModel.repository.updatePersonalInfo(userId, firstName, lastName, email, phone, countryCode, cityId,
            address, postalCode, dateOfBirth, gender, nationality)
    }
}
