/*
 * Shows one brand's products from an Algolia search, ten hits per page, with sorting, filters, a
 * deals toggle and a floating menu. onCreate reads the brand name, category value and filter
 * selections from the Intent, gives each view a listener object that holds this activity, and
 * calls loadProducts. loadProducts calls searchProducts, which builds one filter string and starts
 * an asynchronous search whose handler also receives this activity. updateProductList builds a new
 * adapter on page 0 and appends later pages into the shared loadedItems list. The filter screen
 * reports back through onFiltersChanged, which replaces selectedFilters and reloads from page 0,
 * and wishlist additions go through selectIndex and the seller view model.
 */
package com.shop.ini.brandlist

import app.brandlist.*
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
import androidx.recyclerview.widget.RecyclerView
import com.algolia.search.saas.Client
import com.algolia.search.saas.Query
import com.shop.ini.R
import app.adapters.CategoryListAdapter
import app.adapters.FilterParentAdapter
import app.adapters.BrandProductAdapter
import com.shop.ini.brandlist.cart.CartActivity
import com.shop.ini.filter.FilterNewFragment
import app.filter.model.FilterOption
import app.filter.FilterResultListener
import app.filter.PriceTextSink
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
import org.json.JSONArray
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

/**
 * Serves as the callback for the filter fragment through onFiltersChanged and for index selection
 * through selectIndex; many fields are public or JvmField so the separate listener and handler
 * classes can read and change them.
 */
