/*
 * Shows one seller's products in a grid or list, fetched page by page from an Algolia index with a
 * filter string built from the seller id, the chosen facet values, price, deal window, a server
 * timestamp and an optional top-level category. onCreate reads the seller, category, names and
 * filter data from the intent, gets two view models through Kodein-supplied factories, and calls
 * fetchProducts to request the seller details. Later searches go through fetchFilteredProducts,
 * whose results go to AlgoliaResponseHandler; setupProductList either rebuilds the adapter for
 * page 0 or appends to the cached list. pageIndex, filterMap, priceQuery, dealsOnly and
 * selectedSort are shared by these steps, together with global state in AppUtils and
 * PreferenceUtility. Listener classes receive the activity and call its public members.
 */
package com.shop.ini.sellerlist

import app.sellerlist.*
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.algolia.search.saas.Client
import com.algolia.search.saas.Query
import com.shop.ini.R
import app.adapters.SellerPageCategoryAdapter
import app.adapters.FilterParentAdapter
import app.adapters.SellerProductGridAdapter
import com.shop.ini.brandlist.cart.CartActivity
import com.shop.ini.filter.FilterNewFragment
import app.filter.FilterResultListener
import app.filter.PriceTextSink
import app.network.client.NetworkException
import app.productlist.ProductListViewModel
import app.productlist.ProductListViewModelFactory
import com.shop.ini.search.SearchActivity
import app.util.AppUtils
import app.util.PreferenceUtility
import com.shop.ini.utils.showToast
import com.shop.ini.webservice.response.filter.FilterModel
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem
import org.json.JSONArray
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import kotlin.reflect.KProperty
import app.util.NextResult

/**
 * Receives filter results from FilterNewFragment through FilterResultListener and wishlist index
 * picks through IndexSelectionCallback.
 */
class SellerListAlgoliaDetailsActivity: AppCompatActivity(), KodeinAware, IndexSelectionCallback, FilterResultListener {
    companion object {
        /** Metadata of the delegated properties: 0 is kodein, 1 and 2 the two view model factories. */
        @JvmField
        val propertyRefs: Array<KProperty<Any?>> = arrayOf<KProperty<Any?>>(
            SellerListAlgoliaDetailsActivity::kodein,
            SellerListAlgoliaDetailsActivity::factory,
            SellerListAlgoliaDetailsActivity::factory1
        )
    }

    /**
     * Resolves the nearest Kodein container from the context; the two factories below are resolved
     * lazily from it, so they must not be read before the activity is attached.
     */
    override val kodein by closestKodein()

    private val factory: ProductListViewModelFactory by instance()
    /**
     * Set in onCreate; fetchProducts, selectIndex or the wishlist observer throw
     * UninitializedPropertyAccessException if reached before that.
     */
    private lateinit var sellerViewModel: SellerListViewModel
    private val factory1: SellerListViewModelFactory by instance()
    private lateinit var viewModel: ProductListViewModel
    @JvmField var filterFragment: FilterNewFragment? = null

