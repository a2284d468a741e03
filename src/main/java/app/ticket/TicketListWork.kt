/*
 * Wraps the ticket list request: invoking it runs getTicketListDataCoroutine with params inside
 * repository.apiRequest.
 */
package app.ticket

public class TicketListWork(
   @JvmField public val viewModel: TicketViewModel,
   @JvmField public val params: HashMap<String, String>
)
{
	suspend operator fun invoke(): Any? {
		val repository = viewModel.repository
		return repository.apiRequest { repository.getTicketListDataCoroutine(params) }
	}
}
