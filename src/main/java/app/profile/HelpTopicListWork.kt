package app.profile

import com.shop.ini.webservice.response.help.HelpCentreTopicResponse
import kotlin.coroutines.Continuation

/**
 * The topics of one help-centre category (get_help_center_topic), as the block Java hands to
 * IoThenMainCoroutine. The last argument is the unused continuation slot.
 */
class HelpTopicListWork(
    private val viewModel: ProfileViewModel,
    private val deviceId: String,
    private val categoryId: Int,
    completion: Continuation<*>?
) : suspend () -> HelpCentreTopicResponse {
    override suspend fun invoke(): HelpCentreTopicResponse =
        viewModel.repository.apiRequest { viewModel.repository.api.getHelpCenterTopics(deviceId, categoryId) }
}