    /**
     * Name of the Algolia index searched; fetchFilteredProducts opens the index by this name, so a
     * different sort means a different index.
     */
    var selectedSort = "shopini_random"
    /**
     * Maps each visible sort label to an index name; onCreate fills it as a LinkedHashMap, so
     * iteration keeps insertion order.
     */
    var sortMap: MutableMap<String, String> = mutableMapOf()
    /**
     * Set from each search response; setupProductList, resetAndReload and getProductList all throw
     * if they read it before the first response.
     */
    lateinit var productDataList: List<ProductListAlgoliaResponseItem>
    /**
     * The list the grid adapter holds: page 0 makes it the same object as productDataList, and
     * later pages append to it.
     */
    @JvmField var productListCache: MutableList<ProductListAlgoliaResponseItem>? = arrayListOf()
    /**
     * Compared against the text "true"; it holds the IS_LOGGED_IN preference once onCreate has
     * run.
     */
    private var isLoggedIn : String? = ""
    /**
     * Read with toString, so a missing extra becomes the text "null".
     */
    @JvmField var categoryId = ""
    private var productName: String? = null
    @JvmField var productArabicName: String? = null
    @JvmField var isCategoryLoading = true
    /**
     * Zero-based Algolia page; 0 means the next response replaces the list instead of extending
     * it.
     */
    var pageIndex = 0
    lateinit var categoryAdapter: SellerPageCategoryAdapter
    /**
     * true gives a two-column GridLayoutManager, false a vertical LinearLayoutManager.
     */
    @JvmField var isGridView = true
    lateinit var textCartItemCount: TextView
    /**
     * Read once in onCreate by parsing the CART_COUNT preference with toInt, so the badge shows
     * the count at creation time.
     */
    private var cartCount = 0
    var arabic: Boolean = false
    private var sellername: String = ""
    @JvmField var productGridAdapter: SellerProductGridAdapter? = null
    @JvmField var filterType: String = ""
    @JvmField var filterValue: String = ""
    @JvmField var title = ""
    private val mRecent = JSONArray()
    private var filterQuery = ""
    private var brandFilterQuery = ""
    /**
     * Stays "0" for guests; fetchProducts replaces it with the stored USER_ID when logged in.
     */
    private var userId: String? = "0"
    @JvmField var sellerKey = "seller"
    /**
     * -1 means no position chosen; onBackPressed puts it back to -1.
     */
    @JvmField var selectedPosition = -1
    private var filterArabicValues: HashMap<String, List<String>>? = null
    private var filterValues : HashMap<String, List<String>>? = null
    private var filterModel: FilterModel? = null
    @JvmField var totalCount: String = "0"
    @JvmField var minPrice = 0.0
    @JvmField var maxPrice = 0.0
    /**
     * A raw filter fragment appended after " AND " whenever a price filter is active.
     */
    private var priceQuery: String? = null
    var priceTextSink: PriceTextSink? = null
    var selectedFilters: HashMap<String, List<String>>? = null
    /**
     * Facet name to accepted values; each non-empty entry becomes one OR group, and the groups are
     * joined by AND.
     */
    @JvmField var filterMap = HashMap<String, List<String>>()
    /**
     * The SERVER_TIMESTAMP preference, default "0", which deal and validity checks compare against
     * instead of the device clock.
     */
    private var serverTimestamptext = ""
    var scrollPosition = 0
    var lastOffset = 0
    @JvmField var lastSelectedIndex: Int = 0
    @JvmField var brandFabExpanded = false
    @JvmField var sellerId = 0
    private var sellerIdStr = ""
    /**
     * One Query object reused by every search; each fetch overwrites its facets, page, hitsPerPage
     * and filters.
     */
    private var algoliaQuery = Query()
    /**
     * Page size, so page 2 covers hits 40 through 59.
     */
    private val hitsPerPage = 20
    @JvmField var priceFilter = "0"
    var selectedSortIndex = 0

    @JvmField var dealsOnly = false
    /** Item count of the list at the last scroll to the bottom. */
    var itemCount = 0
    /** Top-level categories of the hits, each followed by "@". */
    var categoryPath = ""
    /** Seller header data from sellerinfo: logo, info text, breadcrumb and its depth. */
    @JvmField var sellerLogo: String = ""
    var sellerInfo: String? = ""
    var categoryBreadcrumb: String? = ""
    var categoryLevel: String = "0"
    /** 0 while the first search after the seller details is still to be made. */
    var sellerFlag = 0
    /** Category the first search is restricted to; empty searches all of the seller's products. */
    var defaultSort: String = ""
    val sellerTitle: String
        get() = title

    /** The page a scroll to the bottom asks for next. */
    val nextPage: Int
        get() = pageIndex

