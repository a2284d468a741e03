/*
 * Suspends while the api submits the given ticket fields through addTicket.
 */
package app.ticket

suspend fun TicketRepository.apiCallAddTicketCoroutine(data : HashMap<String, String>) = api.addTicket(data)
