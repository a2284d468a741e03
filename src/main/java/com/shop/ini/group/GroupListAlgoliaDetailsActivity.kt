/*
 * Shows a paged product list for one product group, fetched from an Algolia index, with a filter
 * bar, sort options, a grid or list toggle, a floating navigation menu and a cart badge. onCreate
 * reads the login state, cart count and intent extras, builds the filter bar and starts the first
 * search through loadProducts, whose results go to ProductSearchResponseHandler.
 * refreshProductList then either rebuilds the adapter for page 0 or appends productItems to
 * displayedItems for later pages. The separate listener classes each receive this activity and
 * work through its public fields, such as pageNumber, selectedFilters, isGridView and
 * isFabMenuOpen, and through methods such as resetProducts and hideFabMenu. Filter changes arrive
 * through onFiltersChanged. Wishlist additions go through sellerViewModel, whose LiveData is
 * observed by ProductDataCallback.
 */
package com.shop.ini.group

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
import app.adapters.FilterParentAdapter
import app.adapters.ProductListAdapter
import com.shop.ini.brandlist.cart.CartActivity
import com.shop.ini.filter.FilterNewFragment
import com.shop.ini.productList.facetGroups
import app.filter.FilterResultListener
import app.group.listing.CartNavClickListener
import app.group.listing.CategoriesNavClickListener
import app.group.listing.ClearBrandFilterClickListener
import app.group.listing.ClearFiltersClickListener
import app.group.listing.FilterToggleClickListener
import app.group.listing.FabCollapseClickListener
import app.group.listing.FabToggleClickListener
import app.group.listing.HomeNavClickListener
import app.group.listing.MenuItemClickListener
import app.group.listing.NoOpClickListener
import app.group.listing.OfferNavClickListener
import app.group.listing.ProductDataCallback
import app.group.listing.ProductScrollListener
import app.group.listing.ProductSearchResponseHandler
import app.group.listing.ProfileNavClickListener
import app.group.listing.SortOptionsClickListener
import app.group.listing.ViewTypeToggleClickListener
import app.network.client.NetworkException
import app.productlist.ProductListViewModel
import app.productlist.ProductListViewModelFactory
import com.shop.ini.search.SearchActivity
import app.sellerlist.IndexSelectionCallback
import app.sellerlist.SellerListViewModel
import app.sellerlist.SellerListViewModelFactory
import app.util.AppUtils
import app.util.FileUtils
import app.util.PreferenceUtility
import com.shop.ini.webservice.response.filter.FilterModel
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.TreeMap
import org.json.JSONArray
import kotlin.reflect.KProperty

