/*
 * Shows one category's products as a grid or list, paged from an Algolia index, with sort, filter,
 * deals and a floating menu. onCreate reads preferences and extras, wires the listener classes
 * (each given this activity), then fetches the category strip and the banners, whose
 * BannerResponseObserver leads on to searchProducts. searchProducts joins fixed conditions, the
 * facet maps, the deals toggle, priceQuery and PreferenceUtility.selectedIndex into one filter
 * string, and searches the index named by selectedSort. showResults then replaces the list on page
 * 0 or appends later pages, and keeps the facets and price bounds for the filter screen. The shown
 * products live in the companion's productList, which the adapters share.
 */
package com.shop.ini.productList

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.TopBannerRowAdapter
import app.adapters.CategoryListAdapter
import app.adapters.FilterParentAdapter
import app.adapters.ProductGridAdapter
import app.filter.PriceTextSink
import app.network.client.NetworkException
import app.productlist.BannerDataLoader
import app.productlist.BannerResponseHandler
import app.productlist.BannerResponseObserver
import app.productlist.CartClickListener
import app.productlist.CategoriesClickListener
import app.productlist.CategoryLoadCallback
import app.productlist.ClearFilterClickListener
import app.productlist.ClearFiltersBackClickListener
import app.productlist.ExpandToggleClickListener
import app.productlist.FabToggleClickListener
import app.productlist.FilterOpenClickListener
import app.productlist.HomeClickListener
import app.productlist.MenuItemClickListener
import app.productlist.NotificationMenuClickListener
import app.productlist.OffersClickListener
import app.productlist.PanelClickListener
import app.productlist.ProductDetailsClickListener
import app.productlist.ProductListResponseCallback
import app.productlist.ProductListScrollListener
import app.productlist.ProductListViewModel
import app.productlist.ProductListViewModelFactory
import app.productlist.ProfileClickListener
import app.productlist.SortDialogClickListener
import app.productlist.SpanSizeLookup
import app.productlist.ViewTypeToggleListener
import app.sellerlist.IndexSelectionCallback
import app.sellerlist.SellerListViewModel
import app.sellerlist.SellerListViewModelFactory
import app.util.AppUtils
import app.util.FileUtils
import app.util.IoThenMainCoroutine
import app.util.PreferenceUtility
import com.algolia.search.saas.AlgoliaException
import com.algolia.search.saas.Client
import com.algolia.search.saas.CompletionHandler
import com.algolia.search.saas.Query
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.shop.ini.R
import com.shop.ini.brandlist.cart.CartActivity
import com.shop.ini.filter.FilterNewFragment
import com.shop.ini.notification.NotificationListActivity
import com.shop.ini.search.SearchActivity
import com.shop.ini.webservice.response.productList.Banner
import com.shop.ini.webservice.response.productList.BannerProductListResponse
import com.shop.ini.webservice.response.productList.Brand
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

/**
 * One category's products. The category strip comes from newlyarrivedappv, the banners,
 * brand bar and category breadcrumb from inner_category_banners_new; once the banners arrive the
 * products are searched in Algolia by the breadcrumb's hierarchical category, the applied filters,
 * the deals toggle and the price range from the filter screen, 20 hits a page.
 */
class ProductListActivity : AppCompatActivity(), KodeinAware, IndexSelectionCallback, app.filter.FilterResultListener {
    /**
     * Kodein finds the nearest container through the activity's context; the two factories below
     * are resolved from it lazily, so they are first read in onCreate when the view models are
     * built.
     */
    override val kodein: Kodein by closestKodein()
    private val factory: ProductListViewModelFactory by instance()
    private val sellerFactory: SellerListViewModelFactory by instance()

    /**
     * Assigned in onCreate before any observer or loader touches it; as a lateinit, reading it
     * earlier throws.
     */
    lateinit var viewModel: ProductListViewModel
    lateinit var sellerViewModel: SellerListViewModel

