/*
 * Sets the view model's chatList value to all rows from firstDao.getAll.
 */
package app.chat.listeners


suspend fun getAllChatMsgList(chatViewModel: ChatViewModel) {
   chatViewModel.chatList.value =  chatViewModel.repository.db.firstDao.getAll()
}
