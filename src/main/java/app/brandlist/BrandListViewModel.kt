package app.brandlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.shop.ini.webservice.response.brandlist.BrandListResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Publishes the latest response of each brand endpoint through its own LiveData. The value may be
 * null.
 */
class BrandListViewModel(private val repository: ApiServiceHolder) : ViewModel() {

    private var job: Job? = null
    private val parentJob = SupervisorJob()
    private var brandListLiveData: MutableLiveData<BrandListResponse?>? = null
    private var categorywiseBrandListLiveData: MutableLiveData<BrandListResponse?>? = null

    init {
        brandListLiveData = MutableLiveData()
        categorywiseBrandListLiveData = MutableLiveData()
    }

    fun getBrandListLiveData() = brandListLiveData

    fun getCategorywiseBrandListLiveData() = categorywiseBrandListLiveData

    /**
     * Each call overwrites job; every load runs under parentJob so all are cancelled together.
     */
    fun getBrandListDatafromApi(brand_name: String, page: Int, limit: Int) {
        // Loads in the background, then publishes the result on the main thread
        job = CoroutineScope(Dispatchers.Main + parentJob).launch {
            val response = withContext(Dispatchers.IO) {
                repository.apiRequest {
                    BrandListDataWork(repository, brand_name, page, limit).invoke()
                }
            }
            // Setting value directly is allowed because this coroutine runs on Dispatchers.Main.
            brandListLiveData?.value = response
        }
    }

    fun getCategorywiseBrandListData(brandstr: String, page: Int, limit: Int) {
        // Loads in the background, then publishes the result on the main thread
        job = CoroutineScope(Dispatchers.Main + parentJob).launch {
            val response = withContext(Dispatchers.IO) {
                repository.apiRequest {
                    CategorywiseBrandListDataWork(repository, brandstr, page, limit).invoke()
                }
            }
            categorywiseBrandListLiveData?.value = response
        }
    }

    /**
     * Cancels every load started by this view model.
     */
    override fun onCleared() {
        job?.cancel()
        parentJob.cancel()
    }
}
