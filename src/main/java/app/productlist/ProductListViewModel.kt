package app.productlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.shop.ini.webservice.response.category.ProductListCategoryResponse
import com.shop.ini.webservice.response.productList.BannerProductListResponse
import com.shop.ini.webservice.response.sellerlist.seller_details.SellerDetailsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.google.gson.JsonObject

class ProductListViewModel (
    val repository: ProductListRepository
) : ViewModel() {

    /**
     * Holds only the latest launch; each fetch overwrites it, so earlier jobs are no longer
     * referenced.
     */
    private var job: Job? = null

    //product list by category data
    private val categoryData = MutableLiveData<ProductListCategoryResponse>()
    fun getCategoryData() = categoryData

    //newly arrived banner data
    private val newlyArrivedData = MutableLiveData<ProductListCategoryResponse>()
    fun getNewlyArrivedData() = newlyArrivedData

    //seller page data
    private val sellerDetailsData = MutableLiveData<SellerDetailsResponse>()
    fun getSellerDetailsData() = sellerDetailsData

    //banner data
    private val bannerData = MutableLiveData<BannerProductListResponse>()
    fun getBannerData() = bannerData

    //filter translation fetch
    private val filterTranslationData = MutableLiveData<JsonObject>()
    fun getFilterTranslationData() = filterTranslationData

    //eng filter translation fetch
    private val engFilterTranslationData = MutableLiveData<JsonObject>()
    fun getEngFilterTranslationData() = engFilterTranslationData

    fun fetchNewlyArrivedData (
        categorstr: String
    ) {
        // A new scope on Main, not viewModelScope; the request runs on IO and the result is
        // handled back on Main.
        job = CoroutineScope(Dispatchers.Main).launch {
            val data = withContext(Dispatchers.IO) {
                repository.apiRequest {
                    repository.api.getNewlyArrived(categorstr)
                }
            }
            newlyArrivedData.i(data)
        }
    }

    fun fetchFilterTranslation (
        filter_string: String,
        language: String
    ) {
        // Same pattern as fetchNewlyArrivedData: request on IO, result handled on Main, job
        // reference replaced.
        job = CoroutineScope(Dispatchers.Main).launch {
            val data = withContext(Dispatchers.IO) {
                repository.apiRequest {
                    repository.api.getFilterTranslation(filter_string, language)
                }
            }
            filterTranslationData.i(data)
        }
    }

    fun fetchEngFilterTranslation (
        filter_string: String,
        language: String
    ) {
        // Same pattern again; language is passed through to the English translation call
        // unchanged.
        job = CoroutineScope(Dispatchers.Main).launch {
            val data = withContext(Dispatchers.IO) {
                repository.apiRequest {
                    repository.api.getEngFilterTranslation(filter_string, language)
                }
            }
            engFilterTranslationData.i(data)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels only the job stored last; earlier launches are not reached from here.
        job?.cancel()
    }
}
