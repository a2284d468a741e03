/*
 * Handles an Algolia product-search response for PointProductActivity, the deal-products
 * counterpart of ProductListResponseHandler. When the response is null, it only hides the progress
 * bar and toasts the error message if there is one. Otherwise, on the first page it switches
 * between rlNoProductAvailable and the product list based on the raw hit count. It then parses the
 * hits into homeHitsCache and calls showDealProducts when there are any. The facet processing
 * matches the list handler: category names go into selectedFacets, price bounds are set once,
 * brand and price-range groups are built on the first load, and loadDeals follows when loadFilters
 * is set.
 */
package app.points.ui

import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Toast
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

class ProductSearchResponseHandler(private val activity: PointProductActivity) : com.algolia.search.saas.CompletionHandler {
    override fun requestCompleted(response: JSONObject?, error: com.algolia.search.saas.AlgoliaException?) {
        // A null response hides the progress bar and shows the error message, if any.
        if (response != null) {
            try {
                val hits = AppUtils.helpers.getJsonArraySafe(response,"hits")!!
                // On page 0 the views are set from the raw JSON hit count before any parsing;
                // later pages leave them alone here.
                if (activity.page == 0) {
                    if (hits.length() == 0){
                        activity.findViewById<RelativeLayout>(R.id.rlNoProductAvailable)?.visibility = View.VISIBLE
                        activity.findViewById<RecyclerView>(R.id.rvProduct)?.visibility = View.GONE
                    }else{
                        activity.findViewById<RelativeLayout>(R.id.rlNoProductAvailable)?.visibility = View.GONE
                        activity.findViewById<RecyclerView>(R.id.rvProduct)?.visibility = View.VISIBLE
                    }
                }

                hits.toString()
                val gson = com.google.gson.Gson()
                // The type token lets Gson produce a list of HomeAlgoliaResponseItem rather than
                // plain maps.
                val type: Type = HomeAlgoliaTypeToken().type

                activity.homeHitsCache = gson.fromJson<ArrayList<com.shop.ini.webservice.response.home.Algolia.HomeAlgoliaResponseItem>>(hits.toString(), type)
                // On this path the bar is hidden only after parsing, so an exception caught
                // earlier leaves it as it was.
                activity.findViewById<ProgressBar>(R.id.pbProductPoint)!!.visibility = View.GONE
                if (activity.homeHitsCache.isNullOrEmpty()) {
                    // The empty view is forced only when both this page and the cached products
                    // are empty, so a short final page keeps the earlier results visible.
                    if (activity.homeProductsCache.isNullOrEmpty()){
                        activity.findViewById<RelativeLayout>(R.id.rlNoProductAvailable)?.visibility = View.VISIBLE
                        activity.findViewById<RecyclerView>(R.id.rvProduct)?.visibility = View.GONE
                    }
                }
                if (!activity.homeHitsCache.isNullOrEmpty()) {
                    activity.showDealProducts()
                }
                val jsonFacets = AppUtils.helpers.getJsonObjectSafe(response, "facets")
                val category = AppUtils.helpers.getJsonObjectSafe(jsonFacets,"hierarchicalCategories.lvl0")!!
                val jsonArray1 = category.keys()
                // top-level categories have no " > " separator
                while (jsonArray1.hasNext()) {
                    val key = jsonArray1.next()
                    // Only names without " > " are kept, so "Food > Snacks" is skipped and "Food"
                    // adds "Food@" to the growing selectedFacets string.
                    val parts = key.split(" > ".toRegex())
                    if (parts.size==1)
                        activity.selectedFacets = activity.selectedFacets + key + "@"
                }

                val jsonFacetsStat = AppUtils.helpers.getJsonObjectSafe(response, "facets_stats")
                val price = AppUtils.helpers.getJsonObjectSafe(jsonFacetsStat,"price")
                // Both bounds at 0.0 marks them as unset, so the first response that sets them
                // fixes them for later pages.
                if (activity.minPrice == 0.0 && activity.maxPrice == 0.0) {
                    activity.minPrice = AppUtils.helpers.getStringOrZero (price, "min")!!.toDouble()
                    activity.maxPrice = AppUtils.helpers.getStringOrZero (price, "max")!!.toDouble()
                }

                val filter = jsonFacets
                // In Arabic locale only brandname_arabic is turned into a filter group; otherwise
                // only brandname is.
                var staticFilter = arrayOf("brandname")
                if (AppUtils.helpers.isArabicLocale(activity))
                    staticFilter = arrayOf("brandname_arabic")

                val iterator = filter.keys()
                if (activity.firstFilterLoad) {
                    // The flag is cleared first, so filter groups are built once and further pages
                    // do not duplicate them.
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
                        // Facet keys other than the chosen brand key produce a group that is
                        // dropped.
                        if (Arrays.asList(*staticFilter).contains(key)) {
                            if (filter.get(key) is JSONObject) {
                                val jsonImageMap = filter.getJSONObject(key)
                                val childKeys = jsonImageMap.keys()
                                while (childKeys.hasNext()) {
                                    val brand = childKeys.next()
                                    arrKeys.add(brand)
                                    val filterOptionNew = FilterOption()
                                    // The brand goes into label for Arabic locale and into id
                                    // otherwise, matching what DealsFilterApplyListener reads back
                                    // when it builds the query.
                                    if (AppUtils.helpers.isArabicLocale(activity)) {
                                        filterOptionNew.label = brand
                                    } else {
                                        filterOptionNew.id = brand
                                    }
                                    optionList.add(filterOptionNew)
                                    filterGroup.options = optionList
                                }
                                if (activity.facetMap != null)
                                    // facetMap is filled only if it already exists, with the brand
                                    // names in the order the facet keys were read.
                                    activity.facetMap!!.put(key, arrKeys)
                            }
                            // Added even when the facet value is not a JSONObject, giving a group
                            // with no options.
                            activity.filterList!!.add(filterGroup)
                        }
                    }

                    val filterGroupRange = FilterGroup()
                    filterGroupRange.type = "PriceRange"
                    activity.minPrice.toString()
                    activity.maxPrice.toString()
                    // The range group uses the bounds recorded above, written as Double strings
                    // such as "0.0" when none were found.
                    filterGroupRange.minValue = activity.minPrice.toString()
                    filterGroupRange.maxValue = activity.maxPrice.toString()
                    filterGroupRange.parentName = activity.resources.getString(R.string.price_range)
                    filterGroupRange.title = activity.resources.getString(R.string.price_range)
                    activity.filterList!!.add(filterGroupRange)

                }
                if (activity.loadFilters) {
                    // loadDeals receives the category names, each followed by "@".
                    activity.loadDeals(activity.selectedFacets)
                }

            } catch (e: JSONException) {
                // A JSONException is caught here without logging or a message to the user, and
                // handling stops.
                e.message.toString()
                error?.message.toString()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }

        } else {
            activity.findViewById<ProgressBar>(R.id.pbProductPoint)?.visibility = View.GONE
            // The toast appears only when an error object came with the null response.
            if (error != null)
                Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show()
        }
    }

}
