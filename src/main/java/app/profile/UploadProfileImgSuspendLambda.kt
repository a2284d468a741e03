package app.profile

class UploadProfileImgSuspendLambda(
    val repository: ProfileRepository,
    val imagePart: u.f0,
    val imageCallback: u.z.c
) {
    suspend operator fun invoke(): Any? {
        // Returns the raw API result; UploadProfileImgViewModelLambda adds the apiRequest wrapper.
        return repository.api.uploadProfileImage(imagePart, imageCallback);
    }
}
