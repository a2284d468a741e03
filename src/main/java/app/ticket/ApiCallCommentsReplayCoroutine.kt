/*
 * Passes the reply map to the api's replyToTicket and returns its result as is.
 */
package app.ticket

suspend fun TicketRepository.apiCallCommentsReplayCoroutine(data : HashMap<String, String>) = api.replyToTicket(data)
