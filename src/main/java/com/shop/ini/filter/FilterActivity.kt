/*
 * Shows a product filter screen and sends the chosen filters back to the screen that opened it.
 * onCreate reads the category, seller, price bounds, origin screen name and a filter-key-to-values
 * map from the launching intent. Outside Arabic it builds the list at once; in Arabic it first
 * asks the view model for translations and leaves the next step to FilterResponseListener.
 * Listener objects get this activity and use its public fields. startTargetActivity converts an
 * Arabic price range by the currency rate once, then starts the screen named by redirectionFrom.
 */
package com.shop.ini.filter

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.FilterAdapter
import app.filter.BackClickListener
import app.filter.ClearFiltersClickListener
import app.filter.ExpandArrowClickListener
import app.filter.FilterResponseListener
import app.filter.NewUsedClickListener
import app.productlist.ProductListViewModel
import app.productlist.ProductListViewModelFactory
import app.util.AppUtils
import app.util.FileUtils
import app.util.PreferenceUtility
import com.shop.ini.R
import com.shop.ini.brandlist.BrandListAlgoliaDetailsActivity
import com.shop.ini.group.GroupListAlgoliaDetailsActivity
import com.shop.ini.productList.ProductListActivity
import com.shop.ini.search.SearchActivity
import com.shop.ini.search.SearchListAlgoliaDetailsActivity
import com.shop.ini.sellerlist.SellerListAlgoliaDetailsActivity
import com.shop.ini.webservice.response.filter.FilterModel
import org.json.JSONObject
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Locale
import java.util.HashMap
import java.util.TreeMap
import androidx.appcompat.app.AppCompatActivity
import kotlin.reflect.KProperty

/**
 * Implements KodeinAware so the factory delegate below is resolved from the closest Kodein
 * container when it is first read.
 */
class FilterActivity : AppCompatActivity(),KodeinAware {
    companion object {
        /** Metadata of the delegated properties: 0 is kodein, 1 the view model factory. */
        @JvmField
        val propertyDelegates: Array<KProperty<Any?>> =
            arrayOf<KProperty<Any?>>(FilterActivity::kodein, FilterActivity::factory)
    }
   /**
    * This is lateinit and is only assigned in onCreate's network branch, so startTargetActivity
    * must not run before that assignment.
    */
   internal lateinit var redirectionFrom: String
    var category: String = ""
    /**
     * Null until onCreate sets it; an intent without the extra gives 0.
     */
    private var categoryId: Int? = null
    private var sellerId: Int=0
    @JvmField var selectedIndex: Int = -1
    @JvmField var selectedFilters: HashMap<String, List<String>> = HashMap()
    @JvmField var filterTranslations: HashMap<String, List<String>> = HashMap()
    /**
     * Holds views already found by id, so repeated getCachedView calls skip findViewById.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    override val kodein: Kodein by closestKodein()
    private val factory: ProductListViewModelFactory by instance()
    lateinit var viewModel: ProductListViewModel
    internal lateinit var productName: String
    @JvmField var selectedItems = ArrayList<String>()
    @JvmField var selectedValues = ArrayList<String>()
    private var productArabicName: String? = null
    /**
     * Set in onCreate as a TreeMap, so setupFilterList sees its keys in sorted order.
     */
    @JvmField var filterValues: Map<String, List<String>>? = null
    var adapter: FilterAdapter? = null
    /**
     * Both bounds stay 0.0 when the intent carries no price range extras.
     */
    private var minPrice: Double = 0.0
    private var maxPrice: Double = 0.0
    @JvmField var isArabic: Boolean = false
    /**
     * Divisor for Arabic price input, read from preferences in onCreate.
     */
    private var currencyRate : Double = 0.0
    /**
     * Set true after the first conversion, so later calls to startTargetActivity skip the
     * division.
     */
    private var priceConverted: Boolean = false
    private var isFilterEnabled: Boolean = true


    /**
     * Only non-null lookups are cached, so an id missing from the layout is searched again on
     * every call.
     */
    fun getCachedView(itemId: Int): View? {
        return viewCache[itemId] ?: findViewById<View>(itemId)?.also {
            viewCache[itemId] = it
        }
    }