    // Extras
    @JvmField var categoryId: String = "0"
    /**
     * Used as the title unless the locale is Arabic and categorySlug is non-empty.
     */
    @JvmField var categoryTitle: String? = null
    @JvmField var categorySlug: String? = null
    /** Passed to the category strip's adapter as its row type; it is neither "brand" nor "seller". */
    @JvmField var selectedCategoryId: String = ""
    /** Filters chosen on the filter screen (extra filterValue). */
    @JvmField var appliedFilters: HashMap<String, MutableList<String>> = HashMap()
    /** The filter screen's "(price:min TO max)", or null. */
    var priceQuery: String? = null
    @JvmField var navigationFlag: String? = "false"

    // Banner response state
    var sortKey: String = ""
    var productAdapterHolder: TopBannerRowAdapter? = null
    @JvmField var brands: List<Brand>? = null
    @JvmField var highlightedPosition: Int = -1
    /**
     * -1 means no card is copied; showResults copies a hit only when this is a valid index into
     * the first page's hits.
     */
    @JvmField var topBannerIndex: Int = -1
    /**
     * showResults does that copy only when this is 1 and the grid is shown; the value also goes to
     * ProductGridAdapter.
     */
    @JvmField var layoutMode: Int = 0
    var banners: List<Banner>? = null
    /**
     * Non-empty, like a non-empty brands list, makes the grid use SpanSizeLookup.
     */
    @JvmField var brandFilter: String = ""
    var categoryFilter: String = ""
    /**
     * Returned unchanged by getCategoryLevel.
     */
    var category_level: String = "0"
    var facetLevel: Int = 0
    /**
     * When non-empty it replaces the stored SERVER_TIMESTAMP in every time condition of the search
     * filter.
     */
    var current_server_time: String = ""

    // Search state
    /** Facet filters of the search: the hierarchical category of this list. */
    var filterValues: HashMap<String, List<String>> = HashMap()
    /**
     * Zero-based page sent to the search; loadProducts and onFiltersChanged reset it to 0, and
     * showResults treats 0 as a fresh list and any other value as a page to append.
     */
    var page: Int = 0
    /**
     * With 20 a page, page 2 asks for hits 40 to 59.
     */
    val hitsPerPage: Int = 20
    var isArabic: Boolean = false
    /**
     * Picks a two-column GridLayoutManager or a vertical LinearLayoutManager when page 0 is shown.
     */
    var isGridView: Boolean = true
    var hasResults: Boolean = false
    /**
     * nbHits of the last response as text, "0" when the field is absent.
     */
    @JvmField var totalCount: String? = "0"
    var productAdapter: ProductGridAdapter? = null
    /**
     * When set, receives totalCount after every successful response.
     */
    var viewModelFactoryOwner: PriceTextSink? = null
    /**
     * One Query is reused by every search; page, hitsPerPage, filters and facets are overwritten
     * each time, so anything else set on it stays for later searches.
     */
    var query: Query = Query()

    // Scroll paging (last visible position, visible child count, item count)
    var spanCount: Int = 0
    var unusedPageCounter: Int = 0
    var spanIndex: Int = 0

    // Sort
    var sortOptions: MutableMap<String, String> = LinkedHashMap()
    /**
     * Names the index searched; the default equals the Random entry's value.
     */
    var selectedSort: String = "shopini_random"
    /** Index of the checked sort option. */
    var filterBarSpan: Int = 5

    // Filter screen input
    @JvmField var isFilterLoaded: Boolean = false
    /**
     * Facet name to its value names from the last response with hits, with the category, rating,
     * price and product-group facets left out.
     */
    @JvmField var mapFilerItems: HashMap<String, List<String>> = HashMap()
    /**
     * Bounds from the response's facets_stats.price; they keep their last values when that object
     * is absent.
     */
    @JvmField var minPrice: Double = 0.0
    @JvmField var maxPrice: Double = 0.0
    /**
     * One instance for the activity's life; onCreate registers the activity as its filterCallback.
     */
    @JvmField var filterFragment: FilterNewFragment = FilterNewFragment()

    // Category strip
    @JvmField var isCategoryLoading: Boolean = true
    @JvmField var categoryAdapter: CategoryListAdapter? = null

