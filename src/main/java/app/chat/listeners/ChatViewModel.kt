/*
 * Exposes chat LiveData and runs repository work in coroutines: decoding a user id through the
 * API, with the JSON result posted to chatResult, and inserting a message into the local database.
 */
package app.chat.listeners

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.IoCoroutine
import app.util.IoThenMainCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ChatViewModel(val repository: ChatRepository) : ViewModel() {
    val chatResult: MutableLiveData<com.google.gson.JsonObject> = MutableLiveData()

    /**
     * Set only by getDecodeUserId, and a second call replaces it, so onCleared cancels just the
     * latest request.
     */
    lateinit var job: Job
    var chatList: MutableLiveData<List<ChatMessage>> = MutableLiveData()
    fun getDecodeUserId(user_id: String) {
        // runs the request off the main thread and publishes the result on the main thread
        job = CoroutineScope(Dispatchers.Main).launch(
            block = IoThenMainCoroutine({ chatResult.value = it }, { repository.apiRequest { userIdDecodeApi(repository, user_id) } }, null),
        )
    }

    fun saveChatToLocal(chatmsgs: ChatMessage) {
        // Runs in its own scope and is not held in job, so onCleared does not stop an insert.
        CoroutineScope(Dispatchers.IO).launch(
            block = IoCoroutine({ repository.db.firstDao.insert(chatmsgs) }, null)
        )
    }

    override fun onCleared() {
        if (::job.isInitialized) job.cancel()
    }
}
