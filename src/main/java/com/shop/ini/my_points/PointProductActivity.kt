package com.shop.ini.my_points

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.PointsCategoryAdapter
import app.adapters.DealsDayListAdapter
import app.adapters.DealsDayFavSellerAdapter
import app.adapters.SimpleProductGridAdapter
import app.dashboard.listeners.DashboardViewModelFactory
import app.dashboard.listeners.HomeViewModel
import app.dashboard.listeners.StringCallback
import app.filter.model.FilterGroup
import app.filter.ui.DealsFilterAdapter
import app.filter.ui.FilterCallback
import app.points.ui.CategoryResponseCallback
import app.points.ui.PointProductBackClickListener
import app.points.ui.ProductListResponseHandler
import app.points.ui.ProductScrollListener
import app.points.ui.ProductSearchResponseHandler
import app.points.ui.ReloadClickListener
import app.points.ui.ResponseMessageCallback
import app.points.ui.WishlistSellersCallback
import app.productlist.ProductListViewModel
import app.productlist.ProductListViewModelFactory
import app.util.AppUtils
import app.util.FileUtils
import app.util.PreferenceUtility
import com.algolia.search.saas.Client
import com.algolia.search.saas.CompletionHandler
import com.algolia.search.saas.Query
import com.shop.ini.R
import com.shop.ini.productList.facetClause
import com.shop.ini.webservice.response.FavSeller.Wishlistsellers
import com.shop.ini.webservice.response.home.Algolia.HomeAlgoliaResponseItem
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

/**
 * One product grid for four lists, chosen by the coming_from extra: "point" (products bought with
 * points), "home_deal" (deals of the day), "home_hour" (hourly deals, timed against the
 * current_server_time extra when given) and "fav_seller" (products of the user's favourite
 * sellers). Products come from the search index page by page as the list is scrolled; the
 * category chips and the filter groups (brand, price range, category) are built from the first
 * answer's facets; the filter sheet narrows and sorts the list.
 */
class PointProductActivity : AppCompatActivity(), KodeinAware, FilterCallback, StringCallback {

    override val kodein by closestKodein()

    private val factory: ProductListViewModelFactory by instance()
    private val homeFactory: DashboardViewModelFactory by instance()

    lateinit var viewModel: ProductListViewModel
    lateinit var homeViewModel: HomeViewModel

    var comingFrom = ""
    var userId = ""
    /** The deal window's time (epoch seconds): the current_server_time extra, else the stored one. */
    var serverTime = ""

    @JvmField var page = 0
    val pageSize = 20
    /** The category chip chosen ("" for all) and its Arabic name. */
    var category = ""
    var nameArabic = ""
    /** The favourite sellers as a search filter, e.g. "(sellerids = 1 OR sellerids = 2)". */
    var sellerId = ""
    var sellerFilter = ""
    var wishlistSellers: MutableList<Wishlistsellers> = ArrayList()
    val labels = ArrayList<String>()

    var firstVisibleItem = 0
    var visibleItemCount = 0
    var totalItemCount = 0

    /** Point products: the hits of the latest page, and all shown. */
    @JvmField var productHits: MutableList<ProductListAlgoliaResponseItem>? = ArrayList()
    val loadedProducts = ArrayList<ProductListAlgoliaResponseItem>()
    /** Deals: the hits of the latest page, and all shown. */
    @JvmField var homeHitsCache: ArrayList<HomeAlgoliaResponseItem>? = ArrayList()
    @JvmField val homeHits = ArrayList<HomeAlgoliaResponseItem>()
    val homeProductsCache: ArrayList<HomeAlgoliaResponseItem>
        get() = homeHits

    /** Top-level categories of the answers, each followed by "@" (the categories request's form). */
    var selectedFacets = ""
    var minPrice = 0.0
    var maxPrice = 0.0
    var firstFilterLoad = true
    /** The category chips are requested once, after the first answer. */
    var loadFilters = true
    var facetMap: HashMap<String, ArrayList<String>>? = HashMap()
    @JvmField var filterGroups: ArrayList<FilterGroup>? = ArrayList()
    val filterList: ArrayList<FilterGroup>?
        get() = filterGroups
    @JvmField var categoryAdapter: PointsCategoryAdapter? = null
    @JvmField var isLoading = false

    /** From the filter sheet: its clauses, each ending in " AND ", and the index of its sort. */
    var filterQuery = ""
    var sortIndex = ""

    private var filterSheet: DealsFilterBottomDialogFragment? = null
    private var productAdapter: SimpleProductGridAdapter? = null
    private var dealsAdapter: RecyclerView.Adapter<*>? = null

    private val viewCache = HashMap<Int, View?>()

