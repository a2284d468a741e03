/*
 * Passes the nullable string to chatRepository.api.sendEncodedData and returns its result.
 */
package app.chat.listeners


suspend fun userIdDecodeApi(
    chatRepository: ChatRepository,
    jsonObject: String?
) = chatRepository.api.sendEncodedData(jsonObject)
