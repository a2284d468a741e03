/*
 * Saves a social-network login. Execute wraps the repository and all profile fields in a
 * SaveSocialLoginAction and returns what repository.apiRequest gives back for it. The secondary
 * constructor lets Java code build the job from nullable values. The object also works as a
 * suspend function, so it can be handed over as a coroutine body.
 */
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
    private val device_id: String) : suspend () -> Any? {

    /**
     * The form Java callers hand to IoThenMainCoroutine; a missing social id (the other network's)
     * goes out empty. The last slot is not used.
     */
    constructor(
        viewModel: CartViewModel, social_id: String?, social_type: String?, access_token: String?,
        social_email: String?, social_nickname: String?, social_fullname: String?, social_my: String?,
        social_first_name: String?, social_last_name: String?, social_sex: String?,
        social_birthday: String?, social_language: String?, device_id: String?,
        completion: kotlin.coroutines.Continuation<*>?
    ) : this(
        viewModel, social_id.orEmpty(), social_type.orEmpty(), access_token.orEmpty(),
        social_email.orEmpty(), social_nickname.orEmpty(), social_fullname.orEmpty(), social_my.orEmpty(),
        social_first_name.orEmpty(), social_last_name.orEmpty(), social_sex.orEmpty(),
        social_birthday.orEmpty(), social_language.orEmpty(), device_id.orEmpty()
    )

    /**
     * Invoking the job runs execute, so both entry points send the same request.
     */
    override suspend fun invoke(): Any? = execute()


    suspend fun execute(): Any? {
        // Fields go by position, and each is a String, so swapped arguments would still compile.
        // After the secondary constructor, every null arrives as an empty string, not just the
        // social id.
        return viewModel.repository.apiRequest(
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
