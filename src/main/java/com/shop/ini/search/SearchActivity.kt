package com.shop.ini.search

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ProductCardAdapter
import app.filter.PriceTextSink
import app.search.SearchData
import app.search.listeners.FilterClearClickListener
import app.search.listeners.RecentSearchAdapter
import app.search.listeners.SearchEditorActionListener
import app.search.listeners.SearchFilterClickListener
import app.search.listeners.SearchLaunchClickListener
import app.search.listeners.SearchResetClickListener
import app.search.listeners.SearchResultCallback
import app.search.listeners.SearchResultClickListener
import app.search.listeners.SearchScrollListener
import app.search.listeners.SearchSelectionListener
import app.search.listeners.SearchTextWatcher
import app.search.listeners.SearchToggleClickListener
import app.search.listeners.SortDialogOpener
import app.util.AppUtils
import app.util.PreferenceUtility
import com.algolia.search.saas.Client
import com.algolia.search.saas.Query
import com.shop.ini.R
import com.shop.ini.db.ShopiniPlusDatabase
import com.shop.ini.filter.FilterNewFragment
import com.shop.ini.productList.facetGroups
import com.shop.ini.utils.showToast
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import android.view.inputmethod.EditorInfo

/**
 * Type-ahead product search: the text typed in tvSearchContent is searched in the search index,
 * the hits are listed in rvSearchList page by page, and each search text is kept in the recent
 * searches (Room). The facets of the answer feed the filter screen, the price range its slider.
 * Extras: search_text (a text to search right away); back from the filter screen also
 * product_name, filterValue and price_query.
 */
class SearchActivity : AppCompatActivity(), CoroutineScope, SearchSelectionListener {

    companion object {
        /** Every hit shown so far for the current search, across pages. */
        @JvmField
        var searchResults: MutableList<ProductListAlgoliaResponseItem>? = ArrayList()

        const val SEARCH_INDEX = "shopini_search_box"
        const val HITS_PER_PAGE = 20
    }

    private val job: Job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private val viewCache = HashMap<Int, View>()

    /** 0 for a fresh search; the scroll listener counts it up for each further page. */
    @JvmField var resultMode = 0
    @JvmField var searchText = ""
    @JvmField var rawSearchText = ""
    @JvmField var queryText = ""
    @JvmField var productArabicName = ""
    /** The text the current pages are fetched for. */
    @JvmField var filterQuery = ""
    /** nbHits of the last answer with hits. */
    @JvmField var lastQuery = "0"
    @JvmField var lastSearchText = ""
    @JvmField var isFiltering = false
    @JvmField var dealsOnly = false
    @JvmField var selectedPosition = -1
    @JvmField var lastSelectedIndex = -1
    @JvmField var pageIndex = 0
    @JvmField var scrollOffset = 0
    @JvmField var lastScrollOffset = 0
    /** This page's hits. */
    @JvmField var searchItems: MutableList<ProductListAlgoliaResponseItem>? = ArrayList()
    @JvmField var recentSearches: MutableList<SearchData?> = ArrayList()
    /** Facet name to its values, as offered on the filter screen. */
    @JvmField var filterCache: HashMap<String, List<String>>? = null
    /** The filters chosen on the filter screen: facet name to the chosen values. */
    @JvmField var selectedFilters: HashMap<String, MutableList<String>> = HashMap()
    @JvmField var minPriceValue = 0.0
    @JvmField var maxPriceValue = 0.0
    /** The price filter chosen on the filter screen, "(price:a TO b)", or null. */
    @JvmField var priceQuery: String? = null
    @JvmField var filterFragment: FilterNewFragment? = null
    /** Set by the filter screen to show the hit count of each answer. */
    @JvmField var resultsPage: PriceTextSink? = null
    @JvmField var sortOptions: LinkedHashMap<String, String> = LinkedHashMap()
    @JvmField var selectedSort = SEARCH_INDEX
    private var sortPosition = -1
    private var resultAdapter: ProductCardAdapter? = null

    /** The facets of the latest answer (kept in filterCache for the filter screen). */
    var mapFilerItems: HashMap<String, List<String>>?
        get() = filterCache
        set(value) {
            filterCache = value
        }

    /** The lowest price among the hits (the filter slider's start). */
    var minPrice: Double
        get() = minPriceValue
        set(value) {
            minPriceValue = value
        }

