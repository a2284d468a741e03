package app.chat.listeners

import com.shop.ini.chat.ChatViewModel

suspend fun getAllChatMsgList(chatViewModel: ChatViewModel) {
   // Replaces the whole list with every message stored by the chat DAO.
   chatViewModel.chatList.value =  chatViewModel.repository.db.chatDao().getAllChatMessages()
}
