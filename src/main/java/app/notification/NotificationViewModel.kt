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
import m.h.c.t_2

class NotificationViewModel(
    val repository: NotificationRepository,
) : ViewModel() {

    private var job: Job? = null

    val addOrderReviewResult = MutableLiveData<t_2>()
    val orderReviewResult = MutableLiveData<OrderReviewModel>()
    val notificationListResult = MutableLiveData<t_2>()
    val orderReviewNotReceiveResult = MutableLiveData<t_2>()
    var userIdResult = MutableLiveData<String>()
    val addOrderReviewNotReceiveResult = MutableLiveData<t_2>()
    val orderNotReceivedResult = MutableLiveData<OrderNotReceivedResponse>()
    val notificationItemDeleteResult = MutableLiveData<t_2>()

    fun getNotificationListData(offset: String, limit: String) {
        val hashMap = hashMapOf<String, String>()
        // If no user id has been set, toString() sends the literal string "null".
        hashMap["user_id"] = userIdResult.value.toString()
        hashMap["start"] = offset
        hashMap["limit"] = limit

        val work = suspend { repository.apiRequest { repository.api.getNotificationList(hashMap) } }
        val callback = { data: t_2? -> notificationListResult.value = data }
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