    // Toggles and menu
    /** Deals only: hits inside their deal period with a deal discount. */
    @JvmField var isExpanded: Boolean = false
    /**
     * Whether the six small floating buttons are showing; closeFabMenu sets it false.
     */
    @JvmField var isFabOpen: Boolean = false
    @JvmField var selectedPosition: Int = -1
    @JvmField var menuItemNoti: MenuItem? = null
    /**
     * Read once in onCreate; the cart badge shows this value each time the menu is built.
     */
    var cartCount: Int = 0
    var userId: String = "0"
    /**
     * Compared with "true"; any other stored value, including empty, counts as a guest.
     */
    var isLoggedIn: String? = ""

    /**
     * Backs findCachedViewById.
     */
    private val cachedViews = HashMap<Int, View?>()

    /**
     * Order matters: view models and preferences first, then extras, toolbar and listeners, then
     * the filter bar, and only then the network loads that feed the observers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_list)
        // The filter screen reports each change of its selection here, to count what it leaves.
        filterFragment.filterCallback = this
        viewModel = ViewModelProvider(this, factory).get(ProductListViewModel::class.java)
        sellerViewModel = ViewModelProvider(this, sellerFactory).get(SellerListViewModel::class.java)
        isLoggedIn = PreferenceUtility.getInstance(this).getString("IS_LOGGED_IN", "")
        // USER_ID is read only for logged-in users; guests keep "0".
        if (isLoggedIn == "true") {
            userId = PreferenceUtility.getInstance(this).getString("USER_ID", "").toString()
        }
        // A missing or non-numeric CART_COUNT gives 0, e.g. "3a" becomes 0.
        cartCount = PreferenceUtility.getInstance(this).getString("CART_COUNT", "0")?.toIntOrNull() ?: 0
        isArabic = AppUtils.helpers.isArabicLocale(this)

        // get(...)?.toString() accepts any extra type, so an Int 42 and a String "42" both become
        // "42"; an absent extra gives "0".
        categoryId = intent.extras?.get(getString(R.string.category_id))?.toString() ?: "0"
        selectedCategoryId = categoryId
        categoryTitle = intent.getStringExtra(getString(R.string.product_name))
        categorySlug = intent.getStringExtra(getString(R.string.product_arabic_name))
        priceQuery = intent.getStringExtra("price_query")
        @Suppress("UNCHECKED_CAST")
        val filters = intent.getSerializableExtra(getString(R.string.filterValue)) as? HashMap<String, MutableList<String>>
        // A missing extra, or one of another type for which as? gives null, leaves the empty map.
        if (filters != null) appliedFilters = filters

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbarProductList))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<TextView>(R.id.tvProductListTitle).text = getCategoryName()
        findViewById<ImageButton>(R.id.ivBtnProductListBack).setOnClickListener(ClearFiltersBackClickListener(this))

        // sortOptions is a LinkedHashMap, so it iterates in this order: Newest, Popularity, the
        // two price orders, Name, Random; each maps a label in the current language to an index
        // name.
        sortOptions[if (isArabic) "الأحدث" else "Newest"] = "shopini_newest"
        sortOptions[if (isArabic) "الأكثر اقبالا" else "Popularity"] = "shopini_rating"
        sortOptions[if (isArabic) "(السعر (الأقل إلى الأعلى" else "Price(Low to high)"] = "shopini_price_asc"
        sortOptions[if (isArabic) "(السعر  (الأعلى إلى الأقل" else "Price(High to Low)"] = "shopini_price_desc"
        sortOptions[if (isArabic) "الإسم" else "Name"] = "shopini_name"
        sortOptions[if (isArabic) "عشوائي" else "Random"] = "shopini_random"

        findViewById<View>(R.id.buttonSort).setOnClickListener(SortDialogClickListener(this))
        findViewById<View>(R.id.buttonFilter).setOnClickListener(FilterOpenClickListener(this))
        findViewById<View>(R.id.buttonDeal).setOnClickListener(ExpandToggleClickListener(this))
        findViewById<View>(R.id.rlViewType).setOnClickListener(ViewTypeToggleListener(this))
        findViewById<View>(R.id.tvFilterClear).setOnClickListener(ClearFilterClickListener(this))
        findViewById<View>(R.id.frameParent).setOnClickListener(PanelClickListener(this))
        findViewById<View>(R.id.fabProductList).setOnClickListener(FabToggleClickListener(this))
        findViewById<View>(R.id.fab1).setOnClickListener(HomeClickListener(this))
        findViewById<View>(R.id.fab2).setOnClickListener(OffersClickListener(this))
        findViewById<View>(R.id.fab3).setOnClickListener(CategoriesClickListener(this))
        findViewById<View>(R.id.fab4).setOnClickListener(CartClickListener(this))
        findViewById<View>(R.id.fab5).setOnClickListener(ProfileClickListener(this))
        findViewById<View>(R.id.fab6).setOnClickListener(ProductDetailsClickListener(this))
        findViewById<NestedScrollView>(R.id.nvProductList).setOnScrollChangeListener(ProductListScrollListener(this))
        // Replies to the wishlist call made in selectIndex arrive through this observer.
        sellerViewModel.wishlistLiveData.observe(this, ProductListResponseCallback(this))

        // A list opened with filters or a price range shows its chips at once.
        if (appliedFilters.isNotEmpty() || priceQuery != null) {
            setupFilterBar()
        }

        if (AppUtils.helpers.isNetworkAvailable(this)) {
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            // Category strip
            viewModel.fetchNewlyArrivedData(categoryId)
            // LiveData hands its latest value to an observer added after the fetch, so registering
            // it second does not lose a quick result.
            viewModel.newlyArrivedData.observe(this, CategoryLoadCallback(this, categoryId))
            // Banners; their observer starts the product search
            viewModel.bannerData.observe(this, BannerResponseObserver(this))
            loadBanners()
        } else {
            FileUtils.showToast(this, getString(R.string.internet_connection))
        }
    }

    private fun loadBanners() {
        val handler = BannerResponseHandler(viewModel)
        // A non-numeric categoryId is sent as 0.
        val loader = BannerDataLoader(viewModel, categoryId.toIntOrNull() ?: 0, userId)
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // One lambda wraps the loader and the other the handler; both go to
                // IoThenMainCoroutine.
                IoThenMainCoroutine({ response: BannerProductListResponse -> handler.invoke(response) }, { loader.invoke() })
            } catch (e: NetworkException) {
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                FileUtils.showToast(this@ProductListActivity, e.message ?: getString(R.string.internet_connection))
            }
        }
    }

    /** Shows the applied filters (and the price range) as chips above the list. */
    fun setupFilterBar() {
        findViewById<View>(R.id.llFilterBar).visibility = View.VISIBLE
        // Keys and values come from the same HashMap, so position i of each list belongs to the
        // same facet.
        val keys = ArrayList<String>(appliedFilters.keys)
        val values = ArrayList<List<String>>(appliedFilters.values)
        // The price range becomes the last chip: "(price:10 TO 50)" shows as "10 TO 50" under the
        // price range label.
        priceQuery?.let {
            keys.add(getString(R.string.price_range))
            values.add(listOf(it.replace("(price:", "").replace(")", "")))
        }
        val bar = findViewById<RecyclerView>(R.id.rvFilterBar)
        bar.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        bar.adapter = FilterParentAdapter(this, keys, values)
    }

