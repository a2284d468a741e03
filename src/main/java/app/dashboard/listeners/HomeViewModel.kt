/*
 * Holds one LiveData per kind of request. Each public method launches a coroutine on a
 * Main-dispatched supervisor scope, runs the request inside withContext(Dispatchers.IO) through
 * the repository's apiRequest or a work object, and then posts the result. Every launch overwrites
 * job, so job holds only the latest request. onCleared cancels job and then the whole scope, which
 * also stops earlier launches. Callers observe the LiveData instead of getting return values.
 */
package app.dashboard.listeners

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import app.model.account.feedback.OrderReviewModel
import app.evaluation.model.OrderNotReceivedResponse
import com.shop.ini.webservice.response.FavSeller.FavSellerResponse
import com.shop.ini.webservice.response.home.HomeMainResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each method starts one request on the view model's scope and publishes the outcome to a matching
 * LiveData.
 */
class HomeViewModel(val repository: ApiRequestBase) : ViewModel() {

    val homeData = MutableLiveData<HomeMainResponse>()
    val wishlistResult = MutableLiveData<JsonObject>()
    /**
     * Receives results from both addOrderReview and addOrderReviewNotReceive, so an observer
     * cannot tell which request produced a value.
     */
    val orderReviewAddResult = MutableLiveData<JsonObject>()
    val scratchCouponResult = MutableLiveData<JsonObject>()
    val unusedResult = MutableLiveData<JsonObject>()
    val orderReviewResult = MutableLiveData<OrderReviewModel>()
    val orderReviewNotReceiveResult = MutableLiveData<OrderNotReceivedResponse>()
    val favSellerResult = MutableLiveData<FavSellerResponse>()

    /**
     * Reassigned by every launch and lateinit, so it stays unset until the first request;
     * onCleared checks this before cancelling.
     */
    lateinit var job: Job

    /**
     * SupervisorJob keeps a failure in one launched request from cancelling the other children of
     * this scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    fun addtoWishlist(userid: String, sellerId: Int) {
        // the request runs on IO, its result is posted from Main
        job = scope.launch {
            val data = withContext(Dispatchers.IO) {
                repository.apiRequest(AddToWishlistWork(repository, userid, sellerId)::invoke)
            }
            wishlistResult.postValue(data)
        }
    }

    fun addOrderReview(mParam: HashMap<String, Any>) {
        job = scope.launch {
            val data = withContext(Dispatchers.IO) {
                repository.apiRequest(AddOrderReviewWork(repository, mParam)::invoke)
            }
            orderReviewAddResult.postValue(data)
        }
    }

    /**
     * Takes a String-valued map and passes it unchanged to OrderReviewFetchWork; the typed
     * OrderReviewModel result goes to orderReviewResult.
     */
    fun getOrderReview(mParam:HashMap<String,String>) {
        job = scope.launch {
            val data = withContext(Dispatchers.IO) {
                repository.apiRequest(OrderReviewFetchWork(repository, mParam)::invoke)
            }
            orderReviewResult.postValue(data)
        }
    }
    fun getOrderReviewNotReceive(mParam:HashMap<String,String>) {
        job = scope.launch {
            val data = withContext(Dispatchers.IO) {
                repository.apiRequest(OrderReviewNotReceiveFetchWork(repository, mParam)::invoke)
            }
            orderReviewNotReceiveResult.postValue(data)
        }
    }

    fun mScratchCouponCode(mParam: HashMap<String, Any>) {
        job = scope.launch {
            val data = withContext(Dispatchers.IO) {
                repository.apiRequest(ScratchCouponFetchWork(repository, mParam)::invoke)
            }
            scratchCouponResult.postValue(data)
        }
    }

    /**
     * Unlike the other methods, this one calls AddOrderReviewNotReceiveWork directly, and that
     * work calls repository.apiRequest itself.
     */
    fun addOrderReviewNotReceive(params: HashMap<String, Any>) {
        job = scope.launch {
            val data = withContext(Dispatchers.IO) {
                AddOrderReviewNotReceiveWork(this@HomeViewModel, params).invoke()
            }
            orderReviewAddResult.postValue(data)
        }
    }

    /**
     * All seven arguments are forwarded unchanged to HomeDataWork, and the response is posted to
     * homeData.
     */
    fun getHomeData(
        storeId: Int, pageNumber: Int,
        pageSize: Int, device_type: String,
        device_id: String, user_id: String,
        fcm_token: String
    ) {
        pageNumber.toString()
        pageSize.toString()
        job = scope.launch {
            val data = withContext(Dispatchers.IO) {
                repository.apiRequest(
                    HomeDataWork(
                        repository, storeId, pageNumber,
                        pageSize, device_type, device_id, user_id, fcm_token
                    )::invoke
                )
            }
            homeData.postValue(data)
        }
    }

    /**
     * FavSellerFetchWork receives the view model itself and reaches the repository through it.
     */
    fun getFavSellerListData(sellerId: String) {
        job = scope.launch {
            val data = withContext(Dispatchers.IO) {
                FavSellerFetchWork(this@HomeViewModel, sellerId).invoke()
            }
            favSellerResult.postValue(data)
        }
    }

    override fun onCleared() {
        // Without the isInitialized check, clearing a view model that never started a request
        // would throw UninitializedPropertyAccessException.
        if (::job.isInitialized) {
            job.cancel()
        }
        // Cancels every child launched on this scope, not just the one still referenced by job.
        scope.cancel()
    }
}