    var maxPrice: Double
        get() = maxPriceValue
        set(value) {
            maxPriceValue = value
        }

    /** Receives the hit count of each answer. */
    val mResultAdapter: PriceTextSink?
        get() = resultsPage

    fun getColumnCount(): Int = sortPosition

    /** Remembers the chosen sort's position for the next time the sort dialog opens. */
    fun setColumnCount(position: Int) {
        sortPosition = position
    }

    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        filterFragment = FilterNewFragment()
        val arabic = AppUtils.helpers.isArabicLocale(this)
        sortOptions[if (arabic) "\u0639\u0634\u0648\u0627\u0626\u064a" else "Relevance"] = SEARCH_INDEX
        sortOptions[if (arabic) "\u0627\u0644\u0623\u062d\u062f\u062b" else "Newest"] = "shopini_newest"
        sortOptions[if (arabic) "\u0627\u0644\u0623\u0643\u062b\u0631 \u0627\u0642\u0628\u0627\u0644\u0627" else "Popularity"] = "shopini_rating"
        sortOptions[if (arabic) "\u0627\u0644\u0633\u0639\u0631 (\u0627\u0644\u0623\u0642\u0644 \u0625\u0644\u0649 \u0627\u0644\u0623\u0639\u0644\u0649)" else "Price(Low to high)"] = "shopini_price_asc"
        sortOptions[if (arabic) "\u0627\u0644\u0633\u0639\u0631 (\u0627\u0644\u0623\u0639\u0644\u0649 \u0625\u0644\u0649 \u0627\u0644\u0623\u0642\u0644)" else "Price(High to Low)"] = "shopini_price_desc"
        sortOptions[if (arabic) "\u0627\u0644\u0625\u0633\u0645" else "Name"] = "shopini_name"