    /** The breadcrumb depth decided by the banner response ("0" for a top-level category). */
    fun getCategoryLevel(): String = category_level

    /** The list's title in the current language. */
    fun getCategoryName(): String {
        val name = if (isArabic && !categorySlug.isNullOrEmpty()) categorySlug else categoryTitle
        return name ?: ""
    }

    /** Starts again from page 0 with the current filters. */
    fun loadProducts() {
        page = 0
        // The bar is only hidden here, never shown; setupFilterBar is what shows it.
        if (appliedFilters.isEmpty() && priceQuery == null) {
            findViewById<View>(R.id.llFilterBar).visibility = View.GONE
        }
        searchProducts(filterValues)
    }

    /** After a new sort: drops the shown products and starts again from page 0. */
    fun reloadProducts() {
        // Emptying the shared list and the pool keeps old rows from being reused while the new
        // first page loads.
        productList?.clear()
        findViewById<RecyclerView>(R.id.rvProductList).recycledViewPool.clear()
        loadProducts()
    }

    fun searchProducts(filters: HashMap<String, List<String>>) {
        // Offline: the spinner is hidden and no search is sent.
        if (!AppUtils.helpers.isNetworkAvailable(this)) {
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            FileUtils.showToast(this, getString(R.string.internet_connection))
            return
        }
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        // The same timestamp serves the validity and the deal conditions; without a server time it
        // is the stored SERVER_TIMESTAMP, or "0" if that was never stored.
        val serverTimestamp = if (current_server_time != "") current_server_time
        else PreferenceUtility.getInstance(this).getString("SERVER_TIMESTAMP", "0").toString()

        // Conditions every search carries: positive price and minprice, is_shopini_product=1, and
        // still valid at the timestamp.
        var filterQuery = "price > 0 AND is_shopini_product=1 AND product_valid_upto >= $serverTimestamp AND minprice > 0"
        // Category facets come first, then the applied ones; for {brandname:[A,B], color:[]}
        // facetGroups adds " AND ('brandname':'A' OR 'brandname':'B')" and skips color. A facet
        // present in both maps is added as two groups, both ANDed.
        filterQuery += facetGroups(filters) + facetGroups(appliedFilters)
        // Deals toggle: only hits whose deal period spans the timestamp and whose deal_discount is
        // positive.
        if (isExpanded) {
            filterQuery += " AND deal_start<=$serverTimestamp AND deal_end>=$serverTimestamp AND deal_discount>0"
        }
        // Appended as given, e.g. " AND (price:10 TO 50)".
        priceQuery?.let { filterQuery += " AND $it" }
        // -1 leaves this condition out; any other value is compared with is_new_product.
        if (PreferenceUtility.selectedIndex != -1) {
            filterQuery += " AND is_new_product=" + PreferenceUtility.selectedIndex
        }

        // Each sort option is its own index, so changing selectedSort changes which index is
        // searched rather than a query parameter.
        val index = Client("YOUR_ALGOLIA_APP_ID", "YOUR_ALGOLIA_API_KEY").getIndex(selectedSort)
        // Repeated identical queries are answered from a local cache for 300 seconds, keeping at
        // most 20 requests.
        index.enableSearchCache(300, 20)
        // "*" asks for every facet; showResults turns them into the filter screen's options.
        query.setFacets("*")
        query.set("page", page)
        query.set("hitsPerPage", hitsPerPage)
        query.set("filters", filterQuery)
        index.searchAsync(query, object : CompletionHandler {
            override fun requestCompleted(content: JSONObject?, error: AlgoliaException?) {
                showResults(content, error)
            }
        })
    }