    /**
     * The search branches of startTargetActivity send this field rather than the argument passed
     * in.
     */
    @JvmField var filterModel: FilterModel? = null
    fun startTargetActivity(filterModel: FilterModel?,filterDataMap: HashMap<String, List<String>>, filterArabicDataMap: HashMap<String, List<String>>?) {

        var newFilterModel: FilterModel? = null

        if (isArabic && filterModel != null) {
            // Stripping the wrapper turns "(price:15000 TO 30000)" into "15000 TO 30000", which
            // split on "TO" gives "15000 " and " 30000"; each range must contain TO or get(1)
            // throws.
            var userInputRange = filterModel.price?.replace("(price:", "")?.replace(")", "")
           // The original_price range is passed on unchanged as the second range of the rebuilt
           // model.
           var exchangeRange = filterModel.original_price?.replace("(price:", "")?.replace(")", "")
            var minPriceUSD = exchangeRange?.split("TO")?.get(0)
            var maxPriceUSD = exchangeRange?.split("TO")?.get(1)
            var minPrice = userInputRange?.split("TO")?.get(0)
            var maxPrice = userInputRange?.split("TO")?.get(1)
            // The entered prices are divided by the stored currency rate only once
            if (priceConverted==false){
                var enString = AppUtils.helpers.arabicToEnglishDigits(minPrice.toString())
                var enString1 = AppUtils.helpers.arabicToEnglishDigits(maxPrice.toString())
                val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.ENGLISH))
                df.roundingMode = RoundingMode.CEILING
                // Dividing by the rate keeps up to two decimals, rounded up.
                // With a rate of 1500, 15000 gives "10", and 1000 gives "0.67".
                minPrice = df.format(enString!!.toDouble() / currencyRate)
                maxPrice = df.format(enString1!!.toDouble() / currencyRate)
                priceConverted = true
            }