        val searchBox = findViewById<EditText>(R.id.tvSearchContent)
        searchBox.addTextChangedListener(SearchTextWatcher(this))
        searchBox.setOnEditorActionListener(SearchEditorActionListener(this))
        // The search icon starts the same search as the keyboard's search action.
        findViewById<ImageView>(R.id.ivSearch).setOnClickListener {
            SearchEditorActionListener(this).onEditorAction(searchBox, EditorInfo.IME_ACTION_SEARCH, null)
        }
        findViewById<ImageView>(R.id.ivSearchBack).setOnClickListener(SearchResetClickListener(this))
        findViewById<TextView>(R.id.tvClearRecent).setOnClickListener(SearchLaunchClickListener(this))
        findViewById<TextView>(R.id.tvSearchDeals).setOnClickListener(SearchToggleClickListener(this))
        findViewById<TextView>(R.id.tvSearchFilter).setOnClickListener(SearchFilterClickListener(this))
        findViewById<TextView>(R.id.tvSearchFilterClear).setOnClickListener(FilterClearClickListener(this))
        findViewById<TextView>(R.id.tvSearchSort).setOnClickListener(SortDialogOpener(this))
        findViewById<View>(R.id.rlSearchBottomView).setOnClickListener(SearchResultClickListener(this))
        findViewById<NestedScrollView>(R.id.nvSearch).setOnScrollChangeListener(SearchScrollListener(this))
        findViewById<RecyclerView>(R.id.rvSearchList).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvRecentSearch).layoutManager = LinearLayoutManager(this)
        loadRecentSearches()

        // Back from the filter screen the search text comes as product_name with the chosen
        // filters; from elsewhere a text to search may come as search_text.
        val filtered = intent.getSerializableExtra(getString(R.string.filterValue))
        if (filtered is HashMap<*, *>) {
            @Suppress("UNCHECKED_CAST")
            selectedFilters = filtered as HashMap<String, MutableList<String>>
            findViewById<TextView>(R.id.tvSearchFilterClear).visibility = View.VISIBLE
        }
        priceQuery = intent.getStringExtra("price_query")
        val text = intent.getStringExtra(getString(R.string.product_name))
            ?: intent.getStringExtra(getString(R.string.search_text))
        if (!text.isNullOrEmpty()) {
            searchBox.setText(text)
            searchBox.setSelection(text.length)
            SearchEditorActionListener(this).onEditorAction(searchBox, EditorInfo.IME_ACTION_SEARCH, null)
        }
    }

    /**
     * Searches text in the search index (or the index of the chosen sort), page resultMode,
     * with the chosen filters, deals only when asked. The answer goes to SearchResultCallback.
     */
    fun runSearch(text: String) {
        filterQuery = text
        if (!AppUtils.helpers.isNetworkAvailable(this)) {
            findViewById<ProgressBar>(R.id.pbSearch).visibility = View.GONE
            showToast(this, getString(R.string.internet_connection))
            return
        }
        findViewById<ProgressBar>(R.id.pbSearch).visibility = View.VISIBLE
        val timestamp = PreferenceUtility.getInstance(this).getString("SERVER_TIMESTAMP", "0").toString()
        var filters = "is_shopini_product=1 AND product_valid_upto >= $timestamp AND minprice > 0"
        filters += facetGroups(selectedFilters)
        if (dealsOnly) {
            filters += " AND deal_start<=$timestamp AND deal_end>=$timestamp AND deal_discount>0"
        }
        val price = priceQuery
        if (price != null && price.contains("TO")) {
            val range = price.replace("(price:", "").replace(")", "").split("TO")
            filters += " AND price>=${range[0].trim()} AND price<=${range[1].trim()}"
        }
        if (PreferenceUtility.selectedIndex != -1) {
            filters += " AND is_new_product=${PreferenceUtility.selectedIndex}"
        }
        val client = Client("YOUR_ALGOLIA_APP_ID", "YOUR_ALGOLIA_SEARCH_API_KEY")
        val index = client.getIndex(selectedSort)
        val query = Query(text)
        query.setAttributesToRetrieve(
            "id", "coverimage", "name", "product_title_arabic", "price", "discount", "pageslug",
            "ratings", "deal_discount", "deal_type", "deal_start", "deal_end", "brandname",
            "is_new_product", "description", "description_ar"
        )
        query.setFacets("*")
        query.setAttributesToHighlight("")
        query.setPage(resultMode)
        query.setHitsPerPage(HITS_PER_PAGE)
        query.setFilters(filters)
        index.searchAsync(query, SearchResultCallback(this))
    }

    /** Starts the current search again from its first page (after a filter, sort or deals change). */
    fun resetAndSearch() {
        resultMode = 0
        searchResults?.clear()
        runSearch(if (filterQuery.isEmpty()) searchText else filterQuery)
    }

    /** Adds this page's hits to the list (a fresh search replaces it) and shows the count. */
    fun showResults() {
        val results = searchResults ?: ArrayList<ProductListAlgoliaResponseItem>().also { searchResults = it }
        if (resultMode == 0) {
            results.clear()
        }
        searchItems?.let { results.addAll(it) }
        val list = findViewById<RecyclerView>(R.id.rvSearchList)
        if (resultAdapter == null || list.adapter !== resultAdapter) {
            resultAdapter = ProductCardAdapter(this, results)
            list.adapter = resultAdapter
        } else {
            resultAdapter!!.notifyDataSetChanged()
        }
        findViewById<TextView>(R.id.tvSearchCount).text = lastQuery
        findViewById<View>(R.id.llRecentSearch).visibility = View.GONE
    }

    /** Reads the stored searches (newest first) and lists them. */
    fun loadRecentSearches() {
        launch {
            val stored = withContext(Dispatchers.IO) {
                ShopiniPlusDatabase.getInstance(this@SearchActivity).thirdDao.getAll()
            }
            recentSearches.clear()
            recentSearches.addAll(stored)
            val list = findViewById<RecyclerView>(R.id.rvRecentSearch)
            list.adapter = RecentSearchAdapter(this@SearchActivity, recentSearches, this@SearchActivity)
            findViewById<View>(R.id.llRecentSearch).visibility =
                if (recentSearches.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /** A recent search's delete icon: removes it and lists the rest. */
    override fun onIndexSelected(id: Int?) {
        if (id == null) return
        launch {
            withContext(Dispatchers.IO) {
                ShopiniPlusDatabase.getInstance(this@SearchActivity).thirdDao.deleteById(id)
            }
            loadRecentSearches()
        }
    }

    /** A recent search's text: searches it again. */
    override fun onValueSelected(title: String?) {
        if (title.isNullOrEmpty()) return
        val searchBox = findViewById<EditText>(R.id.tvSearchContent)
        searchBox.setText(title)
        searchBox.setSelection(title.length)
        SearchEditorActionListener(this).onEditorAction(searchBox, EditorInfo.IME_ACTION_SEARCH, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }
}