    /** The products of the last response. */
    fun filteredProducts(): List<ProductListAlgoliaResponseItem> = productDataList

    /** Searches page [page] with the current filters; page 0 starts the list again. */
    @JvmOverloads
    fun loadProducts(page: Int = 0) {
        pageIndex = page
        // An empty category means no category restriction, so this drops any category chosen
        // through loadProductsByCategory.
        fetchFilteredProducts("")
    }

    /**
     * A null filter is sent as empty; the newly arrived data goes to SellerListCategoryCallback
     * together with the original filter.
     */
    fun loadNewlyArrived(filter: String?) {
        viewModel.fetchNewlyArrivedData(filter ?: "")
        viewModel.newlyArrivedData.observe(this, SellerListCategoryCallback(this, filter))
    }
    /**
     * Requests the seller's details for a category, refreshing userId from preferences first for
     * logged-in users; guests keep "0".
     */
    fun fetchProducts(sellerId: Int, catid: String) {
        if (isLoggedIn.equals("true")) {
            userId = PreferenceUtility.getInstance(this).getString("USER_ID", "").toString()
        }
        if (AppUtils.helpers.isNetworkAvailable(this)) {
            brandprogressBar.visibility = View.VISIBLE
            // userId is never null here: it starts as "0" and is only replaced with a toString
            // result.
            viewModel.getProductListAlgoliaData(userId!!, sellerId, catid)
            // The sellerDetailsData LiveData is passed to NextResult.observe with
            // SellerDetailsCallback as its receiver.
            NextResult.observe(viewModel.sellerDetailsData, this, SellerDetailsCallback(this))
        } else {
            showToast(this, getString(R.string.internet_connection))
        }
    }

    /**
     * Called by FilterNewFragment, which gets this activity as its filterCallback in onCreate; it
     * stores the new price query and facet map and searches again from page 0.
     */
    override fun onFiltersChanged(query: String?, map: Map<String, List<String>>?) {
        if (AppUtils.displayName != "" && AppUtils.languageName != "") {
            llBrandFilterBar.visibility = View.VISIBLE
            updateFilterBar()
        }
        priceQuery = query
        filterMap.toString()
        pageIndex.toString()
        pageIndex = 0
        // The bar's final state follows AppUtils.cartItems: non-empty shows and refreshes it, and
        // null or empty hides it, even if the price check above has just shown it.
        if (AppUtils.cartItems != null && AppUtils.cartItems!!.size > 0) {
            for (i in 0 until AppUtils.cartItems!!.size) {
                for (j in 0 until AppUtils.cartItems!![i].items!!.size) {
                    if (AppUtils.cartItems!![i].items!![j]!!.selected) {
                        break
                    }
                }
            }
            llBrandFilterBar.visibility = View.VISIBLE
            updateFilterBar()
        }else{
            llBrandFilterBar.visibility = View.GONE
        }
        // Replaced with an empty map on every filter change.
        selectedFilters = hashMapOf()
        priceQuery = query
        // Replaces the facet map outright; a null map, or a Map that is not a HashMap, makes this
        // cast throw.
        filterMap = map as HashMap<String, List<String>>
        pageIndex = 0
        filterMap.toString()
        fetchFilteredProducts("")
    }

