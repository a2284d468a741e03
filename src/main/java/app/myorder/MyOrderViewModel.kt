package app.myorder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.IoThenMainCoroutine
import com.google.gson.JsonObject
import com.shop.ini.util.Coroutines
import com.shop.ini.webservice.response.profile.ReviewDataResponsePojo
import com.shop.ini.webservice.response.myorders.MyorderResponse
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Holds a single job, which each submit overwrites. The view model's own launches share
 * parentJob, so onCleared cancels all of them.
 */
class MyOrderViewModel(val repository: ApiDelegate): ViewModel() {

    lateinit var job: Job

    /** Parent of every launch, so all of them can be cancelled together in onCleared. */
    private val parentJob = SupervisorJob()

    @JvmField
    val orderResponse: MutableLiveData<MyorderResponse> = MutableLiveData()
    @JvmField
    val returnResult: MutableLiveData<JsonObject> = MutableLiveData()
    @JvmField
    val replaceResult: MutableLiveData<JsonObject> = MutableLiveData()
    @JvmField
    val cancelResult: MutableLiveData<JsonObject> = MutableLiveData()
    val uploadResult: MutableLiveData<JsonObject> = MutableLiveData()
    @JvmField
    val submitResult: MutableLiveData<JsonObject> = MutableLiveData()

    val orderIdData: MutableLiveData<String> = MutableLiveData()
    val reasonData: MutableLiveData<String> = MutableLiveData()
    val commentData: MutableLiveData<String> = MutableLiveData()
    val productData: MutableLiveData<String> = MutableLiveData()
    val typeData: MutableLiveData<String> = MutableLiveData()
    val userData: MutableLiveData<String> = MutableLiveData()
    val imageFile: MutableLiveData<File> = MutableLiveData()

    @JvmField
    val exchangeResult: MutableLiveData<JsonObject> = MutableLiveData()
    @JvmField
    val refundResult: MutableLiveData<JsonObject> = MutableLiveData()

    // The return screen's reply as JSON text, set with uploadResult.
    val returnResponse: MutableLiveData<String> = MutableLiveData()
    // The stock check of the products being returned ({"stock":{pid:qty}}).
    val returnItems: MutableLiveData<JsonObject> = MutableLiveData()
    // The review screen's earlier review and the add-review reply message.
    val reviewData: MutableLiveData<ReviewDataResponsePojo> = MutableLiveData()
    val reviewStatus: MutableLiveData<String> = MutableLiveData()

    // The return screen's names for the fields submitReturnData sends: device_type, device_token,
    // user_id, the return JSON and return_id.
    val requestType: MutableLiveData<String> get() = orderIdData
    val deviceToken: MutableLiveData<String> get() = reasonData
    val userId: MutableLiveData<String> get() = commentData
    val returnJson: MutableLiveData<String> get() = typeData
    val returnReason: MutableLiveData<String> get() = userData

    /** Loads one page of the user's orders into orderResponse. */
    fun fetchOrderHistoryData(userId: String, page: Int) {
        job = Coroutines.ioThenMain(myOrderListBlock(userId, page), { orderResponse.value = it }, parentJob)
    }

    /** Loads the replace options of the chosen order products into replaceResult. */
    fun fetchProductsData(opIdCollection: String, userId: String) {
        job = Coroutines.ioThenMain(dataItemStockForReplaceBlock(opIdCollection, userId), { replaceResult.value = it }, parentJob)
    }

    /** Sends the replace request (device_type, device_token, userid, order_id, return) into submitResult. */
    fun submitReturnDataMap(params: HashMap<String, String>) {
        job = Coroutines.ioThenMain({ replaceDataSubmission(this, params) }, { submitResult.value = it }, parentJob)
    }

    override fun onCleared() {
        // job is lateinit and is only set once a submit has launched, so it is checked before
        // cancelling.
        if (::job.isInitialized) {
            job.cancel()
        }
        // Cancels every launch through their shared parent.
        parentJob.cancel()
    }

    fun submitReturnData() {
        try {
            var imageParts : MultipartBody.Part? = null
            // The request is built and sent only when an image is set. Without one, nothing is
            // sent and uploadResult keeps its old value.
            if(imageFile.value != null) {
                val requestFile: RequestBody =
                    RequestBody.create("image/*".toMediaTypeOrNull(), imageFile.value!!)
                // MultipartBody.Part is used to send also the actual file name
                imageParts = MultipartBody.Part.createFormData("image_file", imageFile.value!!.getName(), requestFile)
                // Every text field needs a value. A null throws at the !!, the catch below
                // swallows it, and no request is made.
                val orderId =
                    orderIdData.value!!.toRequestBody("multipart/form-data".toMediaTypeOrNull())
                val reason =
                    RequestBody.create("multipart/form-data".toMediaTypeOrNull(), reasonData.value!!)

                val comment =
                    RequestBody.create("multipart/form-data".toMediaTypeOrNull(), commentData.value!!)
                val product =
                    RequestBody.create("multipart/form-data".toMediaTypeOrNull(), productData.value!!)


                // Create a plain string request body
                val productType =
                    RequestBody.create("multipart/form-data".toMediaTypeOrNull(), typeData.value!!)
                val userId =
                    RequestBody.create("multipart/form-data".toMediaTypeOrNull(), userData.value!!)




                // Launched on the Main dispatcher. The response is assigned to uploadResult.value,
                // which LiveData accepts only on the main thread.
                job = CoroutineScope(Dispatchers.Main + parentJob).launch(
                    block = { IoThenMainCoroutine({ response ->
                    run {
                        uploadResult.value = response
                        returnResponse.value = response.toString()

                    }
                })
                    {
                        repository.apiRequest(
                            GetReturnProductSuspend(
                                repository,
                                orderId,
                                reason,
                                comment,
                                product,
                                productType,
                                userId,
                                imageParts

                            )
                        )
                    } })
            }
        } catch (e: Exception) {

        }

    }

}
