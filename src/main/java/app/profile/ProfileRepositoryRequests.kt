package app.profile

// The account requests the *Coroutine blocks run, each through apiRequest so a non-2xx reply
// throws NetworkException.

/** Deletes one of the user's reviews. */
suspend fun ProfileRepository.removeReview(reviewId: String) =
    apiRequest { RemoveReviewSuspendLambda(this, reviewId)() }

/** Changes the password (user id, current password, new password). */
suspend fun ProfileRepository.resetPassword(userId: String, oldPassword: String, newPassword: String) =
    apiRequest { ResetPasswordSuspendLambda(this, userId, oldPassword, newPassword)() }

/** The terms and conditions page for the given device. */
suspend fun ProfileRepository.termsCondition(deviceId: String) =
    apiRequest { TermsConditionSuspendLambda(this, deviceId)() }

/** Saves the personal info, in updatepersonalinfo's field order. */
suspend fun ProfileRepository.updatePersonalInfo(
    userId: String, firstName: String, fatherName: String, address: String, countryCode: String,
    city: String, phone: String, provinceId: String, password: String, email: String,
    gender: String, dob: String
) = apiRequest {
    UpdatePersonalInfoSuspendLambda(this, userId, firstName, fatherName, address, countryCode, city,
        phone, provinceId, password, email, gender, dob)()
}
