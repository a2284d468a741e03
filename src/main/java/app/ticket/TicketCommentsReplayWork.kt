/*
 * Wraps a comment reply request: invoking it runs apiCallCommentsReplayCoroutine with params
 * inside repository.apiRequest.
 */
package app.ticket

public class TicketCommentsReplayWork(
   @JvmField public val viewModel: TicketViewModel,
   @JvmField public val params: HashMap<String, String>
)
{
	suspend operator fun invoke(): Any? {
		val repository = viewModel.repository
		return repository.apiRequest { repository.apiCallCommentsReplayCoroutine(params) }
	}
}
