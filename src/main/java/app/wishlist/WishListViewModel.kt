/*
 * Runs wishlist and seller-wishlist requests and publishes each result into its own LiveData. Each
 * public method builds a request block from the repository and its arguments, wraps it in
 * repository.apiRequest, and hands it to IoThenMainCoroutine with a callback that sets the
 * matching LiveData. That coroutine is launched in a Dispatchers.Main scope under the shared
 * parentJob. Callers observe the LiveData fields instead of receiving return values, and onCleared
 * cancels parentJob to stop all of these launches.
 */
package app.wishlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.shop.ini.webservice.response.wishlist.SellerWishlistResponse
import com.shop.ini.webservice.response.wishlist.WishlistResponse
import com.google.gson.JsonObject as ApiResponse
import app.util.IoThenMainCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The repository both builds the request blocks and wraps each call through apiRequest.
 */
class WishListViewModel(private val repository: WishListRepository) : ViewModel() {
    // Job of the most recently started request; cancelled when the ViewModel is cleared
    var job: Job? = null

    /** Parent of every launch, so all of them can be cancelled together in onCleared. */
    private val parentJob = SupervisorJob()
    /**
     * JvmField exposes each LiveData as a plain field to Java callers. The callbacks assign
     * through value, which LiveData allows only on the main thread.
     */
    @JvmField
    val wishlistData = MutableLiveData<WishlistResponse>()
    @JvmField
    val sellerWishlistData = MutableLiveData<SellerWishlistResponse>()
    @JvmField
    val addToWishlistResult = MutableLiveData<ApiResponse>()
    @JvmField
    val addSellerResult = MutableLiveData<ApiResponse>()
    @JvmField
    val clearAllResult = MutableLiveData<ApiResponse>()
    @JvmField
    val removeSellerResult = MutableLiveData<ApiResponse>()

    /**
     * The block is built and invoked inside apiRequest, so the arguments are captured at call
     * time. Loading pageNO 2 after page 1 replaces wishlistData instead of appending to it.
     */
    fun getAllWishlistListData(userid: String, pageNO: Int, pageSize: Int) {
        // Every request method starts its coroutine in a new Dispatchers.Main scope under
        // parentJob and overwrites job without cancelling the previous one. Overlapping calls
        // therefore run side by side, and each delivers its own result.
        job = CoroutineScope(Dispatchers.Main + parentJob).launch(
            block = IoThenMainCoroutine({ result: WishlistResponse ->
                wishlistData.value = result
            }, { repository.apiRequest { GetAllWishlistListBlock(repository, userid, pageNO, pageSize)() } }, null)
        )
    }

    fun getSellerWishlistListData(userid: String, pageNO: Int, pageSize: Int) {
        job = CoroutineScope(Dispatchers.Main + parentJob).launch(
            block = IoThenMainCoroutine(
                { result: SellerWishlistResponse ->
                    sellerWishlistData.value = result
                }
            , { repository.apiRequest { GetSellerWishlistListBlock(repository, userid, pageNO, pageSize)() } }, null))
    }

    @Throws(app.network.client.NetworkException::class)
    fun addtoWishlist(userid: String, pageSize: Int) {
        job = CoroutineScope(Dispatchers.Main + parentJob).launch(
            block = IoThenMainCoroutine({ result: ApiResponse ->
                addToWishlistResult.value = result
            }, { repository.apiRequest { AddToWishlistBlock(repository, userid, pageSize)() } }, null))
    }

    fun addSellertoWishlist(userid: String, pageSize: Int) {
        job = CoroutineScope(Dispatchers.Main + parentJob).launch(block = IoThenMainCoroutine({ result: ApiResponse ->
            addSellerResult.value = result
        }, { repository.apiRequest { AddSellerToWishlistBlock(repository, userid, pageSize)() } }, null))

    }

    /**
     * Removal and clear-all take only userid, and their replies arrive as Gson JsonObject values.
     */
    fun removeSellerWishlistData(userid: String) {
        job = CoroutineScope(Dispatchers.Main + parentJob).launch(block = IoThenMainCoroutine({ result: ApiResponse ->
            removeSellerResult.value = result
        }, { repository.apiRequest { RemoveSellerWishlistBlock(repository, userid)() } }, null))
    }

    fun clearAllWishlist(userid: String) {
        job = CoroutineScope(Dispatchers.Main + parentJob).launch(block = IoThenMainCoroutine({ result: ApiResponse ->
            clearAllResult.value = result
        }, { repository.apiRequest { RemoveWishlistBlock(repository, userid)() } }, null))
    }

    override fun onCleared() {
        // Cancels every launch through their shared parent.
        job?.cancel()
        // A cancelled parentJob also cancels any coroutine launched under it later, so a request
        // method called after onCleared starts already cancelled.
        parentJob.cancel()
    }
}