    /**
     * Builds the Algolia filter string and starts an async search of page pageIndex. Example with
     * sellerId 7 and filterMap {brand=[Acme, Bo's]}: the result begins "sellerids=7 AND
     * ('brand':'Acme' OR \"brand\":\"Bo's\")" before the fixed clauses are added.
     */
    fun fetchFilteredProducts(catQuery: String) {
        brandprogressBar.visibility = View.VISIBLE
        var filter = "sellerids=$sellerId AND "
        // BASE filters
        for ((key, values) in filterMap) {
            if (values.isNotEmpty()) {
                var orFilter = "("
                for (value in values) {
                    // A value containing an apostrophe is wrapped in double quotes so the
                    // apostrophe does not close the quoted value.
                    orFilter += if (value.contains("'")) {
                        "\"$key\":\"$value\" OR "
                    } else {
                        "'$key':'$value' OR "
                    }
                }
                // Removes the trailing " OR " (four characters) left by the loop.
                if (orFilter.endsWith("OR ")) {
                    orFilter = orFilter.substring(0, orFilter.length - 4)
                }
                filter += "$orFilter) AND "
            }
        }
        // Removes the trailing " AND " (five characters); with no facet groups the filter is just
        // "sellerids=N".
        if (filter.endsWith("AND ")) {
            filter = filter.substring(0, filter.length - 5)
        }
        // PRICE filters
        val preferenceUtils = PreferenceUtility.getInstance(this)
        serverTimestamptext = preferenceUtils.getString("SERVER_TIMESTAMP", "0").toString()
        // A deal counts only while the stored server time is within its start and end and its
        // discount is above zero.
        if (dealsOnly) {
            filter += " AND deal_start<=" + serverTimestamptext + " AND deal_end>=" +
                    serverTimestamptext + " AND deal_discount>0"
        }
        // The price clause is added only when both AppUtils.displayName and AppUtils.languageName
        // are non-empty, the same test that decides whether price labels appear in the filter bar.
        if (AppUtils.displayName != "" && AppUtils.languageName != "") {
            filter += " AND " + priceQuery
        }
        // Added to every search: the product flag, validity not yet past the server time, and a
        // positive minprice.
        filter += " AND is_shopini_product=1" +
                " AND product_valid_upto >= " + serverTimestamptext + " AND minprice > 0"

        // PreferenceUtility.selectedIndex of -1 means no new-product filter; any other value is
        // compared with is_new_product.
        if (  PreferenceUtility.selectedIndex != -1) {
            filter += " AND is_new_product=" + PreferenceUtility.selectedIndex
        }
        // Restricts to one top-level category through hierarchicalCategories.lvl0, quoted the same
        // way as the facet values.
        if (catQuery != "") {
            filter += if (catQuery.contains("'")) {
                " AND (\"hierarchicalCategories.lvl0\":\"$catQuery\")"
            } else {
                " AND ('hierarchicalCategories.lvl0':\'$catQuery\')"
            }
        }

        // Algolia search
        val client = Client("YOUR_ALGOLIA_APP_ID", "YOUR_ALGOLIA_API_KEY")
        val index = client.getIndex(selectedSort)
        // Identical searches within 300 seconds can be answered from the client's cache, which
        // holds up to 20 requests.
        index.enableSearchCache(300, 20)
        // "*" asks Algolia for counts of every facet in the response.
        algoliaQuery.setFacets("*")
        algoliaQuery.set("page", pageIndex)
        algoliaQuery.set("hitsPerPage", hitsPerPage)
        algoliaQuery.set("filters", filter)
        // The search runs asynchronously; AlgoliaResponseHandler gets the activity to pass the
        // results back.
        index.searchAsync(algoliaQuery, AlgoliaResponseHandler(this))
    }

