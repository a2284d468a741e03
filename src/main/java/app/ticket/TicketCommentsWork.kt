package app.ticket

/**
 * Suspendable work that loads ticket comments with params through the repository.
 */
public class TicketCommentsWork(
   @JvmField public val viewModel: TicketViewModel,
   @JvmField public val params: HashMap<String, String>
)
{
	suspend operator fun invoke(): Any? {
		val repository = viewModel.repository
		return repository.apiRequest(ApiCallTicketCommentsCoroutine(repository, params))
	}
}
