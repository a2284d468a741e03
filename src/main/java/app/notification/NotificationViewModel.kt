package app.notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.account.feedback.OrderReviewModel
import app.evaluation.model.OrderNotReceivedResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.gson.JsonObject

class NotificationViewModel(
    val repository: NotificationRepository,
) : ViewModel() {

    @JvmField var job: Job? = null

    private val requestsJob = SupervisorJob()

    val addOrderReviewResult = MutableLiveData<JsonObject>()
    val orderReviewResult = MutableLiveData<OrderReviewModel>()
    @JvmField val notificationListLiveData = MutableLiveData<JsonObject>()
    val orderReviewNotReceiveResult = MutableLiveData<JsonObject>()
    @JvmField val userIdHolder = MutableLiveData<String>()
    val addOrderReviewNotReceiveResult = MutableLiveData<JsonObject>()
    val orderNotReceivedResult = MutableLiveData<OrderNotReceivedResponse>()
    val notificationItemDeleteResult = MutableLiveData<JsonObject>()

    // What the Java screens observe: the answer to one notification's status update (the actions
    // tab's delete), the read-all answer that resets the unread count, the review questions and
    // the not-received reasons loaded for a popup, and the answer to either review submission.
    @JvmField val markReadLiveData = notificationItemDeleteResult
    @JvmField val countResetLiveData = MutableLiveData<JsonObject>()
    @JvmField val reviewRating = orderReviewResult
    @JvmField val reviewList = orderNotReceivedResult
    @JvmField val dialogDismiss = MutableLiveData<JsonObject>()

    fun getNotificationListData(offset: String, limit: String) {
        val hashMap = hashMapOf<String, String>()
        // If no user id has been set, toString() sends the literal string "null".
        hashMap["user_id"] = userIdHolder.value.toString()
        hashMap["start"] = offset
        hashMap["limit"] = limit

        val work = suspend { repository.apiRequest { repository.api.getNotificationList(hashMap) } }
        val callback = { data: JsonObject? -> notificationListLiveData.value = data }
        // Each call replaces job; every request is a child of requestsJob, which onCleared cancels.
        job = CoroutineScope(Dispatchers.Main + requestsJob).launch {
            // The request runs on IO, and the result is assigned on Main, as LiveData.value
            // requires.
            callback(withContext(Dispatchers.IO) { work() })
        }
    }

    /** The next page of the actions tab: the same request as getNotificationListData. */
    fun loadNotifications(offset: String, limit: String) = getNotificationListData(offset, limit)

    /** Marks all of the user's notifications read; the answer goes to countResetLiveData. */
    fun markAllRead() {
        val params = hashMapOf("user_id" to userIdHolder.value.toString())
        job = CoroutineScope(Dispatchers.Main + requestsJob).launch {
            countResetLiveData.value = withContext(Dispatchers.IO) { readallNotifications(params) }
        }
    }

    override fun onCleared() {
        // Cancels pending requests so their results are not posted after the ViewModel is cleared.
        job?.cancel()
        requestsJob.cancel()
    }
}
