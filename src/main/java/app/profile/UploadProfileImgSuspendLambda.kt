package app.profile

class UploadProfileImgSuspendLambda(
    val repository: ProfileRepository,
    val imagePart: okhttp3.RequestBody,
    val imageCallback: okhttp3.MultipartBody.Part
) {
    suspend operator fun invoke(): Any? {
        // Returns the raw API result; UploadProfileImgViewModelLambda adds the apiRequest wrapper.
        return repository.api.uploadProfileImage(imagePart, imageCallback);
    }
}
