/*
 * Runs the product filter screen: it turns a map of filter names to option labels (json_filter)
 * into expandable groups in a RecyclerView, shows a price range slider and product count, and then
 * opens the matching results activity. onCreateView reads the arguments according to
 * AppUtils.placeholderText, gives the host activity a PriceTextSink so the host can push counts,
 * and then either calls setupPriceSlider or, for Arabic, sends the filters for translation first.
 * Clear-all calls reset, which rebuilds selectedFilters from the selected items, stores them in
 * AppUtils maps and reports them through filterCallback or a translation back to English. Apply
 * calls openResultsScreen. selectedFilters, filterGroups, jsonFilter and the static AppUtils
 * collections are the state these methods share.
 */
package com.shop.ini.filter

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.RangeSlider
import com.shop.ini.R
import com.shop.ini.brandlist.BrandListAlgoliaDetailsActivity
import com.shop.ini.group.GroupListAlgoliaDetailsActivity
import com.shop.ini.productList.ProductListActivity
import app.productlist.ProductListViewModel
import app.productlist.ProductListViewModelFactory
import com.shop.ini.search.SearchActivity
import com.shop.ini.sellerlist.SellerListAlgoliaDetailsActivity
import app.filter.*
import app.util.AppUtils
import app.util.PreferenceUtility
import org.json.JSONObject
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance
import java.util.TreeMap
import kotlin.reflect.KProperty
import app.util.NextResult

/**
 * Also acts as the SelectionResetListener (reset) and the ProductCountListener
 * (updateProductCount) for collaborators that hold a reference to it.
 */
class FilterNewFragment : Fragment(), KodeinAware, SelectionResetListener, ProductCountListener {

    companion object {
        /** Metadata of the delegated properties: 0 is the view model factory, 1 kodein. */
        @JvmField
        val delegateProperties: Array<KProperty<Any?>> = arrayOf<KProperty<Any?>>(
            FilterNewFragment::factory,
            FilterNewFragment::kodein
        )
    }

    /**
     * Resolved lazily from the container that closestKodein finds on first access, so it is first
     * read in onCreateView when the view model is created.
     */
    private val factory: ProductListViewModelFactory by instance()
    private lateinit var recyclerView: RecyclerView
    private lateinit var backButton: ImageView
    private lateinit var clearAllView: TextView
    /**
     * Written by the PriceTextSink objects and by updateProductCount, so the host can only update
     * it after onCreateView has assigned it.
     */
    lateinit var productCountView: TextView
    lateinit var applyFiltersView: TextView
    lateinit var minPriceView: TextView
    lateinit var maxPriceView: TextView
    private lateinit var priceRangeSlider: RangeSlider
    lateinit var progressBar: ProgressBar
    /**
     * Dereferenced with !! at the end of reset in non-Arabic mode, so the host has to set it
     * before clear-all is tapped.
     */
    @JvmField var filterCallback: FilterResultListener? = null
    /**
     * The same list instance becomes the adapter's sections, and reset copies it into
     * AppUtils.cartItems so a later setupPriceSlider can restore the same groups and selection
     * states.
     */
    @JvmField var filterGroups: ArrayList<FilterGroup>? = null
    @JvmField var totalCount: String? = null
    /**
     * Filter name to option labels, sorted by key because it is a TreeMap; group order on screen
     * follows this key order.
     */
    @JvmField var jsonFilter: TreeMap<String, List<String>>? = null
    lateinit var filterAdapter: FilterSectionAdapter
    private lateinit var filterViewModel: ProductListViewModel
    private var title: String? = null
    private var brandNameAr: String? = null
    private var id: String? = null
    private var slug: String? = null
    private var level: String? = null
    private var algoliaSlug: String? = null
    /**
     * Only defaults. Any argument bundle replaces both prices with getDouble(..., 0.0), so a
     * missing key yields 0.0 and not 100.0.
     */
    @JvmField var minPrice: Double = 0.0
    @JvmField var maxPrice: Double = 100.0
    /**
     * Filled from the slider's Float values by its change listener, for example "10.0" and
     * "250.5".
     */
    @JvmField var minPriceQuery: String = ""
    @JvmField var priceQueryPrefix: String = ""
    @JvmField var maxPriceQuery: String = ""
    @JvmField var priceQuerySuffix: String = ""
    /**
     * Set by any slider change; openResultsScreen only builds a price_query extra while this is
     * true.
     */
    @JvmField var hasPriceFilter: Boolean = false
    private var categoryId: String? = null
    private var englishTitle: String? = null
    @JvmField var isArabic = false
    /**
     * Filter key to chosen labels. As a HashMap of ArrayList subclasses it is Serializable, which
     * lets it go directly into an Intent extra.
     */
    @JvmField var selectedFilters: HashMap<String, MutableList<String>> = HashMap()
    /**
     * Holds the same selections as selectedFilters, except that reset drops keys whose list is
     * empty.
     */
    @JvmField var pendingFilters: HashMap<String, MutableList<String>> = HashMap()
    override val kodein: Kodein by closestKodein()

