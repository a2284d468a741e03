/*
 * Handles an Algolia product-list response for PointProductActivity. It hides the progress bar,
 * parses the hits with Gson into productHits, and shows either the list or the empty state. It
 * then reads the facets. Top-level category names are appended to selectedFacets, the price bounds
 * are recorded once, and on the first load only, locale-matching brand filter groups plus a
 * price-range group are added to filterList. If loadFilters is set, loadDeals then receives
 * selectedFacets. Only JSONException and IllegalStateException are caught, where the stack trace
 * is printed, and the error argument is not read.
 */
package app.points.ui

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.filter.model.FilterGroup
import app.filter.model.FilterOption
import app.util.AppUtils
import com.shop.ini.R
import com.shop.ini.my_points.PointProductActivity
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem
import java.lang.reflect.Type
import java.util.Arrays
import org.json.JSONException
import org.json.JSONObject

class ProductListResponseHandler(private val activity: PointProductActivity) : com.algolia.search.saas.CompletionHandler {
    override fun requestCompleted(response: JSONObject?, error: com.algolia.search.saas.AlgoliaException?) {
        // The bar is hidden first, before anything in the response is examined.
        activity.findViewById<ProgressBar>(R.id.pbProductPoint)!!.visibility = View.GONE
        try {
            val hits = AppUtils.helpers.getJsonArraySafe(response,"hits")
            hits?.length().toString()
            // Page 0 starts a fresh result set, so the previous hits are cleared before being
            // replaced below.
            if (activity.page == 0) {
                activity.productHits?.clear()
            }
            val gson = com.google.gson.Gson()
            // The type token gives Gson the generic list type, so it builds
            // ProductListAlgoliaResponseItem objects rather than plain maps.
            val type: Type = ProductListTypeToken().type
            activity.productHits = gson.fromJson<MutableList<ProductListAlgoliaResponseItem>>(hits.toString(), type)
            activity.productHits.toString()

            if (activity.productHits.isNullOrEmpty()){
                // The empty view appears only when this page and all earlier loaded products are
                // empty, so an empty later page leaves the existing list shown.
                if (activity.loadedProducts.isNullOrEmpty()){
                    activity.findViewById<TextView>(R.id.noitem)?.visibility = View.VISIBLE
                    activity.findViewById<RecyclerView>(R.id.rvProduct)?.visibility = View.GONE
                }
            }
            if (!activity.productHits.isNullOrEmpty()) {
                activity.showProductList()
            }

            val jsonFacets = AppUtils.helpers.getJsonObjectSafe(response,"facets")
            val category = AppUtils.helpers.getJsonObjectSafe(jsonFacets,"hierarchicalCategories.lvl0")!!
            val jsonArray1 = category.keys()
            // top-level categories have no " > " separator
            while (jsonArray1.hasNext()) {
                val key = jsonArray1.next()
                // "Food > Snacks" splits into two parts and is skipped, while "Food" is appended
                // as "Food@"; selectedFacets is never reset here, so names accumulate across
                // responses.
                val parts = key.split(" > ".toRegex())
                if (parts.size==1)
                    activity.selectedFacets += "$key@"
            }

            val jsonFacetsStat = AppUtils.helpers.getJsonObjectSafe(response,"facets_stats")
            val price = AppUtils.helpers.getJsonObjectSafe(jsonFacetsStat,"price")
            // Bounds are taken only while both are still 0.0, so the first response that sets them
            // fixes them for later pages.
            if (activity.minPrice == 0.0 && activity.maxPrice == 0.0) {
                activity.minPrice = AppUtils.helpers.getStringOrZero (price, "min")!!.toDouble()
                activity.maxPrice = AppUtils.helpers.getStringOrZero (price, "max")!!.toDouble()
            }

            val filter = jsonFacets
            // Only the brand facet matching the locale becomes a filter group: brandname normally,
            // brandname_arabic in Arabic locale.
            var staticFilter = arrayOf("brandname")
            if (AppUtils.helpers.isArabicLocale(activity))
                staticFilter = arrayOf("brandname_arabic")

            val iterator = filter.keys()

            if (activity.firstFilterLoad) {
                // The flag is cleared before building, so later pages do not add the same groups
                // again.
                activity.firstFilterLoad = false
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    val filterGroup = FilterGroup()
                    filterGroup.type = "filter"
                    filterGroup.parentName = key
                    if (key == "brandname_arabic"){
                        filterGroup.setTitle("اسم العلامة التجارية")
                    }
                    val optionList = ArrayList<FilterOption>()
                    val arrKeys = ArrayList<String>()
                    // Groups for any other facet key are created but never added.
                    if (Arrays.asList(*staticFilter).contains(key)) {
                        if (filter.get(key) is JSONObject) {
                            val jsonImageMap = filter.getJSONObject(key)
                            val childKeys = jsonImageMap.keys()
                            while (childKeys.hasNext()) {
                                val brand = childKeys.next()
                                arrKeys.add(brand)
                                val filterOptionNew = FilterOption()
                                if (AppUtils.helpers.isArabicLocale(activity)) {
                                    // Arabic-locale options carry the brand in label and others
                                    // carry it in id, and DealsFilterApplyListener reads the
                                    // matching field.
                                    filterOptionNew.label = brand
                                } else {
                                    filterOptionNew.id = brand
                                }
                                optionList.add(filterOptionNew)
                                filterGroup.options = optionList
                            }
                            if (activity.facetMap != null)
                                // facetMap receives the raw brand keys only when the map exists.
                                activity.facetMap!!.put(key, arrKeys)
                        }
                        // The group is still added when the facet value is not a JSONObject, in
                        // which case it has no options.
                        activity.filterList!!.add(filterGroup)
                    }
                }

                val filterGroupRange = FilterGroup()
                filterGroupRange.type = "PriceRange"
                activity.minPrice.toString()
                activity.maxPrice.toString()
                // The bounds are stored as Double strings, for example 12.5 becomes "12.5".
                filterGroupRange.minValue = activity.minPrice.toString()
                filterGroupRange.maxValue = activity.maxPrice.toString()
                filterGroupRange.parentName = activity.resources.getString(R.string.price_range)
                filterGroupRange.title = activity.resources.getString(R.string.price_range)
                activity.filterList!!.add(filterGroupRange)
            }

            if (activity.loadFilters) {
                // loadDeals receives the category names, each terminated by "@".
                activity.loadDeals(activity.selectedFacets)
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

    }
}
