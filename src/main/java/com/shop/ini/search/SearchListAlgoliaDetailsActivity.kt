/*
 * Runs a paged product search for one query term and shows the hits with filters, sorting, a
 * filter bar, a floating menu and a cart badge. onCreate reads login and cart state from
 * preferences and the query, filter model and filter maps from the intent. It copies the filters
 * into selectedFilters, starts the first search and wires each button to a listener object that
 * receives this activity. searchProducts builds a filter expression from selectedFilters, the
 * deals flag, the price range, PreferenceUtility.selectedIndex and fixed product rules, then sends
 * the query for page pageNumber. refreshList either replaces or extends displayedProducts and
 * re-applies the local sort, while resetSearch returns to page 0 and searches again, which is what
 * onFiltersChanged triggers.
 */
package com.shop.ini.search

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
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
import com.algolia.search.saas.Client
import com.algolia.search.saas.Query
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.shop.ini.R
import app.adapters.FilterParentAdapter
import app.adapters.SearchProductAdapter
import com.shop.ini.brandlist.cart.CartActivity
import com.shop.ini.filter.FilterNewFragment
import app.filter.FilterResultListener
import app.search.listeners.*
import app.network.client.NetworkException as ApiException
import app.productlist.ProductListViewModel
import app.productlist.ProductListViewModelFactory
import app.sellerlist.IndexSelectionCallback
import app.sellerlist.SellerListViewModel
import app.sellerlist.SellerListViewModelFactory
import app.util.AppUtils
import app.util.FileUtils
import app.util.PreferenceUtility
import com.shop.ini.webservice.response.filter.FilterModel
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import kotlin.reflect.KProperty
import java.util.Comparator

class SearchListAlgoliaDetailsActivity : AppCompatActivity(),KodeinAware, IndexSelectionCallback, FilterResultListener {


    override val kodein: Kodein by closestKodein()
    /**
     * Both factories are resolved from the closest Kodein on first access, which happens when
     * onCreate builds the two view models.
     */
    private val factory: ProductListViewModelFactory by instance()
    private val factory1: SellerListViewModelFactory by instance()

    /**
     * Assigned in onCreate before its wishlistLiveData is observed; selectIndex uses it, so that
     * call must not come before onCreate.
     */
    lateinit var sellerViewModel: SellerListViewModel
    /**
     * Chooses a two-column grid when true or a vertical list when false in refreshList, and is
     * also handed to the adapter.
     */
    @JvmField var gridView = true
    @JvmField var fabMenuOpen = false
    /**
     * pageSize is the hit count per page and pageNumber the zero-based page sent with each query;
     * refreshList replaces the list at page 0 and appends at any later page.
     */
    val pageSize = 20
    var pageNumber = 0
    @JvmField var productName: String? = null
    @JvmField var productArabicName: String? = null
    var loggedInState: String? = ""
    /**
     * Stays "0" unless loggedInState contains "true", and selectIndex passes it to the wishlist
     * call.
     */
    var userId: String? = "0"
    /**
     * Read once from the CART_COUNT preference in onCreate for the menu badge; toInt throws if the
     * stored text is not a number.
     */
    var cartCount = 0
    lateinit var textCartItemCount: TextView
    /**
     * Set in onCreate only when the network is available; it picks the sort labels, the filter map
     * the bar reads and the order of price symbol and amount in the chips.
     */
    var arabicMode = false
    /**
     * When true, searchProducts keeps only deals running at the server timestamp with a
     * deal_discount above 0.
     */
    @JvmField var dealsOnly = false
    /**
     * Holds the hits of one page. At page 0 refreshList makes displayedProducts the very same list
     * object, so until products is reassigned, clearing either list clears both.
     */
    var products: MutableList<ProductListAlgoliaResponseItem>? = null
    @JvmField var productAdapter: SearchProductAdapter? = null
    @JvmField var displayedProducts: MutableList<ProductListAlgoliaResponseItem>? =
        ArrayList()