    @SuppressLint("WrongConstant")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_filter, container, false)
        isArabic = AppUtils.helpers.isArabicLocale(context)
        // The view model is scoped to this fragment and built by the injected factory, so its
        // LiveData outlives single requests but not the fragment.
        filterViewModel = ViewModelProvider(
            this, factory
        ).get(ProductListViewModel::class.java)
        isArabic = AppUtils.helpers.isArabicLocale(requireContext())
        val currencyIQDCounted: String = PreferenceUtility.getInstance(requireContext())
            .getString("SHARED_PREF_CURRENCY_IQD", "")!!
        currencyIQDCounted.toDoubleOrNull()
        recyclerView = view.findViewById(R.id.rv_recyclerView)
        backButton = view.findViewById(R.id.ivBack)
        clearAllView = view.findViewById(R.id.tv_clear_all)
        productCountView = view.findViewById(R.id.tv_productCount)
        applyFiltersView = view.findViewById(R.id.tv_apply_filters)
        minPriceView = view.findViewById(R.id.tvMinPrice)
        maxPriceView = view.findViewById(R.id.tvMaxPrice)
        priceRangeSlider = view.findViewById(R.id.srPriceRangeSlider)
        progressBar = view.findViewById(R.id.pbFilter)
        // The apply button is forced clickable, enabled and fully opaque every time the view is
        // created, regardless of any earlier state.
        applyFiltersView.isClickable = true
        applyFiltersView.isEnabled = true
        applyFiltersView.isFocusable = true
        applyFiltersView.alpha = 1.0f
        // The host type decides which property receives the sink. Any host that is not one of the
        // first three types reaches the SearchActivity cast; if that cast fails, the exception is
        // printed and no sink is registered.
        try {
            if (activity is ProductListActivity) {
                (activity as ProductListActivity).viewModelFactoryOwner = object : PriceTextSink {
                    override fun updatePriceText(count: String) {
                        totalCount = count
                        productCountView.text = count
                    }
                }
            } else if (activity is BrandListAlgoliaDetailsActivity) {
                (activity as BrandListAlgoliaDetailsActivity).priceTextSink = object : PriceTextSink {
                    override fun updatePriceText(count: String) {
                        totalCount = count
                        productCountView.text = count
                    }
                }
            } else if (activity is SellerListAlgoliaDetailsActivity) {
                (activity as SellerListAlgoliaDetailsActivity).priceTextSink = object : PriceTextSink {
                    override fun updatePriceText(count: String) {
                        totalCount = count
                        productCountView.text = count
                    }
                }
            } else {
                (activity as SearchActivity).resultsPage = object : PriceTextSink {
                    override fun updatePriceText(count: String) {
                        totalCount = count
                        productCountView.text = count
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        val bundle = arguments
        // With no arguments, nothing in this block runs: the fields keep their defaults and
        // setupPriceSlider is not called from here.
        bundle?.apply {
            // All five keys read the same core arguments. "0" also reads brand_name_ar, "2" reads
            // cat_id, and "3" reads cat_id and eng_title. Any other value leaves every field
            // untouched.
            when {
                AppUtils.placeholderText.equals("1", ignoreCase = true) -> {
                    title = getString("title")
                    id = getString("id")
                    slug = getString("slug")
                    level = getString("level")
                    algoliaSlug = getString("algolia_slug")
                    totalCount = getString("total_count")
                    val hashMap = getSerializable("json_filter") as Map<String, List<String>>
                    // Copying into a TreeMap sorts the filter names, for example {size, brand}
                    // becomes {brand, size}.
                    jsonFilter = TreeMap<String, List<String>>(hashMap)

                    // getDouble falls back to 0.0, so an absent price gives 0.0;
                    // setupPriceSlider's 0.01 padding still keeps the slider range valid.
                    minPrice = getDouble("min_price", 0.0)
                    maxPrice = getDouble("max_price", 0.0)
                }
                AppUtils.placeholderText.equals("4", ignoreCase = true) -> {
                    title = getString("title")
                    id = getString("id")
                    slug = getString("slug")
                    level = getString("level")
                    algoliaSlug = getString("algolia_slug")
                    totalCount = getString("total_count")
                    val hashMap = getSerializable("json_filter") as Map<String, List<String>>
                    jsonFilter = TreeMap(hashMap)
                    minPrice = getDouble("min_price", 0.0)
                    maxPrice = getDouble("max_price", 0.0)
                }
                AppUtils.placeholderText.equals("0", ignoreCase = true) -> {
                    title = getString("title")
                    brandNameAr = getString("brand_name_ar")
                    id = getString("id")
                    slug = getString("slug")
                    level = getString("level")
                    algoliaSlug = getString("algolia_slug")
                    totalCount = getString("total_count")
                    val hashMap = getSerializable("json_filter") as Map<String, List<String>>
                    jsonFilter = TreeMap<String, List<String>>(hashMap)
                    minPrice = getDouble("min_price", 0.0)
                    maxPrice = getDouble("max_price", 0.0)
                }
                AppUtils.placeholderText.equals("2", ignoreCase = true) -> {
                    title = getString("title")
                    id = getString("id")
                    slug = getString("slug")
                    level = getString("level")
                    algoliaSlug = getString("algolia_slug")
                    totalCount = getString("total_count")
                    val hashMap = getSerializable("json_filter") as Map<String, List<String>>
                    jsonFilter = TreeMap<String, List<String>>(hashMap)
                    minPrice = getDouble("min_price", 0.0)
                    maxPrice = getDouble("max_price", 0.0)
                    categoryId = getString("cat_id")
                }
                AppUtils.placeholderText.equals("3", ignoreCase = true) -> {
                    title = getString("title")
                    id = getString("id")
                    slug = getString("slug")
                    level = getString("level")
                    algoliaSlug = getString("algolia_slug")
                    totalCount = getString("total_count")
                    val hashMap = getSerializable("json_filter") as Map<String, List<String>>
                    jsonFilter = TreeMap<String, List<String>>(hashMap)
                    minPrice = getDouble("min_price", 0.0)
                    maxPrice = getDouble("max_price", 0.0)
                    categoryId = getString("cat_id")
                    englishTitle = getString("eng_title")
                }
            }
            when {
                // In Arabic mode the slider and list are not built here; the work passes to the
                // translation request and its observer.
                isArabic -> {
                    loadArabicFilters(JSONObject(jsonFilter))
                }
                else -> {
                    setupPriceSlider()
                }
            }
        }

        // Without arguments, Arabic mode still requests a translation of whatever jsonFilter
        // holds, but only when it has at least one entry.
        if (isArabic && bundle == null) {
            val filter = JSONObject(jsonFilter)
            filter.toString()
            if (filter.length() != 0) loadArabicFilters(filter)
        }
        // Every child item is deselected before reset runs, so reset finds no selections: every
        // jsonFilter key maps to an empty list, and pendingFilters ends empty.
        clearAllView.setOnClickListener(View.OnClickListener {
            filterGroups?.forEach { group -> group.items?.forEach { it.isSelected = false } }
            if (::filterAdapter.isInitialized) filterAdapter.notifyDataSetChanged()
            reset()
        })
        backButton.setOnClickListener(View.OnClickListener {
            requireActivity().onBackPressed()
        })
        applyFiltersView.setOnClickListener(View.OnClickListener {
            openResultsScreen()
        })
        return view
    }

    /**
     * Sends the filters as a JSON string with language "ar". Existing observers are removed before
     * FilterNewResponseListener is attached, so repeated calls leave one observer instead of
     * stacking listeners. The observer is tied to the view lifecycle, so it stops when the view is
     * destroyed.
     */
    fun loadArabicFilters(arabicFilters: JSONObject) {
        progressBar.visibility = View.VISIBLE
        filterViewModel.fetchFilterTranslation(arabicFilters.toString(), "ar")
        filterViewModel.filterTranslationData.removeObservers(viewLifecycleOwner)
        filterViewModel.filterTranslationData.observe(
            viewLifecycleOwner,
            FilterNewResponseListener(this)
        )
    }

    /**
     * Requests the "eng" translation and hands the result to PriceRangeResponseListener through
     * NextResult. reset, the only caller shown, passes isReset as true.
     */
    fun loadEnglishFilters(englishFilters: JSONObject, isReset: Boolean) {
        progressBar.visibility = View.VISIBLE
        filterViewModel.fetchEngFilterTranslation(englishFilters.toString(), "eng")
        NextResult.observe(filterViewModel.engFilterTranslationData,
            viewLifecycleOwner,
            PriceRangeResponseListener(this, isReset)
        )
    }

    /**
     * Beyond the slider, this method also seeds selectedFilters, builds filterGroups and attaches
     * a new adapter. The four branches are Arabic or English combined with USD or another
     * currency; they differ only in the label formatter and the price text.
     */
    fun setupPriceSlider() {
        productCountView.text = totalCount
        // In every branch the upper value and bound are maxPrice + 0.01. This keeps valueTo above
        // valueFrom even when both prices are 0.0 (range 0.0 to 0.01), because RangeSlider rejects
        // valueFrom >= valueTo.
        if (isArabic) {
            if (AppUtils.currencyCode == getString(R.string.usd_currency)) {
                priceRangeSlider.setValues(minPrice.toFloat(), (maxPrice + 0.01).toFloat())
                priceRangeSlider.valueFrom = minPrice.toFloat()
                priceRangeSlider.valueTo = (maxPrice + 0.01).toFloat()
                // The first $ is literal, so minPrice 5.0 shows as "$5.0".
                minPriceView.text = "$$minPrice"
                maxPriceView.text = "$${maxPrice + 0.01}"
                priceRangeSlider.setLabelFormatter(UsdPriceFormatter.INSTANCE)
            } else {
                // For non-USD currencies the price goes through AppUtils.formatDecimal and
                // asString, and grouping commas are removed before toFloat; a formatted "1,250"
                // becomes 1250f.
                priceRangeSlider.setValues(
                    AppUtils.asString(AppUtils.formatDecimal(minPrice)!!).toString().replace(
                        ",",
                        ""
                    ).toFloat(),
                    AppUtils.asString(AppUtils.formatDecimal((maxPrice + 0.01))!!)!!.replace(
                        ",",
                        ""
                    ).toFloat()
                )
                priceRangeSlider.valueFrom =
                    AppUtils.asString(AppUtils.formatDecimal(minPrice)!!)!!.replace(
                        ",",
                        ""
                    ).toFloat()
                priceRangeSlider.valueTo = AppUtils.asString(AppUtils.formatDecimal((maxPrice + 0.01))!!)!!
                    .replace(",", "").toFloat()
                // Labels add the iqd_currency string in front of the helper-formatted amount,
                // while the slider itself uses the comma-stripped floats.
                minPriceView.text = "${requireContext().getString(R.string.iqd_currency)} ${
                    AppUtils.helpers.formatPriceWithCurrency(
                        requireContext(),
                        minPrice
                    )
                }"
                maxPriceView.text = "${requireContext().getString(R.string.iqd_currency)} ${
                    AppUtils.helpers.formatPriceWithCurrency(
                        requireContext(),
                        (maxPrice + 0.01)
                    )
                }"
                priceRangeSlider.setLabelFormatter(IqdPriceFormatter.INSTANCE)
            }
        } else {
            if (AppUtils.currencyCode == getString(R.string.usd_currency)) {
                priceRangeSlider.setValues(minPrice.toFloat(), (maxPrice + 0.01).toFloat())
                priceRangeSlider.valueFrom = minPrice.toFloat()
                priceRangeSlider.valueTo = (maxPrice + 0.01).toFloat()
                minPriceView.text = "$$minPrice"
                maxPriceView.text = "$${maxPrice + 0.01}"
                priceRangeSlider.setLabelFormatter(UsdPriceFormatterCopy.INSTANCE)
            } else {
                priceRangeSlider.setValues(
                    AppUtils.asString(AppUtils.formatDecimal(minPrice)!!).toString().replace(
                        ",",
                        ""
                    ).toFloat(),
                    AppUtils.asString(AppUtils.formatDecimal((maxPrice + 0.01))!!)!!.replace(
                        ",",
                        ""
                    ).toFloat()
                )
                priceRangeSlider.valueFrom =
                    AppUtils.asString(AppUtils.formatDecimal(minPrice)!!)!!.replace(
                        ",",
                        ""
                    ).toFloat()
                priceRangeSlider.valueTo = AppUtils.asString(AppUtils.formatDecimal((maxPrice + 0.01))!!)!!
                    .replace(",", "").toFloat()
                minPriceView.text = "${requireContext().getString(R.string.iqd_currency)} ${
                    AppUtils.helpers.formatPriceWithCurrency(
                        requireContext(),
                        minPrice
                    )
                }"
                maxPriceView.text = "${requireContext().getString(R.string.iqd_currency)} ${
                    AppUtils.helpers.formatPriceWithCurrency(
                        requireContext(),
                        (maxPrice + 0.01)
                    )
                }"
                priceRangeSlider.setLabelFormatter(CurrencyFormatter.INSTANCE)
            }
        }
        // The listener is added after setValues, so those initial values do not set
        // hasPriceFilter. fromUser is ignored, so later programmatic changes also count, and each
        // call to this method adds another listener.
        priceRangeSlider.addOnChangeListener(object : RangeSlider.OnChangeListener {
            override fun onValueChange(slider: RangeSlider, value: Float, fromUser: Boolean) {
                val values = slider.values
                minPriceQuery = values[0].toString()
                maxPriceQuery = values[1].toString()
                hasPriceFilter = true
            }
        })

        // If jsonFilter is null, the !! throws and is caught here; selectedFilters and
        // filterGroups keep their previous values and the adapter below still gets filterGroups.
        try {
            // Every filter name starts with an empty list, so reset and the adapter can add to
            // selectedFilters[key] without a null check for keys from jsonFilter.
            if (jsonFilter!!.isNotEmpty()) {
                selectedFilters = HashMap()
                for (key in jsonFilter!!.keys) {
                    selectedFilters[key] = InitialFilterValues()
                }
            }
            // Groups saved by reset in AppUtils.cartItems take precedence over jsonFilter, so
            // selection states carry over to a newly created filter screen.
            if (AppUtils.cartItems != null && AppUtils.cartItems.size > 0) {
                filterGroups = ArrayList()
                filterGroups!!.clear()
                filterGroups!!.addAll(AppUtils.cartItems)
            } else {
                if (jsonFilter!!.isNotEmpty()) {
                    filterGroups = ArrayList()
                    filterGroups!!.clear()
                    // i counts down from size to 1, so size - i counts up from 0; with 3 keys the
                    // indices are 0, 1, 2 in TreeMap order.
                    for (i in jsonFilter!!.size downTo 1) {
                        val filterGroup = FilterGroup()
                        filterGroup.title = jsonFilter!!.keys.toTypedArray()[jsonFilter!!.size - i]
                        var valueList: MutableList<String>? = ArrayList()
                        valueList!!.clear()
                        // Each option label becomes a FilterChildItem that starts unselected; only
                        // the label is filled in here.
                        valueList = jsonFilter!![jsonFilter!!.keys.toTypedArray()[jsonFilter!!.size - i]]
                                as MutableList<String>?
                        val childItems = ArrayList<FilterChildItem>()
                        childItems.clear()
                        for (j in valueList!!.indices) {
                            val orderDetailItem = FilterChildItem()
                            orderDetailItem.isSelected = false
                            orderDetailItem.label = (valueList[j])
                            childItems.add(orderDetailItem)
                        }
                        filterGroup.items = (childItems)
                        filterGroups!!.add(filterGroup)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // A new adapter is created on every call. Its sections are the filterGroups list itself,
        // so item changes made through filterGroups are visible to the adapter.
        filterAdapter = FilterSectionAdapter(requireActivity(), this)
        val managers = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = managers
        recyclerView.adapter = filterAdapter
        filterAdapter.sections.clear()
        filterAdapter.sections = filterGroups
        filterAdapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.setOnTouchListener { _, _ ->
            // Consumes touch events so views behind this one do not receive them.
            true
        }
    }

    /**
     * The same AppUtils.placeholderText values as in onCreateView choose the target activity.
     * FLAG_ACTIVITY_CLEAR_TOP returns to an existing instance of that activity and clears what
     * lies above it. level is sent as filterData, and the extra keys differ per target. Any other
     * value returns without navigating.
     */
    fun openResultsScreen() {
        var intent: Intent

        val filterData: String? = level
        if (AppUtils.placeholderText.equals("1")) {
            // Only the "1" branch checks for a detached fragment before building its intent.
            if(getActivity() == null) return
            intent = Intent(context, ProductListActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra(getString(R.string.category_id), id)
            intent.putExtra(getString(R.string.product_name), title)
            intent.putExtra(getString(R.string.product_arabic_name), slug)
            intent.putExtra(getString(R.string.filterData), filterData)
            intent.putExtra("algolia_slug", algoliaSlug)
            intent.putExtra(getString(R.string.filterValue), selectedFilters)
            // A moved slider gives, for example, "(price:10.0 TO 250.5)"; without slider movement
            // the extra is null.
            intent.putExtra("price_query", if (hasPriceFilter) "(price:$minPriceQuery TO $maxPriceQuery)" else null)
        } else if (AppUtils.placeholderText.equals("0")) {
            intent = Intent(context, BrandListAlgoliaDetailsActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("id", id)
            intent.putExtra(getString(R.string.product_name), title)
            // The brand target receives brandNameAr instead of slug as the Arabic name and an
            // empty catValue.
            intent.putExtra(getString(R.string.product_arabic_name), brandNameAr)
            intent.putExtra(getString(R.string.catValue), "")
            intent.putExtra(getString(R.string.filterData), filterData)
            intent.putExtra("algolia_slug", algoliaSlug)
            intent.putExtra(getString(R.string.filterValue), selectedFilters)
            intent.putExtra("price_query", if (hasPriceFilter) "(price:$minPriceQuery TO $maxPriceQuery)" else null)
        } else if (AppUtils.placeholderText.equals("2")) {
            intent = Intent(context, SellerListAlgoliaDetailsActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra(getString(R.string.seller_id), id)
            intent.putExtra(getString(R.string.product_name), title)
            intent.putExtra(getString(R.string.product_arabic_name), slug)
            intent.putExtra(getString(R.string.filterData), filterData)
            intent.putExtra("algolia_slug", algoliaSlug)
            intent.putExtra(getString(R.string.filterValue), selectedFilters)
            intent.putExtra("price_query", if (hasPriceFilter) "(price:$minPriceQuery TO $maxPriceQuery)" else null)
            // The seller target uses resource-based keys for the seller and category ids; the
            // search target below uses the literal keys cat_id and eng_title.
            intent.putExtra(getString(R.string.category_id), categoryId)
            intent.putExtra("eng_title", englishTitle)
        } else if (AppUtils.placeholderText.equals("3")) {
            intent = Intent(context, SearchActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("id", id)
            intent.putExtra(getString(R.string.product_name), title)
            intent.putExtra(getString(R.string.product_arabic_name), slug)
            intent.putExtra(getString(R.string.filterData), filterData)
            intent.putExtra("algolia_slug", algoliaSlug)
            intent.putExtra(getString(R.string.filterValue), selectedFilters)
            intent.putExtra("price_query", if (hasPriceFilter) "(price:$minPriceQuery TO $maxPriceQuery)" else null)
            intent.putExtra("cat_id", categoryId)
            intent.putExtra("eng_title", englishTitle)
        } else if (AppUtils.placeholderText.equals("4")) {
            intent = Intent(context, GroupListAlgoliaDetailsActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("id", id)
            intent.putExtra(getString(R.string.product_name), title)
            intent.putExtra(getString(R.string.product_arabic_name), slug)
            intent.putExtra(getString(R.string.filterData), filterData)
            intent.putExtra("algolia_slug", algoliaSlug)
            intent.putExtra(getString(R.string.filterValue), selectedFilters)
            intent.putExtra("price_query", if (hasPriceFilter) "(price:$minPriceQuery TO $maxPriceQuery)" else null)
        } else {
            return
        }
        startActivity(intent)
        // The slide animation is applied after startActivity, so it affects this transition.
        activity!!.overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out)
    }

    /**
     * Also called directly by the SelectionResetListener caller. Rebuilds both selection maps from
     * the items marked selected in filterGroups, stores them for later use and reports them. Any
     * exception inside the try, for example a selected item whose value is not a jsonFilter key,
     * is printed and skips the remaining steps, including the callback.
     */
    override fun reset() {
        // A snapshot of the current groups and their selection flags goes into AppUtils.cartItems,
        // which setupPriceSlider prefers over jsonFilter.
        AppUtils.cartItems.clear()
        AppUtils.cartItems.addAll(filterGroups!!)
        selectedFilters.clear()
        pendingFilters.clear()
        // With an empty jsonFilter, the maps stay the ones just cleared and no key is seeded.
        if (jsonFilter!!.isNotEmpty()) {
            selectedFilters = HashMap()
            pendingFilters = HashMap()

            for (key in jsonFilter!!.keys) {
                selectedFilters[key] = SelectedFilterValues()
                pendingFilters[key] = PendingFilterValues()
            }
        }

        try {
            for (i in filterGroups!!.indices) {
                for (j in filterGroups!![i].items!!.indices) {
                    if (filterGroups!![i].items!![j].isSelected) {
                        // Selections are grouped under the item's value as the key, and the label
                        // is what gets stored.
                        val selectedKey = filterGroups!![i].items!![j].value!!
                        val selectedValue = filterGroups!![i].items!![j].label!!
                        // Duplicates are skipped; two selected items with value "color" and label
                        // "Red" store "Red" once in each map.
                        if (!selectedFilters[selectedKey]!!.contains(selectedValue)) {
                            selectedFilters[selectedKey]!!.add(selectedValue)
                            pendingFilters[selectedKey]!!.add(selectedValue)
                        }
                    }
                }
            }
            // This loop reads selectedFilters but removes from pendingFilters; {brand:[A],
            // color:[]} leaves pending as {brand:[A]} while selectedFilters keeps both keys.
            val iterator: MutableIterator<Map.Entry<String, List<String>>> =
                selectedFilters.entries.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                if (entry.value.isEmpty()) pendingFilters.remove(entry.key)
            }
            selectedFilters.toString()
            // HashMap keys and values iterate in the same order, so index i pairs each key with
            // its own list.
            val hashTags: ArrayList<String> = ArrayList(selectedFilters.keys)
            val tagList: ArrayList<List<String>> = ArrayList(selectedFilters.values)
            for (i in tagList.indices) {
                if (tagList[i].size > 0) {
                    // Non-empty groups go into a static map, except the top-level
                    // hierarchicalCategories keys; Arabic selections go into productListMap and
                    // English ones into jsonListMap.
                    if (hashTags[i] != "hierarchicalCategories.lvl0" && hashTags[i] != "hierarchicalCategories_ar.lvl0") {
                        if (isArabic) {
                            AppUtils.productListMap[hashTags[i]] = tagList[i]
                        } else {
                            AppUtils.jsonListMap[hashTags[i]] = tagList[i]
                        }
                    }
                }
            }
            // Arabic selections are translated back to English and finished by
            // PriceRangeResponseListener. English selections go directly to the callback with the
            // price string; if the slider never moved, that string is "(price: TO )".
            if(isArabic){
                loadEnglishFilters(JSONObject(selectedFilters as Map<*, *>), true)
            }else{
                filterCallback!!.onFiltersChanged("(price:$minPriceQuery TO $maxPriceQuery)", selectedFilters)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same effect as the PriceTextSink objects: caches the count and shows it, so productCountView
     * must already be assigned.
     */
    override fun updateProductCount(count: String?) {
        totalCount = count
        productCountView.text = count
    }

    /**
     * Separate ArrayList<String> subclasses for each kind of per-key list: reset uses
     * SelectedFilterValues and PendingFilterValues, and setupPriceSlider uses InitialFilterValues.
     * As ArrayLists they stay Serializable inside the Intent extra.
     */
    class SelectedFilterValues : ArrayList<String>()
    class PendingFilterValues : ArrayList<String>()
    class InitialFilterValues : ArrayList<String>()
}
