/*
 * Loads a product's details, video list and PDF list, and sends wishlist and cart additions,
 * publishing each repository result into a LiveData the screen observes. Each call launches a
 * coroutine on the Main dispatcher under the shared supervisor parent. Most calls switch to the IO
 * dispatcher for the repository call, then set the LiveData back on Main. Because the parent is a
 * SupervisorJob, one failed child does not cancel its siblings. Member and guest cart additions
 * both publish to the same cart LiveData.
 */
package app.productdetails.listeners

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.client.NetworkException
import com.shop.ini.webservice.response.productDetails.ProductDeatilsResponse
import com.shop.ini.webservice.response.video_pdf_list.VideoListResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.gson.JsonObject

class ProductDetailsViewModel(private val repository: ProductDetailsRepository) : ViewModel() {

    val productDetails = MutableLiveData<ProductDeatilsResponse>()
    @JvmField val videos = MutableLiveData<VideoListResponse>()
    @JvmField val pdf = MutableLiveData<VideoListResponse>()
    val wishlist = MutableLiveData<JsonObject>()
    /**
     * Written by both addProductToCart and guestAddProductToCart, so observers cannot tell which
     * path produced a value.
     */
    val cart = MutableLiveData<JsonObject>()

    /**
     * Holds only the most recent launch from the methods that assign it; getProductDetails never
     * sets it.
     */
    private lateinit var job: Job

    /** Parent of every launch, so all of them can be cancelled together in onCleared. */
    private val parentJob = SupervisorJob()

    fun getProductDetails(userid:String, productId: Int, pageslug: String) {
        CoroutineScope(Dispatchers.Main + parentJob).launch {
            try {
                productId.toString()
                // Unlike the other loaders, this call is not wrapped in
                // withContext(Dispatchers.IO), so it runs in the Main-dispatched coroutine.
                val productDetails = repository.getProductDetails(userid, productId, pageslug)
                this@ProductDetailsViewModel.productDetails.value = productDetails
            } catch (e: NetworkException) {
                // network failures are ignored
            }
        }
    }

    fun getProductVideos(userid: String,storeId: Int) {
        job = CoroutineScope(Dispatchers.Main + parentJob).launch {
            val data = withContext(Dispatchers.IO) { repository.videos(userid,storeId) }
            // setValue must run on the main thread, which holds here because withContext returns
            // to the Main dispatcher.
            videos.value = data
        }
    }

    fun getProductPdf(userid: String,storeId: Int) {
        job = CoroutineScope(Dispatchers.Main + parentJob).launch {
            val data = withContext(Dispatchers.IO) { repository.pdf(userid,storeId) }
            pdf.value = data
        }
    }

    fun addProductToCart(user_id: String, itemId: Int, quantity: Int, option: String,price:Double,discount_price:Double,sellerId:Int,purchaseThroughPoint:Int,isRetailProduct:Int) {
        job = CoroutineScope(Dispatchers.Main + parentJob).launch {
            val data = withContext(Dispatchers.IO) {
                repository.addProductToCart(user_id,itemId,quantity,option,price,discount_price,sellerId,purchaseThroughPoint,isRetailProduct)
            }
            cart.value = data
        }
    }

    fun addtoWishlist(userid:String,productId: Int) {
        job = CoroutineScope(Dispatchers.Main + parentJob).launch {
            val data = withContext(Dispatchers.IO) { repository.addToWishlist(userid,productId) }
            wishlist.value = data
        }
    }


    /**
     * The guest path identifies the shopper by device id, type and token instead of a user id.
     */
    fun guestAddProductToCart(device_id:String,device_type:String, device_token:String,itemId: Int,quantity:Int, option:String,price:Double,discount_price:Double,sellerId:Int,purchaseThroughPoint:Int,isRetailProduct:Int) {
        job = CoroutineScope(Dispatchers.Main + parentJob).launch {
            val data = withContext(Dispatchers.IO) {
                repository.guestAddProductToCart(device_id,device_type,device_token,itemId,quantity,option,price,discount_price,sellerId,purchaseThroughPoint,isRetailProduct)
            }
            cart.value = data
        }
    }

    override fun onCleared() {
        // job is lateinit, and reading it before any launcher assigned it would throw, so it is
        // checked first.
        if (::job.isInitialized) {
            job.cancel()
        }
        // Cancels every launch through their shared parent.
        parentJob.cancel()
    }
}
