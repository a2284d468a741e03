package com.shop.ini.brandlist

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BrandsAdapter
import app.brandlist.BrandBannerObserver
import app.brandlist.BrandListBackClickListener
import app.brandlist.BrandListScrollListener
import app.brandlist.BrandListViewModel
import app.brandlist.BrandListViewModelFactory
import app.brandlist.BrandNameFacetsListener
import app.brandlist.FallbackBannerObserver
import app.brandlist.SearchQueryListener
import app.util.AppUtils
import app.util.FileUtils
import com.algolia.search.saas.Client
import com.algolia.search.saas.Query
import com.shop.ini.R
import com.shop.ini.webservice.response.brandlist.BrandListResponse
import com.shop.ini.webservice.response.brandlist.Brandlist
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

/**
 * The brand directory. Opened from home (redirection_from = title_home) it pages through
 * all brands (getallbrand, filtered by the search box); opened from a category it first collects
 * the category's brand names from the Algolia facet "brandname" and pages through those
 * (getbrand with the names joined by '@'). Both answers carry the banner pager.
 */
class BrandListActivity : AppCompatActivity(), KodeinAware {
    override val kodein: Kodein by closestKodein()
    private val factory: BrandListViewModelFactory by instance()

    lateinit var viewModel: BrandListViewModel

    @JvmField var redirection_from: String = ""
    @JvmField var categoryName: String = ""
    /** Text of the search box; the all-brands request filters by it. */
    @JvmField var searchQuery: String = ""
    /** The category's brand names, each followed by '@'. */
    @JvmField var filterValue: String = ""
    /** Item offset of the next request; it advances by pageSize. */
    @JvmField var pageNumber: Int = 0
    @JvmField val pageSize: Int = 20
    /** Number of facet answers handled so far; 0 means the list starts again. */
    @JvmField var currentPage: Int = 0
    @JvmField var brands: MutableList<Brandlist>? = ArrayList()
    @JvmField var adapter: RecyclerView.Adapter<*>? = null

    // Scroll paging: last visible position, visible child count, item count
    @JvmField var retryCount: Int = 0
    @JvmField var offset: Int = 0
    @JvmField var limit: Int = 0

    private val cachedViews = HashMap<Int, View?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_brand_list)
        viewModel = ViewModelProvider(this, factory).get(BrandListViewModel::class.java)
        redirection_from = intent.getStringExtra(getString(R.string.redirection_from)) ?: ""
        categoryName = intent.getStringExtra(getString(R.string.category_name)) ?: ""

        findViewById<TextView>(R.id.tvBrandsTitle).text =
            if (categoryName != "") categoryName else getString(R.string.brandstxt)
        findViewById<ImageButton>(R.id.ivBrandListBack).setOnClickListener(BrandListBackClickListener(this))
        findViewById<SearchView>(R.id.svBrands).setOnQueryTextListener(SearchQueryListener(this))
        findViewById<NestedScrollView>(R.id.nvBrands).setOnScrollChangeListener(BrandListScrollListener(this))
        findViewById<RecyclerView>(R.id.rvBrandList).layoutManager = GridLayoutManager(this, 3)

        viewModel.getBrandListLiveData()?.observe(this, BrandBannerObserver(this))
        viewModel.getCategorywiseBrandListLiveData()?.observe(this, FallbackBannerObserver(this))

        if (AppUtils.helpers.isNetworkAvailable(this)) {
            if (redirection_from == getString(R.string.title_home)) {
                viewModel.getBrandListDatafromApi(searchQuery.trim(), pageNumber, pageSize)
            }
            loadBrands()
        } else {
            FileUtils.showToast(this, getString(R.string.internet_connection))
        }
    }

    /**
     * Shows the progress bar while a page is on its way. From a category this first asks Algolia
     * for the category's brand names (BrandNameFacetsListener then calls searchBrands).
     */
    fun loadBrands() {
        findViewById<ProgressBar>(R.id.pbBrands).visibility = View.VISIBLE
        if (redirection_from != getString(R.string.title_home)) {
            currentPage = 0
            pageNumber = 0
            filterValue = ""
            val query = Query()
            query.setFacets("brandname")
            query.set("hitsPerPage", 0)
            if (categoryName != "") {
                query.setFilters(if (categoryName.contains("'")) "\"hierarchicalCategories.lvl0\":\"$categoryName\"" else "'hierarchicalCategories.lvl0':'$categoryName'")
            }
            Client("YOUR_ALGOLIA_APP_ID", "YOUR_ALGOLIA_API_KEY").getIndex("shopini_name")
                .searchAsync(query, BrandNameFacetsListener(this))
        }
    }

    /** One page of the brands named in brandstr ('@'-separated). */
    fun searchBrands(brandstr: String) {
        findViewById<ProgressBar>(R.id.pbBrands).visibility = View.VISIBLE
        viewModel.getCategorywiseBrandListData(brandstr, pageNumber, pageSize)
    }

    /** brandstr without its last trailing '@'; null when nothing is left. */
    fun trimTrailingAt(brandstr: String?): String? {
        if (brandstr == null) return null
        val trimmed = if (brandstr.endsWith("@")) brandstr.substring(0, brandstr.length - 1) else brandstr
        return if (trimmed.isEmpty()) null else trimmed
    }

    /** Offset 0 replaces the shown brands; later offsets append to them. */
    fun showBrands(response: BrandListResponse, page: Int) {
        val list = brands ?: ArrayList<Brandlist>().also { brands = it }
        if (page == 0) list.clear()
        list.addAll(response.brandlist)
        val rv = findViewById<RecyclerView>(R.id.rvBrandList)
        if (adapter == null || page == 0) {
            adapter = BrandsAdapter(list, this)
            rv.adapter = adapter
        } else {
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * findViewById with a cache, for the listeners that look views up by id.
     */
    fun findCachedView(id: Int): View? {
        return cachedViews.getOrPut(id) { findViewById(id) }
    }
}