    /**
     * Fills the horizontal filter bar with one group per filter key from AppUtils, plus a
     * price-range group when a price filter is active.
     */
    fun updateFilterBar() {
        var dealsQuery9: String? = null
        rvBrandFilterBar.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        if(filterModel?.price != null){
            dealsQuery9 = filterModel?.price.toString()
            dealsQuery9 = dealsQuery9.replace("(price:","").replace(")","")
        }
        dealsQuery9 = filterModel?.original_price?.replace("(price:","")?.replace(")","")

        val startPrice = dealsQuery9?.split("TO")?.toTypedArray()?.get(0)
        val endPrice = dealsQuery9?.split("TO")?.toTypedArray()?.get(1)
        // Price labels put the symbol after the value in Arabic and before it otherwise, as
        // "symbol value" for languageName and "symbol"+displayName with no space.
        var priceQuery: MutableList<String> = ArrayList()
        if(AppUtils.displayName != "" && AppUtils.languageName != "") {
            if (arabic) {
                priceQuery.add("${AppUtils.languageName} ${getString(R.string.price_symbol)}")
                val displayName = AppUtils.displayName
                if (displayName != null) {
                    priceQuery.add("$displayName ${getString(R.string.price_symbol)}")
                }
            } else {
                priceQuery.add("${getString(R.string.price_symbol)} ${AppUtils.languageName}")
                val displayName = AppUtils.displayName
                if (displayName != null) {
                    priceQuery.add(getString(R.string.price_symbol) + displayName)
                }
            }
        }
        // Names and values are copied from the same map, so group i's name matches values i; the
        // price-range name and labels are appended at the same position in both lists.
        val filterAdapter: FilterParentAdapter
        if(arabic) {
            val brandNames: MutableList<String> = ArrayList(AppUtils.productListMap.keys)
            if(AppUtils.displayName != "" && AppUtils.languageName != "") brandNames.add(getString(R.string.price_range))
            val values1: MutableList<List<String>> = ArrayList(AppUtils.productListMap.values)
            if(AppUtils.displayName != "" && AppUtils.languageName != "") values1.add(priceQuery)
            filterAdapter = FilterParentAdapter(this, brandNames as ArrayList<String>, values1 as ArrayList<List<String>>)
        }else{
            val brandNames: MutableList<String> = ArrayList(AppUtils.jsonListMap.keys)
            if(AppUtils.displayName != "" && AppUtils.languageName != "") brandNames.add(getString(R.string.price_range))
            val values1: MutableList<List<String>> = ArrayList(AppUtils.jsonListMap.values)
            if(AppUtils.displayName != "" && AppUtils.languageName != "") values1.add(priceQuery)
            filterAdapter = FilterParentAdapter(this, brandNames as ArrayList<String>, values1 as ArrayList<List<String>>)
        }
        rvBrandFilterBar.adapter = filterAdapter
    }

    /**
     * Page 0 sets up the layout manager and a fresh adapter over the new results; later pages
     * append the results to the adapter's list and notify it.
     */
    fun setupProductList() {
        if (pageIndex == 0) {
            if (isGridView) brandrvProductList.layoutManager = GridLayoutManager(this,2)
            else brandrvProductList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            // The cast does not copy, so the adapter's list and productDataList are one object
            // until productDataList is next assigned.
            productListCache = productDataList as MutableList<ProductListAlgoliaResponseItem>
            productGridAdapter = SellerProductGridAdapter(
                this, productListCache!!, isGridView, "", null, "", null,
                tvBrandListTitle.text.toString(), null, 0
            )
            productGridAdapter!!.notifyDataSetChanged()
            brandrvProductList.adapter = productGridAdapter
        } else {
            if (isGridView) brandrvProductList.layoutManager = GridLayoutManager(this,2)
            else brandrvProductList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            // If a later response assigns a new productDataList, its items are appended to the
            // list object the adapter holds.
            productListCache?.addAll(productDataList)
            productGridAdapter?.notifyDataSetChanged()
        }

    }

