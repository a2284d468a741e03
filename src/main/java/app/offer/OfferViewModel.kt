/*
 * Holds offer-screen state in LiveData fields and fills them from network calls. addToWishlist and
 * fetchProductCategories each pair a private suspend work object, which sends a call through
 * repository.apiRequest, with a callback that writes the result into a LiveData. Both are launched
 * on the Main-dispatcher scope through IoThenMainCoroutine. searchProducts builds an Algolia
 * filter string and searches asynchronously, handing the results to SearchResultListener.
 * onCleared cancels the last job and then the whole scope.
 */
package app.offer

import app.util.IoThenMainCoroutine
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.JsonObject
import com.algolia.search.saas.Client
import com.algolia.search.saas.Query
import com.shop.ini.webservice.response.category.ProductListCategoryResponse
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class OfferViewModel(
    val repository: ProductRepository,
) : ViewModel() {
    var response= MutableLiveData<JsonObject>()

    /**
     * Holds only the most recent launch, since each call overwrites it; being lateinit, onCleared
     * checks it before cancelling.
     */
    lateinit var job: Job
    /**
     * Cancelling this scope in onCleared stops every coroutine launched from it, not only the one
     * in job.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    var searchResults = MutableLiveData<List<ProductListAlgoliaResponseItem>>()
    var categoryStr = ""

    var message = MutableLiveData<String>()


    var banners = MutableLiveData<HashMap<String, List<String>>>()

    var categories = MutableLiveData<ProductListCategoryResponse>()

    val wishlist = MutableLiveData<JsonObject>()

    var filters: HashMap<String, List<String>>?=null
    var listener: ProductListListener?=null

    fun addToWishlist(userid: String, itemId: Int) {
        val work = AddToWishlistWork(userid, itemId)
        val callback = WishlistCallback()
        // the work runs off the main thread, the callback back on it
        job = scope.launch(block = IoThenMainCoroutine(callback, work, null))
    }

    /**
     * Assigns value directly, which LiveData allows only on the main thread, so it must stay the
     * main-thread half of IoThenMainCoroutine.
     */
    private inner class WishlistCallback() : ((JsonObject) -> Unit) {
        override fun invoke(p1: JsonObject) {
            wishlist.value = p1
        }
    }

    private inner class AddToWishlistWork(private val userId: String, private val itemId: Int) :
        suspend () -> JsonObject {
        override suspend fun invoke(): JsonObject {
            return repository.apiRequest(
                AddToWishlistCall(
                    repository,
                    userId,
                    itemId,
                )::invoke
            )
        }
    }


    fun fetchProductCategories(categoryId: String) {
        val work = ProductCategoriesWork(categoryId)
        val callback = ProductCategoriesCallback()
        job = scope.launch(block = IoThenMainCoroutine(callback, work, null))
    }

    private inner class ProductCategoriesCallback() :
        ((ProductListCategoryResponse) -> Unit) {
        override fun invoke(p1: ProductListCategoryResponse) {
            categories.value = p1
        }
    }

    private inner class ProductCategoriesWork(private var categoryId: String) :
        suspend () -> ProductListCategoryResponse {
        override suspend fun invoke(): ProductListCategoryResponse {
            return repository.apiRequest(
                OfferCategoryCall(
                    repository,
                    categoryId
                )::invoke
            )
        }
    }


    fun searchProducts(
        stamp: Int?,
        query: Query,
        hitsPerPage: Int,
        page: Int,
        productcatQuery: String,
        useDealDiscount: Boolean
    ) {
        // A stamp of 1000 with useDealDiscount true gives "deal_start<=1000 AND deal_end>=1000 AND
        // deal_discount>0", so only deals whose window contains stamp match.
        var filters = if(useDealDiscount) {
            "deal_start<=" + stamp + " AND "+ "deal_end>="+stamp+" AND deal_discount>0"
        } else {
            "deal_start<=" + stamp + " AND "+ "deal_end>="+stamp+" AND discount>0"
        }
        // categories
        filters = "" + filters
        // An empty productcatQuery adds nothing, so the string gets no dangling AND.
        if (productcatQuery != "") {
            filters = filters + " AND " + productcatQuery
        }
        // Appended last, so every search carries these three conditions whatever category text
        // came before.
        filters =
            filters + " AND is_shopini_product=1 AND product_valid_upto >= $stamp AND minprice > 0"
        val client = Client("YOUR_ALGOLIA_APP_ID", "YOUR_ALGOLIA_API_KEY")
        val searchIndex = client.getIndex("shopini_random")
        searchIndex.enableSearchCache(300, 20)
        query.setQuery("*")
        query.set("page", page)
        query.set("hitsPerPage", hitsPerPage)
        query.set("filters", filters)
        // the category strip and the filter groups are read from the answer's facets
        query.setFacets("*")
        // Results arrive later on SearchResultListener, which is given this view model; nothing is
        // returned or stored here.
        searchIndex.searchAsync(query, SearchResultListener(this))
    }

    /**
     * Cancels job only if a launch has happened, then the scope, so no callback writes to LiveData
     * after the view model is cleared.
     */
    override fun onCleared() {
        if (::job.isInitialized)
            job.cancel()
        scope.cancel()
    }

}
