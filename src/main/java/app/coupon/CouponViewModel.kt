package app.coupon

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.gson.JsonObject

class CouponViewModel(private val repository: CouponRepository) : ViewModel() {

    @JvmField
    val couponListLiveData = MutableLiveData<JsonObject>()
    @JvmField
    var userIdLiveData = MutableLiveData<String>()
    /**
     * Holds only the most recent request; onCleared cancels every request through parentJob.
     */
    private lateinit var job: Job

    /** Parent of every launch, so all of them can be cancelled together in onCleared. */
    private val parentJob = SupervisorJob()

    fun loadCouponList(

        offset: String,
        limit: String,
        cpnUsed: Int,
    ) {
        val params = HashMap<String, String>()
        // When no user id has been posted, value is null and Kotlin's toString sends the text
        // "null" as user_id.
        params["user_id"] = userIdLiveData.value.toString()
        params["start"] = offset
        params["limit"] = limit
        params["cpn_used"] = cpnUsed.toString()
        // Run the request off the main thread and publish the result on the main thread
        job = CoroutineScope(Dispatchers.Main + parentJob).launch {
            val response = withContext(Dispatchers.IO) {
                repository.apiRequest {
                    repository.api.getCouponList(params)
                }
            }
            couponListLiveData.value = response
        }
    }

    override fun onCleared() {
        // onCleared can run before any request was made, and reading an unset lateinit job would
        // throw.
        if (::job.isInitialized) job.cancel()
        // Cancels every launch through their shared parent.
        parentJob.cancel()
    }

}