    private fun showResults(content: JSONObject?, error: AlgoliaException?) {
        // The spinner is hidden on success and failure alike.
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
        // No content: the error's message is shown if there is one, and the list is left as it
        // was.
        if (content == null) {
            error?.message?.let { FileUtils.showToast(this, it) }
            return
        }
        // A response without hits is read as an empty array.
        val hits = content.optJSONArray("hits")?.toString() ?: "[]"
        val items: MutableList<ProductListAlgoliaResponseItem> =
            Gson().fromJson(hits, object : TypeToken<MutableList<ProductListAlgoliaResponseItem>>() {}.type)
        totalCount = content.optInt("nbHits", 0).toString()
        viewModelFactoryOwner?.updatePriceText(totalCount ?: "0")

        val rv = findViewById<RecyclerView>(R.id.rvProductList)
        if (page == 0) {
            // Only page 0 chooses between the empty view and the list; later pages never change
            // it.
            hasResults = items.isNotEmpty()
            findViewById<RelativeLayout>(R.id.rlNoPlist).visibility = if (hasResults) View.GONE else View.VISIBLE
            rv.visibility = if (hasResults) View.VISIBLE else View.GONE
            // the grid's brand strip takes the card at topBannerIndex: a copy of that product
            // follows it, as the adapter keeps one after its banner rows
            if (isGridView && layoutMode == 1 && topBannerIndex in items.indices) {
                // Example: topBannerIndex 3 and 20 hits give 21 items, items 3 and 4 being the
                // same product; -1 or an index past the hits adds nothing.
                items.add(topBannerIndex + 1, items[topBannerIndex])
            }
            // The page-0 list becomes the shared companion list the new adapter reads, and
            // isFirstLoad is reset so the adapter inserts its one-time row again.
            productList = items
            isFirstLoad = true
            if (isGridView) {
                // Two columns; SpanSizeLookup is set only when there is a brand filter or brands.
                val layoutManager = GridLayoutManager(this, 2)
                if (brandFilter != "" || !brands.isNullOrEmpty()) {
                    layoutManager.spanSizeLookup = SpanSizeLookup(this)
                }
                rv.layoutManager = layoutManager
            } else {
                rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            }
            // A new adapter is built for every first page, carrying the banner state gathered from
            // the banner response.
            productAdapter = ProductGridAdapter(this, productList!!, isGridView, brandFilter, brands, sortKey, banners, getCategoryName(), topBannerIndex, layoutMode)
            rv.adapter = productAdapter
        } else {
            // Later pages are appended to the shared list and every row is redrawn; if productList
            // or productAdapter is null, nothing of this page is shown.
            productList?.addAll(items)
            productAdapter?.notifyDataSetChanged()
        }

        // Facets offered on the filter screen, with their values (counts dropped)
        val facets = content.optJSONObject("facets")
        // Facets are read only when this page has hits, so an empty page keeps the previous filter
        // options and price bounds.
        if (facets != null && items.isNotEmpty()) {
            val excluded = setOf(
                "hierarchicalCategories.lvl0", "hierarchicalCategories.lvl1",
                "hierarchicalCategories.lvl2", "hierarchicalCategories.lvl3",
                "hierarchicalCategories_ar.lvl0", "hierarchicalCategories_ar.lvl1",
                "hierarchicalCategories_ar.lvl2", "hierarchicalCategories_ar.lvl3",
                "categories_ar", "ratings", "minprice", "price", "product_groups", "product_groups_ar"
            )
            val map = HashMap<String, List<String>>()
            for (key in facets.keys()) {
                val value = facets.optJSONObject(key)
                if (key !in excluded && value != null) {
                    // Only value names are kept: {"brandname":{"A":12,"B":3}} becomes brandname to
                    // [A, B].
                    map[key] = value.keys().asSequence().toList()
                }
            }
            mapFilerItems = map
            isFilterLoaded = true
            val price = content.optJSONObject("facets_stats")?.optJSONObject("price")
            if (price != null) {
                minPrice = price.optDouble("min", 0.0)
                maxPrice = price.optDouble("max", 0.0)
            }
        }
    }

