package app.notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.account.feedback.OrderReviewModel
import app.evaluation.model.OrderNotReceivedResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.gson.JsonObject

class NotificationViewModel(
    val repository: NotificationRepository,
) : ViewModel() {

    private var job: Job? = null

    val addOrderReviewResult = MutableLiveData<JsonObject>()
    val orderReviewResult = MutableLiveData<OrderReviewModel>()
    val notificationListResult = MutableLiveData<JsonObject>()
    val orderReviewNotReceiveResult = MutableLiveData<JsonObject>()
    var userIdResult = MutableLiveData<String>()
    val addOrderReviewNotReceiveResult = MutableLiveData<JsonObject>()
    val orderNotReceivedResult = MutableLiveData<OrderNotReceivedResponse>()
    val notificationItemDeleteResult = MutableLiveData<JsonObject>()

    fun getNotificationListData(offset: String, limit: String) {
        val hashMap = hashMapOf<String, String>()
        // If no user id has been set, toString() sends the literal string "null".
        hashMap["user_id"] = userIdResult.value.toString()
        hashMap["start"] = offset
        hashMap["limit"] = limit

        val work = suspend { repository.apiRequest { repository.api.getNotificationList(hashMap) } }
        val callback = { data: JsonObject? -> notificationListResult.value = data }
        // Each call replaces job, so onCleared cancels only the latest request.
        job = CoroutineScope(Dispatchers.Main).launch {
            // The request runs on IO, and the result is assigned on Main, as LiveData.value
            // requires.
            callback(withContext(Dispatchers.IO) { work() })
        }
    }

    override fun onCleared() {
        // Cancels a pending request so its result is not posted after the ViewModel is cleared.
        job?.cancel()
    }
}
