/*
 * Runs seller-list and wishlist API calls and publishes each result through LiveData. Each public
 * method wraps its call in repository.apiRequest as a suspend block. It then pairs that block with
 * a callback that sets a LiveData value, and launches both through IoThenMainCoroutine in a new
 * Main-dispatcher scope whose parent is parentJob. Both wishlist operations post to the same
 * wishlistLiveData, so an observer cannot tell which call produced a given value. Because the
 * parent is a SupervisorJob, one failing call does not cancel the others still running.
 */
package app.sellerlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.IoThenMainCoroutine
import com.shop.ini.webservice.response.sellerlist.SellerlistResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import com.google.gson.JsonObject

class SellerListViewModel(private val repository: SellerListRepository) : ViewModel() {
    @JvmField val sellerListLiveData: MutableLiveData<SellerlistResponse> = MutableLiveData()
    @JvmField val wishlistLiveData: MutableLiveData<JsonObject> = MutableLiveData()
    /**
     * Holds only the most recently launched job; earlier ones stay reachable only as children of
     * parentJob.
     */
    private var job: Job? = null
    /**
     * Parent of every scope created below, so cancelling it stops all outstanding requests at
     * once.
     */
    private val parentJob = SupervisorJob()

    fun addSellertoWishlist(userid: String,
                            productId: Int) {
        val work: suspend () -> JsonObject = {
            repository.apiRequest { AddSellertoWishlistCoroutine(repository, userid, productId) }
        }
        val callback: (JsonObject) -> Unit = {
            wishlistLiveData.value = it
        }
        // Each call overwrites job, so two quick calls leave the first one tracked only through
        // parentJob.
        job = CoroutineScope(Dispatchers.Main + parentJob).launch {
            IoThenMainCoroutine(callback, work)
        }
    }

    fun addtoWishlist(userid: String,
                      wishlistId: Int) {
        val work: suspend () -> JsonObject = {
            repository.apiRequest { AddtoWishlistCoroutine(repository, userid, wishlistId) }
        }
        val callback: (JsonObject) -> Unit = {
            wishlistLiveData.value = it
        }
        job = CoroutineScope(Dispatchers.Main + parentJob).launch {
            IoThenMainCoroutine(callback, work)
        }
    }

    fun getSellerListData(userid:String,
                          sellerName:String,
                          offset:Int,
                          limit: Int) {
        val work: suspend () -> SellerlistResponse = {
            repository.apiRequest { SellerListDataCoroutine(repository, userid, sellerName, offset, limit) }
        }
        // Callbacks use setValue, which LiveData allows only on the main thread.
        val callback: (SellerlistResponse) -> Unit = {
            sellerListLiveData.value = it
        }
        job = CoroutineScope(Dispatchers.Main + parentJob).launch {
            IoThenMainCoroutine(callback, work)
        }

    }

    /**
     * The scopes are created by hand, so cancellation happens only here and reaches every launched
     * job through the shared parent.
     */
    override fun onCleared() {
        job?.let { it.cancel() }
        parentJob.cancel()
    }
}
