/*
 * Requests one ticket's view from the api using the given request map.
 */
package app.ticket

suspend fun TicketRepository.apiCallTicketCommentsCoroutine(data: HashMap<String, String>) = api.viewTicket(data)
