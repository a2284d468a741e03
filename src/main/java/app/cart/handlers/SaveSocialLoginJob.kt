package app.cart.handlers

class SaveSocialLoginJob(
    private val viewModel: CartViewModel,
    private val social_id: String,
    private val social_type: String,
    private val access_token: String,
    private val social_email: String,
    private val social_nickname: String,
    private val social_fullname: String,
    private val social_my: String,
    private val social_first_name: String,
    private val social_last_name: String,
    private val social_sex: String,
    private val social_birthday: String,
    private val social_language: String,
    private val device_id: String) {

    /**
     * Every field is a String passed by position, so the order must match the
     * SaveSocialLoginAction constructor; swapping two still compiles. The call goes through
     * repository.safeApiCall.
     */
    suspend fun execute(): Any? {
        return viewModel.repository.safeApiCall(
            SaveSocialLoginAction(
                viewModel.repository,
                social_id,
                social_type,
                access_token,
                social_email,
                social_nickname,
                social_fullname,
                social_my,
                social_first_name,
                social_last_name,
                social_sex,
                social_birthday,
                social_language,
                device_id
            )
        )
    }
}