    /**
     * Resets global state so the next screen starts without this one's filters: no new-product
     * filter, no cart selections, and no price filter.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        selectedPosition = -1
        PreferenceUtility.selectedIndex = -1
        AppUtils.cartItems!!.clear()
        AppUtils.displayName = ""
        AppUtils.languageName = ""
    }

    /**
     * The layout is set first because the view references below rely on it, and both view models
     * must exist before fetchProducts runs. Without a network connection only a toast is shown: no
     * data is loaded and no listener is attached.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_brand_list_algolia_details)
        filterFragment = FilterNewFragment().apply {
            filterCallback = this@SellerListAlgoliaDetailsActivity
        }
        viewModel = ViewModelProvider(this, factory).get(ProductListViewModel::class.java)
        sellerViewModel = ViewModelProvider(this, factory1).get(SellerListViewModel::class.java)
        isLoggedIn = PreferenceUtility.getInstance(this).getString("IS_LOGGED_IN", "")
        cartCount = PreferenceUtility.getInstance(this).getString("CART_COUNT","0")!!.toInt()
        if (AppUtils.helpers.isNetworkAvailable(this)) {
            try {
                arabic = AppUtils.helpers.isArabicLocale(this)
                categoryId = intent.getStringExtra(getString(R.string.category_id)).toString()
                // Reading the extra through get and toString accepts either an Int or a String id;
                // empty gives 0. A non-numeric id throws, and the catch below then skips the rest
                // of this block, including fetchProducts.
                sellerIdStr = intent.extras?.get(getString(R.string.seller_id))?.toString() ?: ""
                if(sellerIdStr != "") {
                    sellerId = sellerIdStr.toInt()
                } else sellerId = 0
                productName = intent.getStringExtra(getString(R.string.product_name))
                productArabicName = intent.getStringExtra(getString(R.string.product_arabic_name))
                filterModel =
                    intent.getParcelableExtra(getString(R.string.filterData))
                filterValues = intent.getSerializableExtra(getString(R.string.filterValue)) as HashMap<String, List<String>>?
                if(arabic) filterArabicValues = intent.getSerializableExtra(getString(R.string.filterArabicValue)) as HashMap<String, List<String>>?
                priceQuery = intent.getStringExtra("price_query")
                // Intent filter values become filterMap itself. The bar is shown when a filter
                // model exists, when the values are non-empty, or, in Arabic, when the Arabic
                // values are non-empty.
                if(filterValues != null) {
                    filterMap = filterValues as HashMap<String, List<String>>
                    if(filterModel == null){
                        if(filterValues!!.isEmpty()){
                            if(filterArabicValues != null && filterArabicValues!!.isNotEmpty()){
                                llBrandFilterBar.visibility = View.VISIBLE
                                updateFilterBar()
                            }
                        }else {
                            llBrandFilterBar.visibility = View.VISIBLE
                            updateFilterBar()
                        }
                    }else{
                        llBrandFilterBar.visibility = View.VISIBLE
                        updateFilterBar()
                    }
                }
                fetchProducts(sellerId, categoryId)
            }catch (e: Exception){
                e.printStackTrace()
            }
            setSupportActionBar(brandtoolbarProductList)
            // Picks the Arabic or default name by locale; title stays empty when that name is
            // missing.
            if (AppUtils.helpers.isArabicLocale(this)) {
                tvBrandListTitle.text = productArabicName
                tv_sellerInfo.text = productArabicName
                if (productArabicName != null) title = productArabicName!!
            } else {
                tvBrandListTitle.text = productName
                tv_sellerInfo.text = productName
                if (productName != null) title = productName!!
            }
            ivBtnBrandListBack.setOnClickListener(ClearAllClickListener(this))
            // A LinkedHashMap keeps the sort options in the order they are added here.
            sortMap = LinkedHashMap()
            sortMap[if (arabic) "الأحدث" else "Newest"] = "shopini_newest"
            sortMap[if (arabic) "الأكثر اقبالا" else "Popularity"] = "shopini_rating"
            sortMap[if (arabic) "(السعر (الأقل إلى الأعلى" else "Price(Low to high)"] = "shopini_price_asc"
            sortMap[if (arabic) "(السعر  (الأعلى إلى الأقل" else "Price(High to Low)"] = "shopini_price_desc"
            sortMap[if (arabic) "الإسم" else "Name"] = "shopini_name"
            sortMap[if (arabic) "عشوائي" else "Random"] = "shopini_random"
            // Searches start on the random-order index until the user picks another sort.
            selectedSort = "shopini_random"
            selectedSortIndex = if (arabic) 3 else 2

            tv_sellerInfo.setOnClickListener(SellerInfoClickListener(this))
            brandbuttonDeal.setOnClickListener(GridToggleClickListener(this))
            tvBrandFilterClear.setOnClickListener(ClearFilterClickListener(this))
            brandbuttonFilter.setOnClickListener(SellerFilterClickListener(this))
            brandbuttonSort.setOnClickListener(SellerSortClickListener(this))
            brandrlViewType.setOnClickListener(ViewTypeToggleClickListener(this))
            brandframeParent.setOnClickListener(AlgoliaDetailsBackClickListener(this))
            brandfabProductList.setOnClickListener(BrandFabToggleListener(this))
            brandfab1.setOnClickListener(HomeNavClickListener(this))
            brandfab2.setOnClickListener(OfferNavClickListener(this))
            brandfab3.setOnClickListener(CategoriesNavClickListener(this))
            brandfab4.setOnClickListener(CartNavClickListener(this))
            brandfab5.setOnClickListener(ProfileNavClickListener(this))
            // Wishlist results from sellerViewModel, requested through selectIndex, go to
            // ProductListWishlistCallback.
            sellerViewModel.wishlistLiveData.observe(this, ProductListWishlistCallback(this))
            // Scroll changes go to SellerListAlgoliaScrollListener; nextPage and itemCount hold
            // the state it works with.
            brandnvProductList.setOnScrollChangeListener(SellerListAlgoliaScrollListener(this))
        } else showToast(this, getString(R.string.internet_connection))
    }

    // Set the content of options menu
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Clicks on the cart action view go to MenuItemClickListener with the cart item; the badge
        // is hidden at 0 and shows the count otherwise.
        menuInflater.inflate(R.menu.product_list_menu, menu)
        val cartItem = menu.findItem(R.id.action_cart)
        val actionView = cartItem.actionView!!
        val menuItemClickListener = MenuItemClickListener(this, cartItem)
        actionView.setOnClickListener(menuItemClickListener)
        textCartItemCount = actionView.findViewById<View>(R.id.cart_badge) as TextView
        if (cartCount == 0) {
            if (textCartItemCount.visibility != View.GONE) textCartItemCount.visibility = View.GONE
        } else {
            textCartItemCount.text = cartCount.toString()
            if (textCartItemCount.visibility != View.VISIBLE) textCartItemCount.visibility = View.VISIBLE
        }
        return true
    }

    // Handle item clicks in the options menu
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Search opens with empty text. Cart passes city, province and address: stored user values
        // when logged in, and guest city and province with address "0" otherwise. CLEAR_TOP brings
        // an existing CartActivity in the task to the front and finishes the activities above it.
        when (item.itemId) {
            R.id.action_search -> {
                val intent = Intent(this, SearchActivity::class.java)
                intent.putExtra(getString(R.string.search_text), "")
                startActivity(intent)
            }
            R.id.action_noti -> showToast(this, "NOTIFICATION CLICKED")
            R.id.action_cart -> {
                var cityId : String? = ""
                var provinceCode : String? = ""
                var address_Id: String? = ""

                if (isLoggedIn != null && isLoggedIn != "" && isLoggedIn.equals("true")) {
                    cityId = PreferenceUtility.getInstance(this@SellerListAlgoliaDetailsActivity).getUserCityId().toString()
                    provinceCode = PreferenceUtility.getInstance(this@SellerListAlgoliaDetailsActivity).getUserProvinceId().toString()
                    address_Id = PreferenceUtility.getInstance(this@SellerListAlgoliaDetailsActivity).getUserAddressId().toString()
                    val cartIntent = Intent(this@SellerListAlgoliaDetailsActivity, CartActivity::class.java).apply {
                        putExtra(getString(R.string.cityId), cityId)
                        putExtra(getString(R.string.provinceCode), provinceCode)
                        putExtra(getString(R.string.address_info_id), address_Id)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                    startActivity(cartIntent)
                } else {
                    cityId = PreferenceUtility.getInstance(this@SellerListAlgoliaDetailsActivity).getGuestCityId().toString()
                    provinceCode = PreferenceUtility.getInstance(this@SellerListAlgoliaDetailsActivity).getGuestProvinceId().toString()
                    address_Id = "0"
                    val cartIntent = Intent(this@SellerListAlgoliaDetailsActivity, CartActivity::class.java).apply {
                        putExtra(getString(R.string.cityId), cityId)
                        putExtra(getString(R.string.provinceCode), provinceCode)
                        putExtra(getString(R.string.address_info_id), address_Id)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                    startActivity(cartIntent)
                }
            }
        }
        // The superclass result is returned for every item, including the ones handled above.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Hides the dim frame and all five menu buttons, restores the main button icon and marks the
     * menu closed.
     */
    fun collapseFabMenu() {
        brandframeParent.visibility = View.GONE
        brandfab1.visibility = View.INVISIBLE
        brandfab2.visibility = View.INVISIBLE
        brandfab3.visibility = View.INVISIBLE
        brandfab4.visibility = View.INVISIBLE
        brandfab5.visibility = View.INVISIBLE
        brandfabProductList.setImageResource(R.drawable.fab_more_vert_white)
        brandFabExpanded = false
    }


