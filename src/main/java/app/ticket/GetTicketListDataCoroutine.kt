/*
 * Requests the ticket list from the api, passing the request map through unchanged.
 */
package app.ticket

suspend fun TicketRepository.getTicketListDataCoroutine(data : HashMap<String, String>) = api.getTickets(data)