class BrandListAlgoliaDetailsActivity : AppCompatActivity(), KodeinAware, IndexSelectionCallback,
    FilterResultListener {
    /**
     * Both factories are lazy delegates on this container, so they can only be resolved once the
     * activity is attached, as they are in onCreate.
     */
    override val kodein: Kodein by closestKodein()
    private val factory: ProductListViewModelFactory by instance()
    private val factory1: SellerListViewModelFactory by instance()

    lateinit var viewModel : ProductListViewModel
    lateinit var sellerViewModel: SellerListViewModel
    /**
     * Parsed in onCreate from the string preference "CART_COUNT"; a stored value that is not a
     * whole number makes toInt throw.
     */
    var cartCount : Int = 0
    /**
     * Assigned only in onCreateOptionsMenu, so reading it before the menu exists throws, since it
     * is lateinit.
     */
    lateinit var textCartItemCount: TextView



    var categoryId = "0"

    /**
     * Created in onCreate with this activity set as its filterCallback before anything else runs.
     */
    @JvmField var filterFragment: FilterNewFragment? = null


    /**
     * searchProducts uses this value as the Algolia index name, so a different sort means a search
     * against a different index.
     */
    var selectedSort: String = "shopini_random"

    /**
     * Maps a visible label to an index name; onCreate replaces it with a LinkedHashMap so
     * iteration follows insertion order.
     */
    var sortOptions: MutableMap<String, String> = mutableMapOf()

    /**
     * Zero-based Algolia page; 0 makes updateProductList rebuild the adapter, and any other value
     * makes it append.
     */
    @JvmField var page: Int = 0
    /**
     * Chooses between a two-column grid and a vertical list in updateProductList, and is passed to
     * the adapter.
     */
    @JvmField var isGridView: Boolean = true
    /**
     * When true, searchProducts adds the deal time window and a positive-discount condition.
     */
    @JvmField var hasDeals: Boolean = false
    var isArabic: Boolean = false
    @JvmField var isFabMenuOpen: Boolean = false
    /**
     * Set in onCreate to 3 for Arabic and 2 otherwise.
     */
    var spanCount: Int = 0
    @JvmField var productAdapter: BrandProductAdapter? = null
    @JvmField var categoryAdapter: CategoryListAdapter? = null
    var filterOption: FilterOption? = null
    @JvmField var filterMap: HashMap<String, List<String>>? = null
    @JvmField var minPrice: Double = 0.0
    @JvmField var maxPrice: Double = 0.0
    /**
     * Raw filter text from the filter screen; searchProducts appends it only while
     * AppUtils.displayName and AppUtils.languageName are both non-empty.
     */
    var currentFilterQuery: String? = null
    var filterText = ""
    @JvmField var listType = "brand"
    var filterJson = JSONArray()
    var filterList = ArrayList<Any>()
    @JvmField var isCategoryLoading = true
    var firstVisibleIndex: Int = 0
    var lastVisibleItem: Int = 0
    var visibleItemCount: Int = 0
    var totalItemCount: Int = 0
    /**
     * Hit count of the last non-empty search, shown by the filter screen.
     */
    @JvmField var nbHits: String = "0"
    var priceTextSink: PriceTextSink? = null
    /**
     * Top-level categories of the hits, each followed by "@".
     */
    var categoryPath = ""
    /**
     * -1 means nothing is selected; onBackPressed puts it back to -1.
     */
    @JvmField var lastSelectedIndex: Int = -1
    /**
     * One Query object is reused for every search; each search overwrites facets, page,
     * hitsPerPage and filters, and any other parameter set on it stays.
     */
    var query: Query = Query()
    /**
     * Combined with page: page 2 returns hits 20 to 29.
     */
    val hitsPerPage: Int = 10
    /**
     * Stays "0" unless the stored login flag is "true"; selectIndex sends it with each wishlist
     * request.
     */
    var userId: String? = "0"

    /**
     * Runs super first, then clears shared state: the new-product index, the global cart items and
     * both price-range names, so the next list screen starts without the price-range filter group;
     * a null AppUtils.cartItems makes the !! throw.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        lastSelectedIndex = -1
        PreferenceUtility.selectedIndex = -1
        AppUtils.cartItems!!.clear()
        AppUtils.helpers.setDisplayName("")
        AppUtils.helpers.setLanguageName("")
    }

    /**
     * The filter callback, view models, login state and cart count are set up in every case;
     * everything else runs only when the network is available, and without a network the screen
     * gets only a toast and no click or scroll listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_brand_list_algolia_details)
        filterFragment = FilterNewFragment()
        filterFragment!!.filterCallback = this
        viewModel =
            ViewModelProvider(this, factory).get(ProductListViewModel::class.java)
        sellerViewModel =
            ViewModelProvider(this, factory1).get(SellerListViewModel::class.java)
        isLoggedIn = PreferenceUtility.getInstance(this).getString("IS_LOGGED_IN", "")
        if(isLoggedIn.equals("true")){
            userId = PreferenceUtility.getInstance(this).getString("USER_ID","").toString()
        }
        // The stored count is a string that defaults to "0", so a missing key gives a count of 0.
        cartCount = PreferenceUtility.getInstance(this).getString("CART_COUNT","0")!!.toInt()
        if(AppUtils.helpers.isNetworkAvailable(this)) {
            isArabic = AppUtils.helpers.isArabicLocale(this)
            // Retrieve extras from the Intent
            productName = intent.getStringExtra(getString(R.string.product_name))
            productArabicName = intent.getStringExtra(getString(R.string.product_arabic_name))
            catValue = intent.getStringExtra(getString(R.string.catValue)).toString()

            // A non-null filterModel always makes the filter bar visible in the block below.
            filterModel = intent.getParcelableExtra(getString(R.string.filterData)) as FilterModel?
            initialFilters = (intent.getSerializableExtra(getString(R.string.filterValue))) as HashMap<String, MutableList<String>>?

            if (isArabic) {
                initialArabicFilters =
                    (intent.getSerializableExtra(getString(R.string.filterArabicValue))) as HashMap<String, List<String>>?
            }
            // The bar is shown when the Intent carried filters and any of these holds: filterModel
            // exists, the map is non-empty, or the map is empty while the Arabic filters are not.
            // selectedFilters then refers to the same map object, not a copy, and a null extra
            // leaves the empty default.
            initialFilters?.let { initial ->
                selectedFilters = initial
                if(filterModel==null) {
                    if (initial.isEmpty()) {
                        if (!initialArabicFilters.isNullOrEmpty()) {
                            llBrandFilterBar.visibility = View.VISIBLE
                            setupFilterBar()
                        }
                    } else {
                        llBrandFilterBar.visibility = View.VISIBLE
                        setupFilterBar()
                    }
                }else{
                    llBrandFilterBar.visibility = View.VISIBLE
                    setupFilterBar()
                }
            }

            // The search is asynchronous, so results arrive after the toolbar and title below are
            // set.
            loadProducts()
            setSupportActionBar(brandtoolbarProductList)
            tvBrandListTitle.text = productName
            // The Arabic name is used only for an Arabic locale and only when it is non-null;
            // otherwise the title is productName.
            if (AppUtils.helpers.isArabicLocale(this)) {
                if (productArabicName != null) {
                    tvBrandListTitle.text = productArabicName
                }
            } else {
                tvBrandListTitle.text = productName
            }
            ivBtnBrandListBack.setOnClickListener(BackResetClickListener(this))

            ll_info.visibility = View.GONE

            // Each label maps to the index that searchProducts will query once that sort is
            // chosen.
            sortOptions = LinkedHashMap()
            sortOptions[ if (isArabic)"الأحدث"  else "Newest"] = "shopini_newest"
            sortOptions[if (isArabic)"الأكثر اقبالا"  else "Popularity"] = "shopini_rating"
            sortOptions[if(isArabic)"(السعر (الأقل إلى الأعلى"  else "Price(Low to high)"] = "shopini_price_asc"
            sortOptions[if(isArabic)"(السعر  (الأعلى إلى الأقل"  else "Price(High to Low)"] = "shopini_price_desc"
            sortOptions[if(isArabic)"الإسم"  else "Name"] = "shopini_name"
            sortOptions[if(isArabic)"عشوائي"  else "Random"] = "shopini_random"
            selectedSort = "shopini_random"


            spanCount = if (isArabic) 3 else 2

            // Each listener holds this activity and works through its fields and methods.
            brandbuttonDeal.setOnClickListener(ToggleFilterClickListener(this))

            tvBrandFilterClear.setOnClickListener(ClearFilterClickListener(this))

            brandbuttonFilter.setOnClickListener(FilterOpenClickListener(this))

            brandbuttonSort.setOnClickListener(SortDialogClickListener(this))

            brandrlViewType.setOnClickListener(ViewTypeToggleClickListener(this))

            brandframeParent.setOnClickListener(HideFilterClickListener(this))

            brandfabProductList.setOnClickListener(FabMenuClickListener(this))
            brandfab1.setOnClickListener(HomeMenuClickListener(this))
            brandfab2.setOnClickListener(OfferMenuClickListener(this))
            brandfab3.setOnClickListener(CategoriesMenuClickListener(this))
            brandfab4.setOnClickListener(CartMenuClickListener(this))
            brandfab5.setOnClickListener(ProfileMenuClickListener(this))

            brandnvProductList.setOnScrollChangeListener(AlgoliaScrollListener(this))
            // Observed with this activity as lifecycle owner; the responses answer the requests
            // made in selectIndex.
            sellerViewModel.wishlistLiveData.observe(this, ResponseMessageCallback(this))
        }else{
            val message = getString(R.string.internet_connection)
            FileUtils.showToast(this, message)
        }


    }

    /**
     * The badge is hidden at 0 and shows the number otherwise; cartCount is read only in onCreate,
     * so the badge shows the count from when the screen was created.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.product_list_menu, menu)

        val menuItem = menu.findItem(R.id.action_cart)
        val actionView = menuItem.actionView
        // Clicks on a custom action view do not reach onOptionsItemSelected by themselves, so the
        // view gets its own listener that holds the menu item.
        actionView!!.setOnClickListener(MenuItemClickListener(this,menuItem))
        textCartItemCount = actionView.findViewById(R.id.cart_badge)

        if(cartCount == 0) {
            if(textCartItemCount.visibility != View.GONE) {
                textCartItemCount.visibility = View.GONE
            }
        } else {
            textCartItemCount.text = cartCount.toString()
            if(textCartItemCount.visibility != View.VISIBLE) {
                textCartItemCount.visibility = View.VISIBLE
            }
        }
        return true
    }

    /**
     * Filters from the Intent, keyed by filter name; onCreate makes selectedFilters point at this
     * map.
     */
    var initialFilters: HashMap<String, MutableList<String>>? = null
    /**
     * Read only for an Arabic locale; otherwise it stays null.
     */
    var initialArabicFilters: HashMap<String, List<String>>? = null

    /**
     * For the cart, logged-in users send their stored city, province and address ids, and guests
     * send the guest city and province with address "0". CLEAR_TOP closes activities above an
     * existing CartActivity in the task.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_cart -> {
                val cityId:String
                val provinceId:String
                val addressID:String
                val i: Intent
                if (isLoggedIn != null && isLoggedIn!="" && isLoggedIn.equals("true")) {
                    cityId = PreferenceUtility.getInstance(this).getUserCityId().toString()
                    provinceId = PreferenceUtility.getInstance(this).getUserProvinceId().toString()
                    addressID = PreferenceUtility.getInstance(this).getUserAddressId().toString()
                    i = Intent(this, CartActivity::class.java)
                } else {
                    cityId = PreferenceUtility.getInstance(this).getGuestCityId().toString()
                    provinceId = PreferenceUtility.getInstance(this).getGuestProvinceId().toString()
                    addressID = "0"
                    i = Intent(this, CartActivity::class.java)
                }

                i.putExtra(getString(R.string.cityId), cityId)
                i.putExtra(getString(R.string.provinceCode), provinceId)
                i.putExtra(getString(R.string.address_info_id), addressID)
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(i)
                return super.onOptionsItemSelected(item)
            }

            R.id.action_noti -> {
                FileUtils.showToast(this, "NOTIFICATION CLICKED")
                return super.onOptionsItemSelected(item)
            }

            // Opens search with an empty search text.
            R.id.action_search -> {
                val i = Intent(this, SearchActivity::class.java)
                i.putExtra(getString(R.string.search_text), "")
                startActivity(i)
                return super.onOptionsItemSelected(item)
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Shows the bar first if both price-range names are set, then resets to page 0 and reloads
     * with the new filters.
     */
    override fun onFiltersChanged(query: String?, filters: Map<String, List<String>>?) {
        if (AppUtils.displayName != "" && AppUtils.languageName != "") {
            llBrandFilterBar.visibility = View.VISIBLE
            setupFilterBar()
        }
        currentFilterQuery = query
        // filters must be a non-null HashMap, or this cast throws. The replacement happens before
        // resetAndReload, so the search started there already uses the new selection.
        selectedFilters = filters as HashMap<String, MutableList<String>>
        selectedFilters.toString()
        page.toString()
        page = 0
        resetAndReload()
        // The bar's final state follows AppUtils.cartItems: a non-empty list shows and rebuilds
        // it, and a null or empty list hides it, which overrides the price-range check above.
        if (AppUtils.cartItems != null && AppUtils.cartItems!!.size > 0) {
            for (i in 0 until AppUtils.cartItems!!.size) {
                for (j in 0 until AppUtils.cartItems!!.get(i).items!!.size) {
                    if (AppUtils.cartItems!!.get(i).items!!.get(j)!!.selected) {
                        break
                    }
                }
            }
            llBrandFilterBar.visibility = View.VISIBLE
            setupFilterBar()
        } else {
            llBrandFilterBar.visibility = View.GONE
        }

        selectedFilters.toString()
        loadProducts()
    }

    /**
     * Fills the horizontal filter bar with groups: names and values copied from
     * AppUtils.productListMap for Arabic or AppUtils.jsonListMap otherwise, plus a price-range
     * group when both names are set. For example, with languageName "10" and displayName "50", the
     * non-Arabic group is the symbol, a space and "10", followed by the symbol directly joined to
     * "50".
     */
    fun setupFilterBar() {
        val filterRecyclerView = rvBrandFilterBar
        filterRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        filterModel?.price?.replace("(price:", "")?.replace(")", "")
        val price = filterModel?.original_price?.replace("(price:", "")?.replace(")", "")
        val min = price?.split("TO")?.toTypedArray()?.get(0)
        val max = price?.split("TO")?.toTypedArray()?.get(1)
        val values = ArrayList<String>()
        if (AppUtils.displayName != "" && AppUtils.languageName != "") {
            if (isArabic) {
                values.add(AppUtils.languageName + " " + getString(R.string.price_symbol))
                AppUtils.displayName?.let {
                    values.add(
                        ((it + ' ' + getString(R.string.price_symbol)) + ""))
                }
            } else {
                values.add(getString(R.string.price_symbol) + " " + AppUtils.languageName)
                AppUtils.displayName?.let {
                    values.add(
                        ((getString(R.string.price_symbol) + it)))
                }
            }
        }
        var parentAdapter: FilterParentAdapter? = null
        if (isArabic) {
            val keyMap = AppUtils.productListMap
            // Keys and values come from the same map instance, so position i in each list belongs
            // to the same entry; appending the price group to the end of both copies keeps them
            // aligned and leaves the shared map unchanged.
            val keysList = if (keyMap != null) ArrayList<String>(keyMap.keys) else null
            if (AppUtils.displayName != "" && AppUtils.languageName != "") {
                keysList?.add(getString(R.string.price_range))
            }
            val valueMap = AppUtils.productListMap
            val valuesList = if (valueMap != null) ArrayList<List<String>>(valueMap.values) else null
            if (AppUtils.displayName != "" && AppUtils.languageName != "") {
                valuesList?.add(values)
            }

           parentAdapter =
                FilterParentAdapter(this, keysList, valuesList)

        } else {
            val jsonKeyMap = AppUtils.jsonListMap
            var keyList = if (jsonKeyMap != null) ArrayList<String>(jsonKeyMap.keys) else null
            if (AppUtils.displayName != "" && AppUtils.languageName != "") {
                keyList?.add(getString(R.string.price_range))
            }
            val jsonValueMap = AppUtils.jsonListMap
            var valueList = if (jsonValueMap != null) ArrayList<List<String>>(jsonValueMap.values) else null
            if (AppUtils.displayName != "" && AppUtils.languageName != "") {
                valueList?.add(values)
            }
            parentAdapter =
                FilterParentAdapter(this, keyList, valueList)
        }
        filterRecyclerView.adapter = parentAdapter
    }

    /**
     * A new layout manager is set on every call; page 0 also creates a new adapter over
     * loadedItems.
     */
    fun updateProductList() {
        if (page == 0) {
            val layoutManager = if (isGridView) GridLayoutManager(this, 2) else LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            brandrvProductList.setLayoutManager(layoutManager)
            // This assigns, it does not copy. loadedItems is the same list object as page 0's
            // productItems, and later pages append into it.
            loadedItems = productItems
            productAdapter = BrandProductAdapter(this, loadedItems!!, isGridView, "", null, "", null,tvBrandListTitle.text.toString(), null,0)
            productAdapter!!.notifyDataSetChanged()
            brandrvProductList.setAdapter(productAdapter)
        } else {
            val layoutManager = if (isGridView) GridLayoutManager(this, 2) else LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            brandrvProductList.setLayoutManager(layoutManager)
            // A null productItems leaves the list unchanged; otherwise its hits go after those
            // already shown, and the existing adapter, which holds loadedItems, is told to redraw.
            productItems?.let { loadedItems?.addAll(it) }
            productAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Assembly order: brand clause, one clause per selected key, category, deals, the text from
     * the filter screen, then fixed conditions placed in front and the new-product flag at the
     * end.
     */
    fun searchProducts(cat_query: String) {
        brandprogressBar.visibility = View.VISIBLE

        // Start from the brand clause. Each selected key with values becomes one parenthesised
        // clause of its values joined by OR. Example: brand "Acme" with color [red, blue] gives
        // "brandname:'Acme' AND ('color':'red' OR 'color':'blue')".
        var filterQuery = if (productName?.contains("'") == true) "brandname:\"" + productName + "\"" else "brandname:'" + productName + "'"

        // Keys with an empty value list add nothing. A value containing an apostrophe is written
        // with double quotes around both key and value; other values use single quotes.
        for ((key, valuesList) in selectedFilters) {
            if (valuesList.size > 0) {
                val filterStringBuilder = StringBuilder()
                for (value in valuesList) {
                    if(value.contains("'")){
                        filterStringBuilder.append("\"$key\":\"$value\" OR ")
                    }else {
                        filterStringBuilder.append("'$key':'$value' OR ")
                    }
                }

                var filterClause = filterStringBuilder.toString()
                // Drops the trailing " OR " of four characters, so "'color':'red' OR " becomes
                // "'color':'red'".
                if (filterClause.endsWith("OR ")) {
                    filterClause = filterClause.substring(0, filterClause.length - 4)
                }
                filterQuery += " AND ($filterClause)"
            }
        }



        // Add category filter if applicable
        if (cat_query != "") {
            // The category matches only the top level of the hierarchical category field, with the
            // same quote choice as the brand.
            filterQuery += if (cat_query.contains("'")) " AND hierarchicalCategories.lvl0:\"$cat_query\"" else " AND hierarchicalCategories.lvl0:'$cat_query'"
        }

        // Clean up the filter query string
        if (filterQuery.endsWith("AND ")) {
            filterQuery = filterQuery.substring(0, filterQuery.length - 5)
        }

        // Determine if deal-specific filters need to be applied
        serverTimestamp = PreferenceUtility.getInstance(this).getString("SERVER_TIMESTAMP","0").toString()
        // serverTimestamp comes from preferences and defaults to "0". With "1000" the deal part is
        // " AND deal_start<=1000 AND deal_end>=1000 AND deal_discount>0", which keeps only deals
        // running at that moment that have a discount.
        if (hasDeals) {
            val dealQuery = StringBuilder()
                .append(" AND deal_start<=$serverTimestamp AND deal_end>=")
                .append(serverTimestamp)
            val dealQuery1 = dealQuery.append(" AND deal_discount>0").toString()

            filterQuery += dealQuery1
        }

        // String concatenation writes a null currentFilterQuery as the text "null".
        if(AppUtils.displayName != "" && AppUtils.languageName!=""){
            filterQuery+= " AND "+currentFilterQuery


        }
        // Add the price filter condition
        filterQuery = "price > 0 AND is_shopini_product=1 AND product_valid_upto >= $serverTimestamp AND minprice > 0 AND $filterQuery"

        // Add the selected is_new_product filter
        if(PreferenceUtility.selectedIndex!=-1) {
            // -1 means no new-product condition; any other index is written into the filter as the
            // is_new_product value.
            filterQuery += " AND is_new_product=" + PreferenceUtility.selectedIndex
        }

        // Create Algolia client
        val client =
            Client("YOUR_ALGOLIA_APP_ID", "YOUR_ALGOLIA_API_KEY")
        // enableSearchCache(300, 20) lets this index answer repeated identical queries from a
        // cache for 300 seconds, keeping up to 20 of them.
        val index = client.getIndex(selectedSort)
        index.enableSearchCache(300, 20)
        // Build the query
        query.setFacets("*")
        // Writing the page here makes the scroll listener's page changes take effect on the next
        // search.
        query.set("page", page)
        query.set("hitsPerPage", hitsPerPage)
        query.set("filters", filterQuery)
        // Run the query
        index.searchAsync(query,AlgoliaResponseHandler(this))
    }

    /**
     * Both recycled view pools are cleared so holders built for the old results are not reused;
     * the new search starts only when a network is available.
     */
    fun resetAndReload() {
        page = 0
        // If loadedItems still aliases productItems, clearing either one empties both.
        productItems?.clear()
        loadedItems?.clear()
        brandrvProductList.recycledViewPool.clear()
        brandrvProdCatist.recycledViewPool.clear()
        if(AppUtils.helpers.isNetworkAvailable(this)) {
            loadProducts()
        }else{
            val message = getString(R.string.internet_connection)
            FileUtils.showToast(this,message)
        }
    }

    /**
     * Both branches pass the same value, because the else branch runs only when catValue is
     * already empty.
     */
    fun loadProducts() {
        if (page == 0 || catValue != "") {
            searchProducts(catValue)
        } else {
            searchProducts("")
        }
    }

    var serverTimestamp:String=""
    /**
     * onCreate fills this from the Intent using toString, so a missing extra becomes the text
     * "null" rather than an empty string.
     */
    var catValue = ""

    var filterModel: FilterModel? = null
    /**
     * Maps a filter key to its chosen values, and searchProducts ORs together the values of each
     * key.
     */
    @JvmField var selectedFilters  = HashMap<String,MutableList<String>>()
    @JvmField var productName: String? = null
    @JvmField var productArabicName: String? = null
    /**
     * The hits updateProductList reads as the page that was just fetched.
     */
    @JvmField var productItems: MutableList<ProductListAlgoliaResponseItem>? = null
    /**
     * Starts as an empty list; on page 0 updateProductList replaces it with productItems.
     */
    @JvmField var loadedItems: MutableList<ProductListAlgoliaResponseItem>? = ArrayList()
    var isLoggedIn:String? = ""

    /**
     * Starts the fetch for cateid, then observes newlyArrivedData through a CategoryLoadCallback
     * that is given the same id.
     */
    fun fetchCategories(cateid:String) {
        viewModel.fetchNewlyArrivedData(cateid)
        viewModel.newlyArrivedData.observe(this,CategoryLoadCallback(this,cateid))
    }


    /**
     * Shows the progress bar, then asks the seller view model to add the item, sending userId,
     * which is "0" for guests; a NetworkException is caught and printed.
     */
    override fun selectIndex(index: Int) {
        if(AppUtils.helpers.isNetworkAvailable(this)) {
            try {
                brandprogressBar.visibility = View.VISIBLE
                sellerViewModel.addtoWishlist(userId!!, index)
            } catch (e: NetworkException) {
                e.printStackTrace()
            }
        }else{
            val message = getString(R.string.internet_connection)
            FileUtils.showToast(this, message)
        }
    }

    /**
     * The five menu buttons become INVISIBLE rather than GONE, so they keep their layout space;
     * the overlay frame is removed and the main button's icon and the open flag are reset.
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

    /**
     * getOrPut treats a stored null as missing, so a failed lookup calls findViewById again next
     * time; a found view stays cached for the life of the activity.
     */
    private val cachedViews = HashMap<Int, View?>()

    /**
     * findViewById with a cache, for the listeners that look views up by id.
     */
    fun findCachedView(id: Int): View? {
        return cachedViews.getOrPut(id) { findViewById(id) }
    }
}