    /**
     * The index goes to the wishlist call with the current userId, "0" for guests; the reply comes
     * through the wishlistLiveData observer set in onCreate.
     */
    override fun selectIndex(index: Int) {
        if (AppUtils.helpers.isNetworkAvailable(this)) {
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
            sellerViewModel.addtoWishlist(userId, index)
        } else {
            FileUtils.showToast(this, getString(R.string.internet_connection))
        }
    }

    fun closeFabMenu() {
        // INVISIBLE rather than GONE keeps the buttons' space in the layout.
        findViewById<View>(R.id.frameParent).visibility = View.GONE
        for (id in intArrayOf(R.id.fab1, R.id.fab2, R.id.fab3, R.id.fab4, R.id.fab5, R.id.fab6)) {
            findViewById<View>(id).visibility = View.INVISIBLE
        }
        findViewById<FloatingActionButton>(R.id.fabProductList).setImageResource(R.drawable.fab_more_vert_white)
        isFabOpen = false
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.product_list_menu, menu)
        // Kept in a field; its action view opens the notifications through
        // NotificationMenuClickListener.
        menuItemNoti = menu.findItem(R.id.action_noti)
        menuItemNoti?.actionView?.setOnClickListener(NotificationMenuClickListener(this))
        val cartItem = menu.findItem(R.id.action_cart)
        val actionView = cartItem.actionView
        // A cart item without an action view gets no listener and no badge.
        if (actionView != null) {
            actionView.setOnClickListener(MenuItemClickListener(this, cartItem))
            val badge = actionView.findViewById<TextView>(R.id.cart_badge)
            if (badge != null) {
                badge.text = cartCount.toString()
                // The badge shows the count and is hidden at 0.
                badge.visibility = if (cartCount == 0) View.GONE else View.VISIBLE
            }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_cart -> {
                val prefs = PreferenceUtility.getInstance(this)
                val i = Intent(this, CartActivity::class.java)
                // Guests send their guest city and province, with address id "0".
                if (isLoggedIn == "true") {
                    i.putExtra(getString(R.string.cityId), prefs.getUserCityId().toString())
                    i.putExtra(getString(R.string.provinceCode), prefs.getUserProvinceId().toString())
                    i.putExtra(getString(R.string.address_info_id), prefs.getUserAddressId().toString())
                } else {
                    i.putExtra(getString(R.string.cityId), prefs.getGuestCityId().toString())
                    i.putExtra(getString(R.string.provinceCode), prefs.getGuestProvinceId().toString())
                    i.putExtra(getString(R.string.address_info_id), "0")
                }
                // With CLEAR_TOP, an existing CartActivity in the task comes forward and the
                // activities above it are finished.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(i)
            }
            R.id.action_noti -> startActivity(Intent(this, NotificationListActivity::class.java))
            R.id.action_search -> {
                val i = Intent(this, SearchActivity::class.java)
                // Opens search with an empty text.
                i.putExtra(getString(R.string.search_text), "")
                startActivity(i)
            }
        }
        // The chosen screen is started first; the default handling then gives the return value.
        return super.onOptionsItemSelected(item)
    }

    /**
     * The filter screen's selection changed: it joins the list's own category facet, and the list
     * searches again from the first page, so the list and the screen's count show what it leaves.
     * Applying it opens the list anew.
     */
    override fun onFiltersChanged(priceRange: String?, filters: Map<String, List<String>>?) {
        // putAll replaces each facet sent and keeps those not sent, so a facet leaves the filter
        // only when its list comes back empty, which facetGroups skips. Example: {cat:[X]} plus
        // {brandname:[A]} holds both; a later brandname:[] drops the brand group. A null map
        // changes nothing.
        filterValues.putAll(filters ?: emptyMap())
        // An untouched price slider sends the range without numbers, "(price: TO )", which sets none
        priceQuery = priceRange?.takeIf { it.any(Char::isDigit) }
        // Starting at page 0 makes showResults rebuild the list, and its totalCount reaches
        // viewModelFactoryOwner.
        page = 0
        searchProducts(filterValues)
    }

    /**
     * findViewById with a cache, for the listeners that look views up by id.
     */
    fun findCachedViewById(id: Int): View? {
        // getOrPut stores a view once found; a null lookup is not kept and is tried again on the
        // next call.
        return cachedViews.getOrPut(id) { findViewById(id) }
    }

    /**
     * Static, so the list and the flag outlive any one activity instance and are shared with the
     * adapters.
     */
    companion object {
        /** The products shown, shared with the list adapters. */
        @JvmField var productList: MutableList<ProductListAlgoliaResponseItem>? = null

        /** True until an adapter has inserted its one-time row (e.g. the brand bar). */
        @JvmField var isFirstLoad: Boolean = true
    }
}

/** 'key':'v1' OR 'key':'v2'; a value holding a single quote is put in double quotes. */
internal fun facetClause(key: String, values: List<String>): String =
    values.joinToString(" OR ") { value ->
        if (value.contains("'")) "\"$key\":\"$value\"" else "'$key':'$value'"
    }

/** One OR group per facet that has values: " AND ('brandname':'A' OR 'brandname':'B')". */
internal fun facetGroups(filters: Map<String, List<String>>): String =
    filters.entries.filter { it.value.isNotEmpty() }.joinToString("") { " AND (" + facetClause(it.key, it.value) + ")" }