    fun findCachedView(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_point_product)
        viewModel = ViewModelProvider(this, factory).get(ProductListViewModel::class.java)
        homeViewModel = ViewModelProvider(this, homeFactory).get(HomeViewModel::class.java)

        comingFrom = intent.getStringExtra(getString(R.string.coming_from)).orEmpty()
        val preferences = PreferenceUtility.getInstance(this)
        if (preferences.getString("IS_LOGGED_IN", "") == "true") {
            userId = preferences.getString("USER_ID", "").orEmpty()
        }
        serverTime = intent.getStringExtra("current_server_time").orEmpty()
        if (serverTime.isEmpty() || serverTime == "null") {
            serverTime = preferences.getString("SERVER_TIMESTAMP", "0").orEmpty()
        }

        findViewById<TextView>(R.id.tvPointProductTitle).text = getString(
            when (comingFrom) {
                "point" -> R.string.point_products
                "home_deal" -> R.string.txt_day_deals
                "fav_seller" -> R.string.fav_seller_product_list
                else -> R.string.hourly_deals
            }
        )
        findViewById<ImageView>(R.id.ivPointProductBack).setOnClickListener(PointProductBackClickListener(this))
        findViewById<View>(R.id.btnPointReload).setOnClickListener(ReloadClickListener(this))
        findViewById<TextView>(R.id.tvPointClearFilter).setOnClickListener { clearFilters() }
        findViewById<RecyclerView>(R.id.rvProduct).layoutManager = GridLayoutManager(this, 2)
        findViewById<NestedScrollView>(R.id.nsvPointProduct).setOnScrollChangeListener(ProductScrollListener(this))

        viewModel.getNewlyArrivedData().observe(this, CategoryResponseCallback(this))
        homeViewModel.wishlistResult.observe(this, ResponseMessageCallback(this))