class GroupListAlgoliaDetailsActivity : AppCompatActivity(), KodeinAware,
    IndexSelectionCallback, FilterResultListener {
    /**
     * Set only in onCreate, and only when the network is available; it picks the sort labels, the
     * Arabic filter map and the placement of the price symbol.
     */
    var isArabic = false
    lateinit var textCartItemCount: TextView
    var cartCount = 0
    var productName: String? = null
    var productArabicName: String? = null
    var algoliaFilterQuery = ""
    @JvmField var isLoading = false
    var serverTimestamp = ""
    /**
     * Zero-based Algolia page. 0 makes refreshProductList rebuild the adapter instead of
     * appending; resetProducts and onFiltersChanged set it back to 0.
     */
    @JvmField var pageNumber = 0
    /**
     * Page n covers hits 10n to 10n+9, so page 2 asks for hits 20 to 29.
     */
    val hitsPerPage = 10
    /**
     * Only the exact, case-sensitive value "true" counts as logged in; "", null and "True" are all
     * treated as a guest.
     */
    var loginStatus: String? = ""
    /**
     * Stays "0" for guests and is the user id passed to addtoWishlist in selectIndex.
     */
    var userId = "0"
    @JvmField var isGridView = true
    @JvmField var isFabMenuOpen = false
    var sortOrder = 0
    var filterCount = 0
    var sortIndex = 0
    var filterModel: FilterModel? = null
    /**
     * After a page-0 refresh, displayedItems is this same list object, not a copy.
     */
    @JvmField var productItems: MutableList<ProductListAlgoliaResponseItem>? = null
    @JvmField var productAdapter: ProductListAdapter? = null
    var sortOptions: MutableMap<String, String> = LinkedHashMap()
    /**
     * Maps each facet name to its chosen values and is turned into filter clauses by facetGroups
     * in loadProducts; onCreate replaces it with the intent map and onFiltersChanged with the
     * callback's map.
     */
    @JvmField var selectedFilters: HashMap<String, MutableList<String>> = HashMap()
    private var dealLabels = JSONArray()
    private var dealCounts = TreeMap<String, String>()
    @JvmField var displayedItems: MutableList<ProductListAlgoliaResponseItem>? = ArrayList()
    /**
     * The raw intent extras. setupFilterBar reads these, not selectedFilters, so the bar shows
     * what the intent passed in.
     */
    var filterValues: HashMap<String, MutableList<String>>? = null
    var filterArabicValues: HashMap<String, MutableList<String>>? = null
    var filterFragment: FilterNewFragment? = null
    /**
     * 3 for Arabic and 2 otherwise; refreshProductList always uses a fixed 2-column grid.
     */
    var spanCountArabic: Int = 0
    /**
     * Resolved lazily from kodein on first use, which happens in onCreate after super.onCreate.
     */
    private val factory: ProductListViewModelFactory by instance()
    lateinit var sellerViewModel: SellerListViewModel
    private val factory1: SellerListViewModelFactory by instance()
    override val kodein by closestKodein()
    @JvmField var brandName:String?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group)
        // Creates the product list view model scoped to this activity
        ViewModelProvider(this, factory).get(ProductListViewModel::class.java)
        sellerViewModel = ViewModelProvider(this, factory1).get(SellerListViewModel::class.java)

        // getInstance is called with a safe call, so a null instance leaves loginStatus null,
        // which the equals check below treats as not logged in.
        loginStatus = PreferenceUtility.getInstance(this)?.getString("IS_LOGGED_IN", "")
        // The callback must be set before the fragment reports results, or onFiltersChanged would
        // not be reached.
        filterFragment=FilterNewFragment()
        filterFragment!!.filterCallback = this
        if (loginStatus.equals("true", ignoreCase = false)) {
            userId=PreferenceUtility.getInstance(this)?.getString("USER_ID", "").toString()
        }
        // Throws NumberFormatException if the stored value is not an integer; the "0" default
        // covers a missing key.
        cartCount = Integer.parseInt(PreferenceUtility.getInstance(this)?.getString("CART_COUNT", "0")!!)
        val helpers = AppUtils.helpers
        val networkAvailable = helpers.isNetworkAvailable(this)
        // Offline, only the toast runs: no title, toolbar, listeners or search are set up.
        if (networkAvailable) {
            isArabic = helpers.isArabicLocale(this)
            productName = intent.getStringExtra(getString(R.string.product_name))
            productArabicName = intent.getStringExtra(getString(R.string.product_arabic_name))
            filterModel=intent.getParcelableExtra(getString(R.string.filterData))
            // An unchecked cast: a missing extra stays null, and an extra of another type throws
            // ClassCastException.
            filterValues=intent.getSerializableExtra(getString(R.string.filterValue)) as HashMap<String, MutableList<String>>?
            if(isArabic){
                filterArabicValues=intent.getSerializableExtra(getString(R.string.filterArabicValue)) as HashMap<String, MutableList<String>>?
            }
            // With a filterModel the bar is always shown; without one it is shown only if either
            // value map has at least one entry.
            if (filterValues!= null) {
                selectedFilters=filterValues!!
                if(filterModel==null){
                    if (!filterValues!!.isEmpty()||(filterArabicValues!=null&&!filterArabicValues!!.isEmpty())) {
                        llBrandFilterBar.visibility = View.VISIBLE
                        setupFilterBar()
                    }
                }else{
                    llBrandFilterBar.visibility = View.VISIBLE
                    setupFilterBar()
                }

            }
            // The first search runs with pageNumber 0 and the filters just copied from the intent.
            if (productName != null) {loadProducts(productName!!)
            }
            setSupportActionBar(brandtoolbarProductList)
            tvGroupTitle.text = if (helpers.isArabicLocale(this)) {
                productArabicName
            } else {
                productName
            }
            // The back button gets ClearFiltersClickListener, which receives this activity.
            ivBtnGroupBack.setOnClickListener(ClearFiltersClickListener(this))
            rlBrandBottomView.visibility = View.GONE
            frameFab.visibility = View.GONE
            // This replaces the map set at declaration with a fresh LinkedHashMap, so iteration
            // follows the insertion order below.
            sortOptions = LinkedHashMap<String, String>()
            // Keys are the labels shown to the user and values are identifiers of the same form as
            // the index name used in loadProducts.
            sortOptions[if (isArabic) "الأحدث" else "Newest"] = "shopini_newest"
            sortOptions[if (isArabic) "الأكثر اقبالا" else "Popularity"] = "shopini_rating"
            sortOptions[if (isArabic) "(السعر (الأقل إلى الأعلى" else "Price(Low to high)"] = "shopini_price_asc"
            sortOptions[if (isArabic) "(السعر  (الأعلى إلى الأقل" else "Price(High to Low)"] = "shopini_price_desc"
            sortOptions[if (isArabic) "الإسم" else "Name"] = "shopini_name"
            sortOptions[if (isArabic) "عشوائي" else "Random"] = "shopini_random"
            spanCountArabic = if(isArabic) 3 else 2
            // The deal button gets the filter toggle listener, while the filter button gets a
            // no-op listener.
            brandbuttonDeal.setOnClickListener(FilterToggleClickListener(this))
            tvBrandFilterClear.setOnClickListener(ClearBrandFilterClickListener(this))
            brandbuttonFilter.setOnClickListener(NoOpClickListener(this))
            brandbuttonSort.setOnClickListener(SortOptionsClickListener(this))
            brandrlViewType.setOnClickListener(ViewTypeToggleClickListener(this))
            brandframeParent.setOnClickListener(FabCollapseClickListener(this))
            brandfabProductList.setOnClickListener(FabToggleClickListener(this))
            brandfab1.setOnClickListener(HomeNavClickListener(this))
            brandfab2.setOnClickListener(OfferNavClickListener(this))
            brandfab3.setOnClickListener(CategoriesNavClickListener(this))
            brandfab4.setOnClickListener(CartNavClickListener(this))
            brandfab5.setOnClickListener(ProfileNavClickListener(this))
            // Scroll changes of the product scroll view go to ProductScrollListener, which
            // receives the activity and so can reach pageNumber, isLoading and loadProducts.
            brandnvProductList.setOnScrollChangeListener(ProductScrollListener(this))

            // The observer is bound to this activity's lifecycle, so it only gets wishlist results
            // while the activity is started.
            sellerViewModel.wishlistLiveData.observe(this, ProductDataCallback(this))
        } else {
            FileUtils.showToast(this, getString(R.string.internet_connection))
        }
    }
    /**
     * Builds the Algolia filter and starts an async search. For example, group "Shoes" with
     * timestamp 1700 gives product_groups:"Shoes" AND is_shopini_product=1 AND product_valid_upto
     * >= 1700 AND minprice > 0, followed by whatever facetGroups adds.
     */
    fun loadProducts(mparamnameEng: String) {
        serverTimestamp = PreferenceUtility.getInstance(this)?.getString("SERVER_TIMESTAMP","0").toString()
        // The filter is rebuilt from scratch on every call, so clauses never pile up across pages.
        algoliaFilterQuery = "product_groups:\"$mparamnameEng\""
        if (AppUtils.helpers.isNetworkAvailable(this)) {
            algoliaFilterQuery = "$algoliaFilterQuery AND is_shopini_product=1 AND product_valid_upto >= $serverTimestamp AND minprice > 0"
            algoliaFilterQuery += facetGroups(selectedFilters)
            val query = Query()
            val index = Client("YOUR_ALGOLIA_APP_ID", "YOUR_ALGOLIA_API_KEY").getIndex("shopini_name")
            // Algolia client caching: results are kept for 300 seconds, up to 20 requests, for
            // this index object.
            index.enableSearchCache(300, 20)
            query.setQuery("*")
            // Sends the current page and page size, so the caller must set pageNumber before
            // calling.
            query.set("page", pageNumber)
            query.set("hitsPerPage", hitsPerPage)
            query.set("filters", algoliaFilterQuery)
            brandprogressBar.visibility = View.VISIBLE
            // The handler receives this activity; the results are not applied here.
            index.searchAsync(query, ProductSearchResponseHandler(this))
        } else {
            brandprogressBar.visibility = View.GONE
            FileUtils.showToast(this, getString(R.string.internet_connection))
        }
    }
    /**
     * For page 0 it sets up a new adapter over productItems; for later pages it appends
     * productItems to displayedItems and notifies the existing adapter. Both branches set the
     * layout manager again, so a change to isGridView takes effect on the next call.
     */
    fun refreshProductList() {

        if (pageNumber == 0) {
            if (isGridView) {
                brandrvProductList.layoutManager = GridLayoutManager(this, 2)
            } else {
                brandrvProductList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            }
            displayedItems = productItems
            // The adapter also receives the title text currently shown in the toolbar.
            productAdapter = ProductListAdapter(this, displayedItems!!, isGridView, "", null,"",null,tvGroupTitle.text.toString(),null, 0)
            productAdapter!!.notifyDataSetChanged()
            brandrvProductList.adapter = productAdapter
        } else {
            if (isGridView) {
                brandrvProductList.layoutManager = GridLayoutManager(this, 2)
            } else {
                brandrvProductList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            }
            // If productItems is null, nothing is appended but the adapter is still notified.
            productItems?.let {
                displayedItems?.addAll(it)
            }
            productAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * The frame is set to GONE, while the buttons are INVISIBLE and keep their layout space; the
     * icon and isFabMenuOpen are reset so the state matches the hidden views.
     */
    fun hideFabMenu() {
        brandframeParent.visibility = View.GONE
        brandfab1.visibility = View.INVISIBLE
        brandfab2.visibility = View.INVISIBLE
        brandfab3.visibility = View.INVISIBLE
        brandfab4.visibility = View.INVISIBLE
        brandfab5.visibility = View.INVISIBLE
        brandfabProductList.setImageResource(R.drawable.fab_more_vert_white)
        isFabMenuOpen = false
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.product_list_menu, menu)
        val actionMenuItem = menu.findItem(R.id.action_cart)
        // Throws if the menu item has no action view. Its click listener is set by hand because a
        // custom action view does not route clicks to onOptionsItemSelected.
        val actionMenuItemView = actionMenuItem.actionView!!
        actionMenuItemView.setOnClickListener(MenuItemClickListener(this, actionMenuItem))
        textCartItemCount = actionMenuItemView.findViewById(R.id.cart_badge) as TextView
        getCartBadge()
        // Hides the badge when the count is 0, and otherwise shows the count. cartCount is the
        // value read in onCreate.
        if (cartCount == 0) {
            if (getCartBadge().visibility == View.GONE) {
            } else {
                getCartBadge().visibility = View.GONE
            }
        } else {
            getCartBadge().text = cartCount.toString()
            if (getCartBadge().visibility == View.VISIBLE) {
            } else {
                getCartBadge().visibility = View.VISIBLE
            }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        var cityID:String
        var provinceCode:String
        var address_info_id:String
        var i:Intent?
        when (id) {
            R.id.action_cart -> {
                // Guests get the guest city and province and address id "0"; logged-in users get
                // their stored ids.
                if (loginStatus == "" || !loginStatus.equals("true", ignoreCase = false)){
                    cityID=PreferenceUtility.getInstance(this)!!.getGuestCityId().toString()
                    provinceCode=PreferenceUtility.getInstance(this)!!.getGuestProvinceId().toString()
                    address_info_id="0"
                    i = Intent(this, CartActivity::class.java)
                 } else {
                    cityID=PreferenceUtility.getInstance(this)!!.getUserCityId().toString()
                    provinceCode=PreferenceUtility.getInstance(this)!!.getUserProvinceId().toString()
                    address_info_id= PreferenceUtility.getInstance(this)!!.getUserAddressId().toString()
                    i = Intent(this, CartActivity::class.java)
                }
                i!!.putExtra(getString(R.string.cityId),cityID)
                i!!.putExtra(getString(R.string.provinceCode),provinceCode)
                i!!.putExtra(getString(R.string.address_info_id),address_info_id)
                // CLEAR_TOP brings an existing CartActivity forward and finishes any activities
                // above it.
                i!!.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(i)
            }
            R.id.action_noti -> FileUtils.showToast(
                this,
                "NOTIFICATION CLICKED"
            )
            R.id.action_search -> {
                val i = Intent(this, SearchActivity::class.java)
                i.putExtra(getString(R.string.search_text), "")
                startActivity(i)
            }
        }
        // Every item, handled or not, falls through to the base class, which decides the return
        // value.
        return super.onOptionsItemSelected(item)
    }

    fun getCartBadge(): TextView {
        return textCartItemCount
    }

    /**
     * Called by the filter fragment. The filter bar's visibility depends on the shared AppUtils
     * state, namely token, language and cartItems.
     */
    override fun onFiltersChanged(sortKey: String, filters: Map<String, List<String>>) {
        if(AppUtils.tokenValue != "" && AppUtils.languageName != "") {
            llBrandFilterBar.visibility = View.VISIBLE
            setupFilterBar()
        }
        selectedFilters.toString()
        pageNumber.toString()
        pageNumber = 0
        // resetProducts itself calls loadProducts, so together with the call at the end a filter
        // change starts two searches.
        resetProducts()
        if(AppUtils.cartItems != null && AppUtils.cartItems!!.size > 0 ){
            // Stops at the first selected item of each filter group
            for (j in 0 until AppUtils.cartItems!!.size) {
                for (i in 0 until AppUtils.cartItems!![j].items!!.size) {
                    if (AppUtils.cartItems!![j].items!![i]!!.selected) {
                        break
                    }
                }
            }
            llBrandFilterBar.visibility = View.VISIBLE
            setupFilterBar()
        } else {
            llBrandFilterBar.visibility = View.GONE
        }
        // resetProducts ran before this assignment, so its search used the previous filters. This
        // cast throws if the map is not a HashMap, and afterwards selectedFilters is the caller's
        // own map object.
        selectedFilters = filters as HashMap<String, MutableList<String>>
        selectedFilters.toString()
        if (productName != null) loadProducts(productName!!)
    }

    /**
     * Empties both lists and both recycled view pools, so no stale items or recycled views from
     * the old query remain before page 0 is loaded again.
     */
    fun resetProducts() {
        pageNumber = 0
        productItems?.clear()
        displayedItems?.clear()
        brandrvProductList.recycledViewPool.clear()
        brandrvProdCatist.recycledViewPool.clear()
        if (AppUtils.helpers.isNetworkAvailable(this)) {
            productName?.let { loadProducts(it) }
        } else {
            FileUtils.showToast(this, getString(R.string.internet_connection))
        }
    }

    /**
     * Builds parallel lists of filter names and value lists for FilterParentAdapter, and adds a
     * price-range entry when the model has a price.
     */
    fun setupFilterBar() {
        rvBrandFilterBar.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Strips the wrapper, so "(price:10 TO 50)" becomes "10 TO 50".
        val priceParam:String?=if(filterModel!=null&&filterModel!!.price!=null) filterModel!!.price!!.replace("(price:", "").replace(")", "") else null
        val priceParamApi:String?=if(filterModel != null && filterModel!!.original_price !=null) filterModel!!.original_price!!.replace("(price:", "").replace(")", "") else null
        var minPriceParamApi:String?=null
        var maxPriceParamApi:String?=null
        if(priceParamApi!=null){
            // Splitting "10 TO 50" gives "10 " and " 50", with the spaces kept. A value without
            // "TO" yields one part, and reading index 1 then throws.
            val splitString=priceParamApi.split("TO").toTypedArray()
            minPriceParamApi=splitString[0]
            maxPriceParamApi=splitString[1]
        }
        val rangeValues = arrayListOf<String>()
        if ((minPriceParamApi != null )) {
            // Arabic puts the symbol after the number; English puts it before, with no space for
            // the maximum.
            if(isArabic){
                rangeValues.add("$minPriceParamApi ${getString(R.string.price_symbol)}")
                if(maxPriceParamApi!=null){
                    rangeValues.add("$maxPriceParamApi ${getString(R.string.price_symbol)}")
                }
            }else{
                rangeValues.add("${getString(R.string.price_symbol)} $minPriceParamApi")
                if(maxPriceParamApi!=null){
                    rangeValues.add("${getString(R.string.price_symbol)}$maxPriceParamApi")
                }
            }
        }
        // Keys and values are read from the same map in the same iteration order, so list[i] stays
        // paired with list1[i].
        val list = when {
            isArabic -> filterArabicValues?.let{
                ArrayList<String>(
                    it.keys
                )
            }
            else -> filterValues?.let {
                ArrayList<String>(
                    it.keys
                )
            }
        }
        val list1 = when {
            isArabic -> filterArabicValues?.let{
                ArrayList<List<String>>(
                    it.values
                )
            }
            else -> filterValues?.let {
                ArrayList<List<String>>(
                    it.values
                )
            }
        }
        // The check uses price, while the range text comes from original_price. If the value map
        // is null, both lists are null and the adapter gets nulls.
        if(priceParam!=null){
            list?.add(getString(R.string.price_range))
            list1?.add(rangeValues)
        }
        rvBrandFilterBar.adapter = FilterParentAdapter(this, list, list1)
    }

    /**
     * Shows the progress bar and asks the view model to add the item; the result comes back
     * through wishlistLiveData to ProductDataCallback. A NetworkException is only printed.
     */
    override fun selectIndex(index: Int) {
        if (AppUtils.helpers.isNetworkAvailable(this)) {
            try {
                brandprogressBar.visibility = View.VISIBLE
                sellerViewModel.addtoWishlist(userId,index)
            } catch (e: NetworkException) {
                e.printStackTrace()
            }


        } else {
            FileUtils.showToast(this, getString(R.string.internet_connection))
        }
    }

    companion object {
        /** Metadata of the delegated properties: 0 and 1 the two view model factories, 2 kodein. */
        @JvmField
        val delegates: Array<KProperty<Any?>> = arrayOf<KProperty<Any?>>(
            GroupListAlgoliaDetailsActivity::factory,
            GroupListAlgoliaDetailsActivity::factory1,
            GroupListAlgoliaDetailsActivity::kodein
        )
    }

    /**
     * Cache of views by id for findCachedView.
     */
    private val cachedViews = HashMap<Int, View?>()

    /** findViewById with a cache, for the listeners that look views up by id. */
    fun findCachedView(id: Int): View? {
        // getOrPut treats a stored null as absent, so an id with no view is looked up again on
        // every call.
        return cachedViews.getOrPut(id) { findViewById(id) }
    }
}
