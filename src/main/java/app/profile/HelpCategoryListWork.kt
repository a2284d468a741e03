package app.profile

import com.shop.ini.webservice.response.help.HelpCategoryResponse
import kotlin.coroutines.Continuation

/**
 * The help-centre categories for the device (get_help_center_category), as the block Java hands
 * to IoThenMainCoroutine. The last argument is the unused continuation slot.
 */
class HelpCategoryListWork(
    private val viewModel: ProfileViewModel,
    private val deviceId: String,
    completion: Continuation<*>?
) : suspend () -> HelpCategoryResponse {
    override suspend fun invoke(): HelpCategoryResponse =
        viewModel.repository.apiRequest { viewModel.repository.api.getHelpCenterCategories(deviceId) }
}
