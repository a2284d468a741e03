package app.chat.listeners

import com.shop.ini.chat.ChatRepository

/**
 * jsonObject may be null, and it is passed to the API unchanged.
 */
suspend fun userIdDecodeApi(
    chatRepository: ChatRepository,
    jsonObject: String?
) = chatRepository.api.sendEncodedData(jsonObject)
