package app.ticket

/**
 * Suspendable work that loads ticket comments with params through the repository.
 */
public class TicketCommentsWork(
   @JvmField public val viewModel: TicketViewModel,
   @JvmField public val params: HashMap<String, String>
) : suspend () -> Any?
{
	/** The form the details screen hands to IoThenMainCoroutine; the last slot is not used. */
	constructor(viewModel: TicketViewModel, params: HashMap<String, String>, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, params)

	override suspend operator fun invoke(): Any? {
		val repository = viewModel.repository
		return repository.apiRequest { repository.apiCallTicketCommentsCoroutine(params) }
	}
}