        if (!AppUtils.helpers.isNetworkAvailable(this)) {
            findViewById<LinearLayout>(R.id.llPointOffline).visibility = View.VISIBLE
            return
        }
        if (comingFrom == "fav_seller") {
            // The sellers come first; their ids make the products' filter.
            homeViewModel.favSellerResult.observe(this, WishlistSellersCallback(this, category))
            findViewById<ProgressBar>(R.id.pbProductPoint).visibility = View.VISIBLE
            homeViewModel.getFavSellerListData(userId)
        } else {
            reload()
        }
    }

    /** Loads the first page of the current list again (after a category or a filter change). */
    fun reload() {
        page = 0
        when (comingFrom) {
            "point" -> loadPointProducts(category)
            "home_deal" -> loadHomeDeals(category)
            "fav_seller" -> loadSellerProducts(category, sellerId)
            else -> loadHourlyDeals(category, nameArabic)
        }
    }

    fun loadPointProducts(category: String) {
        search("shopini_random", "is_available_as_point=1", category, "", ProductListResponseHandler(this))
    }

    fun loadHomeDeals(category: String) {
        search("shopini_deal_random", dealWindow() + " AND deal_type = 0", category, "", ProductSearchResponseHandler(this))
    }

    fun loadHourlyDeals(category: String, nameArabic: String) {
        search("shopini_deal_random", dealWindow() + " AND deal_type = 1", category, nameArabic, ProductSearchResponseHandler(this))
    }

    fun loadSellerProducts(category: String, sellerId: String) {
        this.sellerId = sellerId
        // No favourite sellers: nothing to search for
        if (sellerId.isEmpty() || sellerId == "()") {
            findViewById<ProgressBar>(R.id.pbProductPoint).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rlNoProductAvailable).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rvProduct).visibility = View.GONE
            return
        }
        search("shopini_random", sellerId, category, "", ProductSearchResponseHandler(this))
    }

    private fun dealWindow(): String =
        "deal_start<=$serverTime AND deal_end>=$serverTime AND deal_discount > 0"

    /**
     * One page of the list: the list's own clause, the filter sheet's clauses and the category
     * (the Arabic facet when an Arabic name is given under an Arabic locale). A new category starts
     * again from the first page.
     */
    private fun search(indexName: String, listFilter: String, categoryName: String, categoryArabic: String, handler: CompletionHandler) {
        if (categoryName != category) {
            page = 0
        }
        if (page == 0) {
            loadedProducts.clear()
            homeHits.clear()
            productAdapter?.notifyDataSetChanged()
            dealsAdapter?.notifyDataSetChanged()
        }
        var filters = filterQuery + listFilter
        if (categoryArabic.isNotEmpty() && AppUtils.helpers.isArabicLocale(this)) {
            filters += " AND " + facetClause("hierarchicalCategories_ar.lvl0", listOf(categoryArabic))
        } else if (categoryName.isNotEmpty()) {
            filters += " AND " + facetClause("hierarchicalCategories.lvl0", listOf(categoryName))
        }
        filters += " AND is_shopini_product=1 AND product_valid_upto >= $serverTime AND minprice > 0"

        val client = Client("YOUR_ALGOLIA_APP_ID", "YOUR_ALGOLIA_API_KEY")
        val index = client.getIndex(if (sortIndex.isNotEmpty()) sortIndex else indexName)
        index.enableSearchCache(300, 20)
        val query = Query()
        query.setQuery("")
        query.setFacets("*")
        query.set("page", page)
        query.set("hitsPerPage", pageSize)
        query.set("filters", filters)
        findViewById<ProgressBar>(R.id.pbProductPoint).visibility = View.VISIBLE
        index.searchAsync(query, handler)
    }

    /** Shows the point products of the latest page after those already shown. */
    fun showProductList() {
        findViewById<TextView>(R.id.noitem).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rlNoProductAvailable).visibility = View.GONE
        val list = findViewById<RecyclerView>(R.id.rvProduct)
        list.visibility = View.VISIBLE
        productHits?.let { loadedProducts.addAll(it) }
        if (productAdapter == null) {
            productAdapter = SimpleProductGridAdapter(this, loadedProducts, "point")
            list.adapter = productAdapter
        } else {
            productAdapter!!.notifyDataSetChanged()
        }
    }

    /** Shows the deals of the latest page after those already shown. */
    fun showDealProducts() {
        findViewById<TextView>(R.id.noitem).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rlNoProductAvailable).visibility = View.GONE
        val list = findViewById<RecyclerView>(R.id.rvProduct)
        list.visibility = View.VISIBLE
        homeHitsCache?.let { homeHits.addAll(it) }
        if (dealsAdapter == null) {
            dealsAdapter = if (comingFrom == "fav_seller") {
                DealsDayFavSellerAdapter(homeHits, comingFrom, this, wishlistSellers)
            } else {
                DealsDayListAdapter(homeHits, comingFrom, this)
            }
            list.adapter = dealsAdapter
        } else {
            dealsAdapter!!.notifyDataSetChanged()
        }
    }

    /** Asks for the category chips of the categories the answers hold ("A@B@"). */
    fun loadDeals(categories: String) {
        loadFilters = false
        isLoading = true
        viewModel.fetchNewlyArrivedData(categories)
    }

    /** A filter group was tapped: its sheet opens with the price range chosen so far. */
    override fun onOptionSelected(options: ArrayList<FilterGroup>, position: Int) {
        val group = options[position]
        val priceGroup = options.firstOrNull { it.type == "PriceRange" }
        group.minPriceSelected = priceGroup?.minPriceSelected?.ifEmpty { null } ?: group.minValue
        group.maxPriceSelected = priceGroup?.maxPriceSelected?.ifEmpty { null } ?: group.maxValue
        val sheet = DealsFilterBottomDialogFragment()
        sheet.dealsFilterList = group
        sheet.filterItems = options
        sheet.filterAdapter = this
        sheet.minPriceDefault = minPrice.toString()
        sheet.maxPriceDefault = maxPrice.toString()
        filterSheet = sheet
        sheet.show(supportFragmentManager, "deals_filter")
    }

    override fun onFilterToggled(isOpen: Boolean) {
        findViewById<TextView>(R.id.tvPointClearFilter).visibility = if (isOpen) View.VISIBLE else View.GONE
    }

    /** The filter sheet was applied: its clauses and sort index, the price bounds unchanged. */
    override fun onRangeChanged(id: String, type: String, min: String?, max: String?) {
        filterSheet?.dismiss()
        filterSheet = null
        filterQuery = id
        sortIndex = type
        findViewById<RecyclerView>(R.id.rvFilteroption).adapter?.notifyDataSetChanged()
        reload()
    }

    private fun clearFilters() {
        filterGroups?.forEach { group ->
            group.expanded = false
            group.minPriceSelected = group.minValue
            group.maxPriceSelected = group.maxValue
            group.options.forEach { it.selected = false }
        }
        filterQuery = ""
        sortIndex = ""
        onFilterToggled(false)
        findViewById<RecyclerView>(R.id.rvFilteroption).adapter = DealsFilterAdapter(this, filterGroups, this)
        reload()
    }

    /** A deal's heart was tapped (the row already shows the new state): the server toggles it. */
    override fun onResult(str: String) {
        if (AppUtils.helpers.isNetworkAvailable(this)) {
            homeViewModel.addtoWishlist(userId, str.toInt())
        } else {
            FileUtils.showToast(this, getString(R.string.internet_connection))
        }
    }
}