            // Rebuilds both ranges in the same "(price:a TO b)" shape they were parsed from.
            var filterModelnew = FilterModel("(price:$minPrice TO $maxPrice)","(price:$minPriceUSD TO $maxPriceUSD)")
             this.filterModel = filterModelnew
             newFilterModel=filterModelnew
        } else {
             newFilterModel=filterModel
        }
        // Targets are chosen by exact match on the origin name; any other value, including "null"
        // from a missing extra, opens ProductListActivity.
        if(redirectionFrom.equals("BrandListAlgoliaDetailsActivity")){
        val intent: Intent = Intent(this, BrandListAlgoliaDetailsActivity::class.java)
            intent.putExtra(getString(R.string.product_name), productName)
            intent.putExtra(getString(R.string.product_arabic_name), productArabicName)
            intent.putExtra(getString(R.string.filterData),newFilterModel)
            intent.putExtra(getString(R.string.filterValue),filterDataMap)
            intent.putExtra(getString(R.string.filterArabicValue),filterArabicDataMap)
            intent.putExtra(getString(R.string.catValue),category)
            startActivity(intent)
        }else if(redirectionFrom.equals("GroupListAlgoliaDetailsActivity")){
            val intent: Intent = Intent(this, GroupListAlgoliaDetailsActivity::class.java)
            intent.putExtra(getString(R.string.product_name), productName)
            intent.putExtra(getString(R.string.product_arabic_name), productArabicName)
            intent.putExtra(getString(R.string.filterData),newFilterModel)
            intent.putExtra(getString(R.string.filterValue),filterDataMap)
            intent.putExtra(getString(R.string.filterArabicValue),filterArabicDataMap)
            // CLEAR_TOP with NEW_TASK reuses an existing instance of the target in the task and
            // finishes the activities above it; the brand and seller branches set no flags.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } else if(redirectionFrom.equals("SellerListAlgoliaDetailsActivity")){
            val intent: Intent = Intent(this, SellerListAlgoliaDetailsActivity::class.java)
            // A category id of 0 is sent as an empty string; any other id is sent as its decimal
            // text.
            intent.putExtra(getString(R.string.category_id),if(categoryId==0){ "" } else{categoryId.toString()})
            intent.putExtra(getString(R.string.seller_id),sellerId.toString())
            intent.putExtra(getString(R.string.product_name), productName)
            intent.putExtra(getString(R.string.product_arabic_name), productArabicName)
            intent.putExtra(getString(R.string.filterData),newFilterModel)
            intent.putExtra(getString(R.string.filterValue),filterDataMap)
            intent.putExtra(getString(R.string.filterArabicValue),filterArabicDataMap)
            startActivity(intent)
        }else if(redirectionFrom.equals("SearchListAlgoliaDetailsActivity")){
            val intent: Intent = Intent(this, SearchListAlgoliaDetailsActivity::class.java)
            intent.putExtra(getString(R.string.product_name), productName)
            intent.putExtra(getString(R.string.product_arabic_name), productArabicName)
            // search screens get the model stored on the activity
            intent.putExtra(getString(R.string.filterData),this.filterModel)
            intent.putExtra(getString(R.string.filterValue),filterDataMap)
            intent.putExtra(getString(R.string.filterArabicValue),filterArabicDataMap)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }else if(redirectionFrom.equals("SearchActivity")){
            val intent: Intent = Intent(this, SearchActivity::class.java)
            // An empty search text is sent together with the filters.
            intent.putExtra(getString(R.string.search_text), "")
            intent.putExtra(getString(R.string.product_name), productName)
            intent.putExtra(getString(R.string.product_arabic_name), productArabicName)
            intent.putExtra(getString(R.string.filterData),this.filterModel)
            intent.putExtra(getString(R.string.filterValue),filterDataMap)
            intent.putExtra(getString(R.string.filterArabicValue),filterArabicDataMap)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }else{
            val intent: Intent = Intent(this, ProductListActivity::class.java)
            // categoryId is non-null here once onCreate has read the intent, because a missing
            // extra gives 0.
            intent.putExtra(getString(R.string.category_id), categoryId!!.toString())
            intent.putExtra(getString(R.string.product_name), productName)
            intent.putExtra(getString(R.string.product_arabic_name), productArabicName)
            intent.putExtra(getString(R.string.filterData),newFilterModel)
            intent.putExtra(getString(R.string.filterValue),filterDataMap)
            intent.putExtra(getString(R.string.filterArabicValue),filterArabicDataMap)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    fun setupFilterList() {
        // Keys and values come from the same map, so index i of one list matches index i of the
        // other; a null map gives null lists.
        var filterlist= filterValues?.keys?.let { ArrayList(it) }
        var filtervalues= filterValues?.values?.let { ArrayList(it) }
        System.out.println("Key List: $filterlist")
        System.out.println("Value List: $filtervalues")
        (getCachedView(R.id.rvfilterParent) as RecyclerView).layoutManager = LinearLayoutManager(FilterActivity@this, LinearLayoutManager.VERTICAL, false)
        // The adapter gets this activity, the enabled flag, the parallel key and value lists and
        // the price bounds.
        adapter = FilterAdapter(this,isFilterEnabled,filterlist,filtervalues,minPrice ,maxPrice )
        (getCachedView(R.id.rvfilterParent) as RecyclerView).setAdapter(adapter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_filter)

        // The first use of factory here triggers its Kodein lookup.
        viewModel = ViewModelProvider(this, factory).get(ProductListViewModel::class.java)
        isArabic = AppUtils.helpers.isArabicLocale(this)
        currencyRate = PreferenceUtility.getInstance(this)
            .getString("SHARED_PREF_CURRENCY_IQD", "")!!.toDouble()
        // Without a network connection nothing is read from the intent, no list is built and no
        // click listeners are attached; only a toast is shown.
        if (AppUtils.helpers.isNetworkAvailable(this)) {
            categoryId = intent.getIntExtra(getString(R.string.category_id), 0)
            sellerId = intent.getIntExtra(getString(R.string.sellerId), 0)
            productName = intent.getStringExtra(getString(R.string.product_name)).toString()
            minPrice = intent.getDoubleExtra(getString(R.string.minPriceRange), minPrice)
            maxPrice = intent.getDoubleExtra(getString(R.string.maxPriceRange), maxPrice)
            productArabicName = intent.getStringExtra(getString(R.string.product_arabic_name))
            redirectionFrom = intent.getStringExtra(getString(R.string.redirection_from)).toString()
            // Copying into a TreeMap orders keys by string comparison, so "brand" comes before
            // "color" in the list.
            filterValues = TreeMap(intent.getSerializableExtra(getString(R.string.json_filter)) as Map<String, List<String>>)
            if (isArabic) {
                // JSONObject turns each list into a JSON array, e.g. {"color":["red"]}; an empty
                // map sends no request and the list is never built.
                var jsonObject= JSONObject(filterValues)
                var jsonObjectString = jsonObject.toString()
                if (jsonObject.length()!=0){
                    (getCachedView(R.id.pbarfilter) as ProgressBar).setVisibility(View.VISIBLE)
                    // The observer is tied to this activity's lifecycle and receives the
                    // translations requested with language "ar".
                    viewModel.fetchFilterTranslation("$jsonObjectString","ar")
                    viewModel.filterTranslationData.observe(this, FilterResponseListener(this))
                }
            }else{
                // Outside Arabic no translation is needed, so the list is built from the raw keys
                // at once.
                setupFilterList()
            }
            (getCachedView(R.id.filterBack) as ImageButton).setOnClickListener(BackClickListener(this));

            (getCachedView(R.id.rlFilter) as RelativeLayout).setOnClickListener(ExpandArrowClickListener(this));
            (getCachedView(R.id.btnFilterApply) as AppCompatButton).setOnClickListener(NewUsedClickListener(this));
            (getCachedView(R.id.tvClearFilter) as TextView).setOnClickListener(ClearFiltersClickListener(this));
        }else {
            FileUtils.showToast(this, getString(R.string.internet_connection))
        }
    }




}