    var queryText:String = ""
    var filterModel: FilterModel? = null
    @JvmField var selectedSortPosition = -1
    var lastVisibleItem = 0
    var visibleItemCount = 0
    var totalItemCount = 0
    @JvmField var mapFilterValue: HashMap<String, List<String>>? = null
    /** Hit count of the last search response. */
    @JvmField var nbHits: String = "0"
    /**
     * Filter name to selected values, taken from the intent; setupFilterBar reads
     * filterValuesArabic in Arabic mode and filterValues otherwise, while searches always use
     * selectedFilters.
     */
    var filterValues: HashMap<String, MutableList<String>>? = null
    var filterValuesArabic: HashMap<String, MutableList<String>>? = null
    @JvmField var filterFragment: FilterNewFragment? = null
    var filterSpanCount = 0
    @JvmField var minPrice = 0.0
    @JvmField var maxPrice = 0.0
    var sort: String? = null
    /**
     * Key of the active sort; the values stored in sortOptions are the keys searchProducts and
     * sortProducts test for.
     */
    var selectedSort: String = shopini_random
    /**
     * Maps each shown label to a sort key and keeps insertion order, being a LinkedHashMap;
     * onCreate fills it.
     */
    var sortOptions: MutableMap<String, String> =
        LinkedHashMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_list_algolia_details)
        // The fragment gets this activity as its callback, so applied filters come back through
        // onFiltersChanged.
        filterFragment = FilterNewFragment()
        filterFragment!!.filterCallback = this
        val productListViewModel: ProductListViewModel = ViewModelProvider(this,
            factory).get(ProductListViewModel::class.java)
        sellerViewModel = ViewModelProvider(this, factory1).get(
            SellerListViewModel::class.java
        )
        loggedInState = PreferenceUtility.getInstance(this).getString("IS_LOGGED_IN", "")
        // A missing IS_LOGGED_IN preference gives "", which keeps the user a guest with userId
        // "0".
        if (loggedInState!!.contains("true")) {
            userId = PreferenceUtility.getInstance(this).getString("USER_ID", "").toString()
        }
        val cart_count: String? = PreferenceUtility.getInstance(this).getString("CART_COUNT", "0")
        cartCount = cart_count!!.toInt()

        // Offline, only a toast is shown: no search runs, the toolbar is not set up and no button
        // gets a listener.
        if (AppUtils.helpers.isNetworkAvailable(this)) {
            arabicMode = AppUtils.helpers.isArabicLocale(this)
            productName = intent.getStringExtra(getString(R.string.product_name))
            productArabicName = intent.getStringExtra(getString(R.string.product_arabic_name))
            filterModel = intent.getParcelableExtra(getString(R.string.filterData))
            // A missing extra gives null; an extra of another Serializable type makes this
            // unchecked cast throw.
            filterValues =  intent.getSerializableExtra(getString(R.string.filterValue)) as HashMap<String, MutableList<String>>?
            if (arabicMode) {
                filterValuesArabic =
                    intent.getSerializableExtra(getString(R.string.filterArabicValue)) as HashMap<String, MutableList<String>>?
            }
            if (filterValues != null) {
                // The intent filters become selectedFilters before the first search below, so that
                // search already applies them; the same map object is shared, not copied.
                selectedFilters = filterValues!!
                // The filter bar stays hidden only when no filter of any kind was passed
                if (filterModel != null || !filterValues!!.isEmpty() || !(filterValuesArabic == null || filterValuesArabic!!.isEmpty())
                ) {
                    findViewById<LinearLayout>(R.id.llBrandFilterBar).visibility =
                        View.VISIBLE
                    setupFilterBar()
                }
            }
            // Without a product name no search is sent at all.
            if (productName != null) {
                searchProducts(productName!!)
            }


            val toolbar = findViewById<Toolbar>(R.id.brandtoolbarProductList)
            setSupportActionBar(toolbar)
            // In an Arabic locale the title shows the Arabic name; a missing extra leaves the
            // title empty.
            if (AppUtils.helpers.isArabicLocale(this)) {
                findViewById<TextView>(R.id.tvSearchListTitle).text =
                    productArabicName
            } else {
                findViewById<TextView>(R.id.tvSearchListTitle).text =
                    productName
            }
            val backButton = findViewById<ImageButton>(R.id.ivBtnSearchListBack)
            backButton.setOnClickListener(DetailsResetClickListener(this))
            val bottomView: RelativeLayout = findViewById(R.id.rlBrandBottomView)
            bottomView.visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.frameFab).setVisibility(View.VISIBLE)
            // Each label maps to a key tested in searchProducts and sortProducts; among these keys
            // only shopini_newest also moves the search to an index of that name.
            sortOptions = LinkedHashMap()
            sortOptions[if (arabicMode) "\u0627\u0644\u0623\u062d\u062f\u062b" else "Newest"] = "shopini_newest"
            sortOptions[if (arabicMode) "\u0627\u0644\u0623\u0643\u062b\u0631 \u0627\u0642\u0628\u0627\u0644\u0627" else "Popularity"] = "shopini_rating"
            sortOptions[if (arabicMode) "(\u0627\u0644\u0633\u0639\u0631 (\u0627\u0644\u0623\u0642\u0644 \u0625\u0644\u0649 \u0627\u0644\u0623\u0639\u0644\u0649" else "Price(Low to high)"] = "shopini_price_asc"
            sortOptions[if (arabicMode) "(\u0627\u0644\u0633\u0639\u0631  (\u0627\u0644\u0623\u0639\u0644\u0649 \u0625\u0644\u0649 \u0627\u0644\u0623\u0642\u0644" else "Price(High to Low)"] = "shopini_price_desc"
            sortOptions[if (arabicMode) "\u0627\u0644\u0625\u0633\u0645" else "Name"] = "shopini_name"
            sortOptions[if (arabicMode) "\u0639\u0634\u0648\u0627\u0626\u064a" else "Random"] = "shopini_random"
            // The search starts with shopini_random, for which sortProducts keeps the order the
            // index returned.
            selectedSort = "shopini_random"
            filterSpanCount = if (arabicMode) {
                3
            } else {
                2
            }
            val buttonShowAllDeals: Button = findViewById(R.id.brandbuttonDeal)
            buttonShowAllDeals.setOnClickListener(FilterToggleListener(this))
            val tvBrandFilterClear: TextView = findViewById(R.id.tvBrandFilterClear)
            tvBrandFilterClear.setOnClickListener(BrandFilterClearClickListener(this))
            val buttonFilter: Button = findViewById(R.id.brandbuttonFilter)
            buttonFilter.setOnClickListener(ListFilterClickListener(this))
            val buttonSort: Button = findViewById(R.id.brandbuttonSort)
            buttonSort.setOnClickListener(SortClickListener(this))
            val rlViewType: RelativeLayout = findViewById(R.id.brandrlViewType)
            rlViewType.setOnClickListener(ViewTypeToggleListener(this))
            val frameParent: FrameLayout = findViewById(R.id.brandframeParent)
            frameParent.setOnClickListener(ReloadClickListener(this))
            val fabProductList: FloatingActionButton = findViewById(R.id.brandfabProductList)
            fabProductList.setOnClickListener(BrandFabToggleClickListener(this))
            val fab1: FloatingActionButton = findViewById(R.id.brandfab1)
            fab1.setOnClickListener(HomeMenuClickListener(this))
            val fab2: FloatingActionButton = findViewById(R.id.brandfab2)
            fab2.setOnClickListener(OfferMenuClickListener(this))
            val fab3: FloatingActionButton = findViewById(R.id.brandfab3)
            fab3.setOnClickListener(CategoriesMenuClickListener(this))
            val fab4: FloatingActionButton = findViewById(R.id.brandfab4)
            fab4.setOnClickListener(CartMenuClickListener(this))
            val fab5: FloatingActionButton = findViewById(R.id.brandfab5)
            fab5.setOnClickListener(ProfileMenuClickListener(this))

            val nestedScrollView :NestedScrollView = findViewById(R.id.brandnvProductList)
            nestedScrollView.setOnScrollChangeListener(DetailsScrollListener(this))

            // Wishlist results of selectIndex arrive here, bound to this activity's lifecycle.
            sellerViewModel.wishlistLiveData.observe(this, BrandResponseCallback(this))

        } else {
            FileUtils.showToast(this, getString(R.string.internet_connection))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.product_list_menu, menu)
        val item = menu.findItem(R.id.action_cart)
        val notifCount: View? = item.actionView

        // The cart item uses a custom action view, so the click listener goes on that view; if the
        // item had none, !! would throw.
        notifCount!!.setOnClickListener(MenuItemClickListener(this, item))
        textCartItemCount = notifCount.findViewById<View>(R.id.cart_badge) as TextView

        // The badge is hidden at zero and shows the count otherwise; visibility is written only
        // when it actually changes.
        if (cartCount == 0) {
            if (textCartItemCount.visibility != View.GONE) {
                textCartItemCount.visibility = View.GONE
            }
        } else {
            textCartItemCount.text = cartCount.toString()
            if (textCartItemCount.visibility != View.VISIBLE) {
                textCartItemCount.visibility = View.VISIBLE
            }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            R.id.action_cart -> {


                val cityId: String
                val provinceCode: String
                val address_info_id: String
                val intent: Intent
                // Logged-in users send their saved city, province and address ids; guests send the
                // guest city and province with address id "0".
                if (loggedInState != null && loggedInState != "" && loggedInState!!.contains("true")) {
                    cityId = PreferenceUtility.getInstance(this).getUserCityId().toString()
                    provinceCode = PreferenceUtility.getInstance(this).getUserProvinceId().toString()
                    address_info_id =
                        PreferenceUtility.getInstance(this).getUserAddressId().toString()
                    intent = Intent(this, CartActivity::class.java)
                } else {
                    cityId = PreferenceUtility.getInstance(this).getGuestCityId().toString()
                    provinceCode = PreferenceUtility.getInstance(this).getGuestProvinceId().toString()
                    address_info_id = "0"
                    intent = Intent(this, CartActivity::class.java)
                }
                intent.putExtra(getString(R.string.cityId), cityId)
                intent.putExtra(getString(R.string.provinceCode), provinceCode)
                intent.putExtra(getString(R.string.address_info_id), address_info_id)
                // CLEAR_TOP brings an existing CartActivity forward and removes the activities
                // above it in its task.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            }
            R.id.action_search -> {
                val intent = Intent(this, SearchActivity::class.java)
                intent.putExtra(getString(R.string.search_text), "")
                startActivity(intent)
            }
            R.id.action_noti -> {
                FileUtils.showToast(this, "NOTIFICATION CLICKED")
            }
        }
        // The superclass result is returned, so these items are not reported as consumed here.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Hides the overlay and all five menu buttons, restores the collapsed icon and clears
     * fabMenuOpen, which the toggle listener reads.
     */
    fun hideFabMenu() {
        findViewById<FrameLayout>(R.id.brandframeParent).setVisibility(View.GONE)
        findViewById<FloatingActionButton>(R.id.brandfab1).setVisibility(View.INVISIBLE)
        findViewById<FloatingActionButton>(R.id.brandfab2).setVisibility(View.INVISIBLE)
        findViewById<FloatingActionButton>(R.id.brandfab3).setVisibility(View.INVISIBLE)
        findViewById<FloatingActionButton>(R.id.brandfab4).setVisibility(View.INVISIBLE)
        findViewById<FloatingActionButton>(R.id.brandfab5).setVisibility(View.INVISIBLE)
        findViewById<FloatingActionButton>(R.id.brandfabProductList).setImageResource(R.drawable.fab_more_vert_white)

        fabMenuOpen = false
    }

    /**
     * Starts over from page 0, clears both lists and empties the recycled view pools so holders
     * built for the old contents are not reused, then searches again; productName must be non-null
     * or !! throws.
     */
    fun resetSearch() {
        pageNumber = 0
        if (products != null) {
            products!!.clear()
        }
        displayedProducts?.clear()
        findViewById<RecyclerView>(R.id.rvSearchProductList).getRecycledViewPool().clear()
        findViewById<RecyclerView>(R.id.brandrvProdCatist).getRecycledViewPool().clear()
        if (AppUtils.helpers.isNetworkAvailable(this)) {
            searchProducts(productName!!)
        } else {
            FileUtils.showToast(this, getString(R.string.internet_connection))
        }
    }

    /**
     * Builds the horizontal chips, one row per filter name plus a price-range row. That row is
     * added only when filterModel.price is set, yet both amounts come from original_price:
     * "(price:" and ")" are removed and the rest is split on "TO". For "(price:10 TO 50)" the
     * amounts are "10 " and " 50"; with no "TO", index 1 throws.
     */
    fun setupFilterBar() {
        findViewById<RecyclerView>(R.id.rvBrandFilterBar).setLayoutManager(
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        )
        val minPriceString: String?
        minPriceString = if (filterModel?.price != null) {
            filterModel?.price!!.replace("(price:", "")
                .replace(")", "")
        } else {
            null
        }
        val maxPriceString: String?
        maxPriceString = if (filterModel?.original_price != null) {
            filterModel?.original_price!!.replace("(price:", "")
                .replace(")", "")
        } else {
            null
        }
        val minimumPrice: String? = if (maxPriceString != null) {
            maxPriceString.split("TO").toTypedArray()[0]
        } else {
            null
        }
        val maximumPrice: String? = if (maxPriceString != null) {
            maxPriceString.split("TO").toTypedArray()[1]
        } else {
            null
        }
        // In Arabic mode the symbol follows the amount; otherwise it precedes it, with a space
        // before the first amount and none before the second.
        val list:ArrayList<String> = ArrayList()
        if ((minimumPrice != null)) {
            if (arabicMode) {
                list.add(
                    minimumPrice + " " + getString(R.string.price_symbol).toString() + "",
                )
                if (maximumPrice != null) {
                    list.add(
                        maximumPrice + " " + getString(R.string.price_symbol).toString() + "",
                    )
                }
            } else {
                list.add(
                    getString(R.string.price_symbol).toString() + " " + minimumPrice,
                )
                if (maximumPrice != null) {
                    list.add(
                        getString(R.string.price_symbol).toString() + "" + maximumPrice,
                    )
                }
            }
        }

        val mFilterValues = if (arabicMode) {
            filterValuesArabic
        } else {
            filterValues
        }
        // Keys and values come from the same map, so the name at position i matches the values at
        // i; the price row is appended to both only when both lists exist, keeping them aligned.
        // With no map both stay null.
        var filterKeys:ArrayList<String>? = null
        if (mFilterValues?.keys != null) {
            filterKeys = ArrayList(mFilterValues.keys)
        }
        if (filterKeys != null && minPriceString != null) {
            filterKeys.add(getString(R.string.price_range))
        }

        var filterValuesList:ArrayList<List<String?>>? = null
        if (mFilterValues?.values != null) {
            filterValuesList = ArrayList(mFilterValues.values)
        }
        if (filterValuesList != null && minPriceString != null) {
            filterValuesList.add(list)
        }
        // The cast only changes the static type; a null list stays null.
        val adapter = FilterParentAdapter(this, filterKeys, filterValuesList as ArrayList<List<String>>?)
        findViewById<RecyclerView>(R.id.rvBrandFilterBar).setAdapter(adapter)
    }

    /**
     * Adds the item at this index to the wishlist of userId, with the result delivered through
     * wishlistLiveData; this method shows the progress bar but never hides it, and it catches only
     * ApiException.
     */
    override fun selectIndex(index: Int) {
        if (AppUtils.helpers.isNetworkAvailable(this)) {
            try {
                findViewById<ProgressBar>(R.id.brandprogressBar).visibility =
                    View.VISIBLE
                val userId = userId
                sellerViewModel.addtoWishlist(userId!!, index)
            } catch (e: ApiException) {
                e.printStackTrace()
            }
        } else {
            FileUtils.showToast(this, getString(R.string.internet_connection))
        }
    }

    /**
     * Shows the latest page. At page 0 it builds a new adapter over displayedProducts, now the
     * same list as products; later pages append products to displayedProducts and notify the
     * existing adapter. Both paths rebuild the layout manager from gridView and end with the local
     * sort, so the whole shown list is re-sorted, not only the new page.
     */
    fun refreshList() {
        if (pageNumber == 0) {
            if (gridView) {
                findViewById<RecyclerView>(R.id.rvSearchProductList).setLayoutManager(
                    GridLayoutManager(this@SearchListAlgoliaDetailsActivity, 2)
                )
            } else {
                findViewById<RecyclerView>(R.id.rvSearchProductList)
                    .setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
            }
            displayedProducts = products
            productAdapter = SearchProductAdapter(
                this,
                displayedProducts!!,
                gridView,
                "",
                null,
                "",
                null,
                findViewById<TextView>(R.id.tvSearchListTitle).getText().toString(),
                null,
                0
            )
            productAdapter!!.notifyDataSetChanged()
            findViewById<RecyclerView>(R.id.rvSearchProductList).setAdapter(
                productAdapter
            )
        } else {
            if (gridView) {
                findViewById<RecyclerView>(R.id.rvSearchProductList).setLayoutManager(
                    GridLayoutManager(this@SearchListAlgoliaDetailsActivity, 2)
                )
            } else {
                findViewById<RecyclerView>(R.id.rvSearchProductList)
                    .setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
            }
            if (products != null) {
                displayedProducts?.addAll(products!!)
            }
            productAdapter?.notifyDataSetChanged()
        }

        sortProducts(selectedSort)
    }

    /**
     * Filter name to chosen values, read by every search; onCreate takes it from the intent and
     * onFiltersChanged replaces it.
     */
    @JvmField var selectedFilters: HashMap<String, MutableList<String>> = HashMap()
    /**
     * Sends an async query for page pageNumber with pageSize hits, and DetailsResponseCallback
     * gets the reply. With {"brand": ["A", "B"]} and nothing else set, the filters become
     * "('brand':'A' OR 'brand':'B') AND is_shopini_product=1 AND product_valid_upto >= T AND
     * minprice > 0", where T is the stored server timestamp.
     */
    fun searchProducts(queryProduct: String) {
        println("queryText_al: ${queryProduct}")
        if (AppUtils.helpers.isNetworkAvailable(this)) {
            val client = Client("YOUR_ALGOLIA_APP_ID", "YOUR_ALGOLIA_SEARCH_API_KEY")
            var index = client.getIndex("shopini_search_box")
            findViewById<ProgressBar>(R.id.brandprogressBar).visibility =
                View.VISIBLE
            val timestamp: String =
                PreferenceUtility.getInstance(this).getString("SERVER_TIMESTAMP", "0").toString()

            var queryString = ""
            // Construct the filter string for selected filters
            for (filterKey in selectedFilters.keys) {
                val filterValues = selectedFilters[filterKey]!!
                if (filterValues.size > 0) {
                    val stringBuilder = StringBuilder("(")
                    for (filterValue in filterValues) {
                        if (filterValue.contains("'")) {
                            stringBuilder.append("\"").append(filterKey).append("\":\"").append(filterValue)
                                .append("\" OR ")
                        } else {
                            stringBuilder.append("'").append(filterKey).append("':'").append(filterValue)
                                .append("' OR ")
                        }
                    }
                    var filterStr = stringBuilder.toString()
                    // Dropping 4 characters removes the last " OR " and keeps the closing quote of
                    // the last value.
                    if (filterStr.endsWith("OR ")) {
                        filterStr = filterStr.substring(0, filterStr.length - 4)
                    }
                    filterStr += ")"
                    queryString += "$filterStr AND "
                }
            }
            // Remove trailing "AND " from the filter string
            if (queryString.endsWith("AND ")) {
                // Dropping 5 characters removes the final " AND ", so groups are joined by AND
                // with nothing trailing.
                queryString = queryString.substring(0, queryString.length - 5)
            }

            // Construct the query string based on selected filters and other parameters
            if (dealsOnly) {
                // With no filter groups queryString is empty, so this text starts with " AND ",
                // which the prefix join below turns into a valid expression.
                queryString =
                    "$queryString AND deal_start<=$timestamp AND deal_end>=$timestamp AND deal_discount>0"
            }

            // Include price range in the filter if it is available
            if (filterModel != null && filterModel?.price != null) {
                // Only price decides whether a range is added, but both bounds come from
                // original_price split on "TO", as in setupFilterBar.
                val minPrice = filterModel?.price?.replace("(price:", "")?.replace(")", "")
                val maxPrice = filterModel?.original_price?.replace("(price:", "")?.replace(")", "")
                var split: List<String>? = if (maxPrice != null) {
                    maxPrice.split("TO").toTypedArray().toList()
                } else {
                    null
                }
                var minimumPriceString: String? = if (split != null) {
                    split[0]
                } else {
                    null
                }
                var maximumPriceString: String? = if (split != null) {
                    split[1]
                } else {
                    null
                }
                queryString += " AND price>=${minimumPriceString}" + " AND price<=${maximumPriceString}"
            }

            // PreferenceUtility.selectedIndex is shared process-wide, and -1 means no
            // is_new_product condition; onBackPressed sets it back to -1.
            if (PreferenceUtility.selectedIndex != -1) {
                queryString += " AND is_new_product=${PreferenceUtility.selectedIndex}"
            }

            // A query that begins with a filter group gets the fixed product rules appended;
            // otherwise the rules go first and any " AND ..." text follows directly.
            if (queryString.startsWith("(")) {
                queryString += " AND is_shopini_product=1 AND product_valid_upto >= ${timestamp} AND minprice > 0"
            } else {
                queryString =
                    "is_shopini_product=1 AND product_valid_upto >= ${timestamp} AND minprice > 0$queryString"
            }

            // Sorts that are not applied locally are searched in the index of the same name
            if (selectedSort != shopini_random && selectedSort != "shopini_price_asc"
                && selectedSort != "shopini_price_desc" && selectedSort != shopini_name
                && selectedSort != "shopini_rating"
            ) {
                // Of the sortOptions keys this covers only shopini_newest: the search goes to an
                // index of that name with its search cache enabled.
                val sortIndex = client.getIndex(selectedSort)
                index = sortIndex
                index.enableSearchCache(3000, 20)
            }

            // The query text is the product name, and only the listed attributes come back with
            // each hit.
            val query = Query(queryProduct)
            query.setAttributesToRetrieve(
                "id",
                "coverimage",
                "name",
                "product_title_arabic",
                "price",
                "discount",
                "pageslug",
                "video",
                "pdf",
                "ratings",
                "description",
                "description_ar",
                "deal_discount",
                "deal_type",
                "deal_start",
                "deal_end",
                "brandname",
                "is_new_product"
            )
            // Requests every facet of the matching hits.
            query.setFacets("*")

            query.setAttributesToHighlight("")
            query.setPage(pageNumber)
            query.setHitsPerPage(pageSize)
            query.setFilters(queryString)
            index.searchAsync(query, DetailsResponseCallback(this))
        } else {
            findViewById<ProgressBar>(R.id.brandprogressBar).visibility =
                View.GONE
            FileUtils.showToast(this, getString(R.string.internet_connection))
        }
    }

    override fun onFiltersChanged(
        appluedState: String?,
        filtersCurrent: Map<String, List<String>>?
    ) {
        // filtersCurrent must be a HashMap at runtime, or this cast throws. The bar and the
        // search below use the new filters.
        selectedFilters = filtersCurrent as HashMap<String, MutableList<String>>
        // filterValues now refers to the same map as selectedFilters, so outside Arabic mode the
        // bar built next shows the new filters.
        filterValues = selectedFilters
        findViewById<LinearLayout>(R.id.llBrandFilterBar).visibility =
            View.VISIBLE
        setupFilterBar()
        selectedFilters.toString()
        pageNumber.toString()
        // resetSearch also sets page 0, clears both lists and starts the new search.
        pageNumber = 0
        resetSearch()
        val items = AppUtils.cartItems
        if (items != null && items.size > 0) {
            for (i in 0 until AppUtils.cartItems.size) {
                for (j in 0 until AppUtils.cartItems[i].items!!.size) {
                    if (AppUtils.cartItems[i].items!![j]!!.isSelected) {
                        break
                    }
                }
            }
        }
        selectedFilters.toString()
    }

    /**
     * Sorts the shown list in place: it builds a sorted copy, clears the list and refills it, so
     * the adapter holding that list sees the new order. Keys are matched with contains, and
     * shopini_random or any other key leaves the order as it is. productAdapter must already exist
     * or !! throws.
     */
    fun sortProducts(selectedSort: String) {
        var sortedProducts: List<ProductListAlgoliaResponseItem>? = null
        if (selectedSort.contains("shopini_price_desc")) {
            sortedProducts = displayedProducts?.sortedWith(PriceDescComparator())
            displayedProducts?.clear()
            if (sortedProducts != null) {
                displayedProducts?.addAll(sortedProducts)
            }
        } else if (selectedSort.contains("shopini_price_asc")) {
            sortedProducts = displayedProducts?.sortedWith(PriceAscComparator())
            displayedProducts?.clear()
            if (sortedProducts != null) {
                displayedProducts?.addAll(sortedProducts)
            }
        } else if (selectedSort.contains("shopini_rating")) {
            sortedProducts = displayedProducts?.sortedWith(RatingComparator())
            displayedProducts?.clear()
            if (sortedProducts != null) {
                displayedProducts?.addAll(sortedProducts)
            }
        } else if (selectedSort.contains("shopini_newest")) {
            sortedProducts = displayedProducts?.sortedWith(NewestComparator())
            displayedProducts?.clear()
            if (sortedProducts != null) {
                displayedProducts?.addAll(sortedProducts)
            }
        } else if (selectedSort.contains(shopini_name)) {
            sortedProducts = displayedProducts?.sortedWith(NameComparator())
            displayedProducts?.clear()
            if (sortedProducts != null) {
                displayedProducts?.addAll(sortedProducts)
            }
        }

        // Notify the adapter of the changes
        productAdapter!!.notifyDataSetChanged()
    }

    /**
     * Descending by price; compareValues ranks null below any value, so with the arguments swapped
     * products without a price end up last.
     */
    internal class PriceDescComparator : Comparator<ProductListAlgoliaResponseItem> {
        override fun compare(
            product1: ProductListAlgoliaResponseItem,
            product2: ProductListAlgoliaResponseItem
        ): Int {
            return compareValues(product2.price, product1.price)
        }
    }

    /**
     * Ascending by price, with products that have no price first.
     */
    internal class PriceAscComparator : Comparator<ProductListAlgoliaResponseItem> {
        override fun compare(
            product1: ProductListAlgoliaResponseItem,
            product2: ProductListAlgoliaResponseItem
        ): Int {
            return compareValues(product1.price, product2.price)
        }
    }

    /**
     * Highest rating first, with missing ratings last.
     */
    internal class RatingComparator : Comparator<ProductListAlgoliaResponseItem> {
        override fun compare(
            product1: ProductListAlgoliaResponseItem,
            product2: ProductListAlgoliaResponseItem
        ): Int {
            return compareValues(
                product2.ratings,
                product1.ratings
            )
        }
    }

    /**
     * Ascending by the natural order of name, with a null name first.
     */
    internal class NameComparator : Comparator<ProductListAlgoliaResponseItem> {
        override fun compare(
            product1: ProductListAlgoliaResponseItem,
            product2: ProductListAlgoliaResponseItem
        ): Int {
            return compareValues(product1.name, product2.name)
        }
    }

    /**
     * Ascending by is_new_product, with null first, so lower values come before higher ones.
     */
    internal class NewestComparator : Comparator<ProductListAlgoliaResponseItem> {
        override fun compare(
            product1: ProductListAlgoliaResponseItem,
            product2: ProductListAlgoliaResponseItem
        ): Int {
            return compareValues(
                product1.is_new_product,
                product2.is_new_product
            )
        }
    }

    /**
     * Besides finishing, resets the sort position, the process-wide selectedIndex and the shared
     * AppUtils.cartItems, so the next screen does not inherit them.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        selectedSortPosition = -1
        PreferenceUtility.selectedIndex = -1
        AppUtils.cartItems.clear()
    }

    companion object {
        private const val shopini_random = "shopini_random"
        private const val shopini_name = "shopini_name"

        /** Metadata of the delegated properties: 0 is kodein, 1 and 2 the two view model factories. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any?>> = arrayOf<KProperty<Any?>>(
            SearchListAlgoliaDetailsActivity::kodein,
            SearchListAlgoliaDetailsActivity::factory,
            SearchListAlgoliaDetailsActivity::factory1
        )
    }

    /**
     * Cache for findCachedView, kept for the lifetime of this activity.
     */
    private val cachedViews = HashMap<Int, View?>()

    /** findViewById with a cache, for the listeners that look views up by id. */
    fun findCachedView(id: Int): View? {
        // getOrPut treats a stored null like a missing key, so an id that was not found is looked
        // up again on the next call.
        return cachedViews.getOrPut(id) { findViewById(id) }
    }
}