    /**
     * Starts over from page 0 and requests the seller details again rather than running
     * fetchFilteredProducts. Clearing productDataList in place also empties the adapter's list
     * after page 0, because the two are one object; both recyclers drop their pooled views.
     */
    fun resetAndReload() {
        pageIndex = 0
        (productDataList as MutableList<ProductListAlgoliaResponseItem>).clear()
        productListCache?.clear()
        brandrvProductList.recycledViewPool.clear()
        brandrvProdCatist.recycledViewPool.clear()
        if (AppUtils.helpers.isNetworkAvailable(this))  fetchProducts( sellerId, categoryId) else showToast(this, getString(R.string.internet_connection))
    }

    /**
     * Passes the index and userId to addtoWishlist; the result arrives through the
     * wishlistLiveData observer set in onCreate. Only NetworkException is caught.
     */
    override fun selectIndex(index: Int) {
        if (AppUtils.helpers.isNetworkAvailable(this)) {
            try {
                brandprogressBar.visibility = View.VISIBLE
                sellerViewModel.addtoWishlist(userId!!, index)
            } catch (e: NetworkException) {
                e.printStackTrace()
            }
        } else showToast(this, getString(R.string.internet_connection))

    }

    /**
     * Kept for the activity's lifetime and never cleared.
     */
    private val cachedViews = HashMap<Int, View?>()

    /**
     * findViewById with a cache, for the listeners that look views up by id.
     */
    fun findCachedViewById(id: Int): View? {
        // getOrPut treats a stored null as absent, so an id with no view is looked up again on
        // every call.
        return cachedViews.getOrPut(id) { findViewById(id) }
    }

    /** The listeners' other name for findCachedViewById. */
    fun findCachedView(id: Int): View? = findCachedViewById(id)

    /** A tap on the dimmed frame behind the open FAB menu closes the menu. */
    fun onBackClick() {
        collapseFabMenu()
    }

    /** BrandFabToggleListener's name for collapseFabMenu. */
    fun collapseBrandFabs() {
        collapseFabMenu()
    }

    /** The products of the last response (the list resetAndReload clears). */
    fun getProductList(): MutableList<ProductListAlgoliaResponseItem> =
        productDataList as MutableList<ProductListAlgoliaResponseItem>

    /** Searches the seller's products in one top-level category, by its name, from page 0. */
    fun loadProductsByCategory(categoryName: String?) {
        // A null name searches all of the seller's products.
        pageIndex = 0
        fetchFilteredProducts(categoryName ?: "")
    }
}
