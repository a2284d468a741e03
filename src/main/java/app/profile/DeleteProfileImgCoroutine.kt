package app.profile

/**
 * Deletes the profile image at the given path; result returned as Any?.
 */
class DeleteProfileImgCoroutine(private val repository: ProfileRepository, private val imagePath: String) : suspend () -> Any? {
    override suspend fun invoke(): Any? = repository.api.deleteProfileImage(imagePath)
}
