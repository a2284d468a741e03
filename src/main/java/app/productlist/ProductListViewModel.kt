/*
 * Holds the LiveData streams a product list screen observes and fills them from repository calls.
 * Each fetch launches a coroutine on the main dispatcher under a shared SupervisorJob, runs the
 * request on the IO dispatcher, then sets the result back on the main thread. Seller details go
 * through sellerDetailsFetch and SellerDetailsHandler instead of a direct setValue. Clearing the
 * view model cancels the parent job, which stops every pending launch.
 */
package app.productlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.shop.ini.webservice.response.category.ProductListCategoryResponse
import com.shop.ini.webservice.response.productList.BannerProductListResponse
import com.shop.ini.webservice.response.sellerlist.seller_details.SellerDetailsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.gson.JsonObject

class ProductListViewModel (
    val repository: ProductListRepository
) : ViewModel() {

    /**
     * Holds only the most recent launch, since each fetch overwrites it, so cancelling it alone
     * reaches just the latest request.
     */
    private var job: Job? = null

    /** Parent of every launch, so all of them can be cancelled together in onCleared. */
    private val parentJob = SupervisorJob()

    //product list by category data
    @JvmField val categoryData = MutableLiveData<ProductListCategoryResponse>()
    fun getCategoryData() = categoryData

    //newly arrived banner data
    @JvmField val newlyArrivedData = MutableLiveData<ProductListCategoryResponse>()
    fun getNewlyArrivedData() = newlyArrivedData

    //seller page data
    @JvmField val sellerDetailsData = MutableLiveData<SellerDetailsResponse>()
    fun getSellerDetailsData() = sellerDetailsData

    //banner data
    @JvmField val bannerData = MutableLiveData<BannerProductListResponse>()
    fun getBannerData() = bannerData

    //filter translation fetch
    @JvmField val filterTranslationData = MutableLiveData<JsonObject>()
    fun getFilterTranslationData() = filterTranslationData

    //eng filter translation fetch
    @JvmField val engFilterTranslationData = MutableLiveData<JsonObject>()
    fun getEngFilterTranslationData() = engFilterTranslationData

    fun fetchNewlyArrivedData (
        categorstr: String
    ) {
        // setValue needs the main thread, which is why the outer scope uses Dispatchers.Main while
        // the network call switches to IO.
        job = CoroutineScope(Dispatchers.Main + parentJob).launch {
            val data = withContext(Dispatchers.IO) {
                repository.apiRequest {
                    repository.api.getNewlyArrived(categorstr)
                }
            }
            newlyArrivedData.setValue(data)
        }
    }

    /**
     * Same flow as fetchEngFilterTranslation but with its own target LiveData, so observers of
     * each stream see only that stream's results.
     */
    fun fetchFilterTranslation (
        filter_string: String,
        language: String
    ) {
        job = CoroutineScope(Dispatchers.Main + parentJob).launch {
            val data = withContext(Dispatchers.IO) {
                repository.apiRequest {
                    repository.api.translateProductFilter(filter_string, language)
                }
            }
            filterTranslationData.setValue(data)
        }
    }

    fun fetchEngFilterTranslation (
        filter_string: String,
        language: String
    ) {
        job = CoroutineScope(Dispatchers.Main + parentJob).launch {
            val data = withContext(Dispatchers.IO) {
                repository.apiRequest {
                    repository.api.translateProductFilter(filter_string, language)
                }
            }
            engFilterTranslationData.setValue(data)
        }
    }

    /**
     * Loads one seller's details for a category (sellerinfo: user_id, id, catid) into
     * sellerDetailsData.
     */
    fun getProductListAlgoliaData(userId: String, sellerId: Int, catId: String) {
        // The fetch result is passed to SellerDetailsHandler, which receives the view model,
        // rather than being set here.
        job = CoroutineScope(Dispatchers.Main + parentJob).launch {
            val data = withContext(Dispatchers.IO) {
                sellerDetailsFetch(this@ProductListViewModel, userId, sellerId, catId)
            }
            SellerDetailsHandler(this@ProductListViewModel).invoke(data)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels every launch through their shared parent.
        job?.cancel()
        parentJob.cancel()
    }
}
