/*
 * Sends ticket form data to the add-ticket endpoint, wrapped in the repository's apiRequest.
 */
package app.ticket

suspend fun TicketViewModel.addTicketViewModelCoroutine(data: HashMap<String, String>) = repository.apiRequest { repository.api.addTicket(data) }
