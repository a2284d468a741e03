/*
 * Handles search results for SearchActivity. It hides the spinner, stores nbHits in lastQuery when
 * hits exist, parses the hits into searchItems, picks either the empty-state views or the result
 * list, and calls showResults. A resultMode of 0 marks a fresh search, which clears the old items;
 * SearchScrollListener raises resultMode for later pages. On a page with hits, it also appends
 * top-level category keys to lastSearchText, rebuilds mapFilerItems and sets minPrice/maxPrice.
 * Last, it launches SaveSearchWork on the activity's coroutine scope. Any exception shows the
 * fallback empty state.
 */
package app.search.listeners

import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import app.util.PreferenceUtility
import com.algolia.search.saas.AlgoliaException
import com.algolia.search.saas.CompletionHandler
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.shop.ini.R
import com.shop.ini.search.SearchActivity
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

class SearchResultCallback(private val activity: SearchActivity) : CompletionHandler {
    /**
     * content is not checked for null here; if jsonArray comes back null, the !! below throws and
     * the catch shows the search_test_ini message.
     */
    override fun requestCompleted(content: JSONObject?, error: AlgoliaException?) {
        activity.findViewById<ProgressBar>(R.id.pbSearch).visibility = View.GONE

        try {
            val jsonArray = AppUtils.helpers.getJsonArraySafe(content, "hits")
            val i = jsonArray?.length()!!
            // lastQuery changes only when this page has hits, so an empty later page keeps the
            // previous total, which is still passed to the adapter.
            if (i > 0) {
                val nbHits = content!!.getString("nbHits")
                activity.lastQuery = nbHits
            }
            activity.mResultAdapter?.updatePriceText(activity.lastQuery)
            // On a fresh search the old items are cleared and isFiltering is reset; later pages
            // skip this.
            if (activity.resultMode == 0) {
                activity.isFiltering = false
                activity.searchItems?.clear()
            }
            val listType = object : TypeToken<List<ProductListAlgoliaResponseItem?>?>() {}.type
            // searchItems is replaced by this page's hits only, not appended to.
            activity.searchItems = Gson().fromJson(jsonArray.toString(), listType)
            // Shows the empty state when this page and SearchActivity.searchResults are both
            // empty. The next branch shows it for a fresh search with zero hits even if
            // searchResults has items.
            if (activity.searchItems.isNullOrEmpty() && SearchActivity.searchResults.isNullOrEmpty()) {
                activity.selectedPosition = -1
                PreferenceUtility.selectedIndex = -1
                activity.findViewById<RelativeLayout>(R.id.noProductAvailable).visibility = View.VISIBLE
                activity.findViewById<TextView>(R.id.txt1).visibility = View.VISIBLE
                activity.findViewById<TextView>(R.id.txt1).text = activity.getString(R.string.noitemfound)
                activity.findViewById<RecyclerView>(R.id.rvSearchList).visibility = View.GONE
                activity.findViewById<RelativeLayout>(R.id.rlSearchBottomView).visibility = View.GONE
            } else if (i == 0 && activity.resultMode == 0) {
                activity.selectedPosition = -1
                PreferenceUtility.selectedIndex = -1
                activity.findViewById<RelativeLayout>(R.id.noProductAvailable).visibility = View.VISIBLE
                activity.findViewById<TextView>(R.id.txt1).visibility = View.VISIBLE
                activity.findViewById<TextView>(R.id.txt1).text = activity.getString(R.string.noitemfound)
                activity.findViewById<RecyclerView>(R.id.rvSearchList).visibility = View.GONE
                activity.findViewById<RelativeLayout>(R.id.rlSearchBottomView).visibility = View.GONE
            } else {
                activity.selectedPosition = -1
                PreferenceUtility.selectedIndex = -1
                activity.isFiltering = true
                activity.findViewById<RelativeLayout>(R.id.noProductAvailable).visibility = View.GONE
                activity.findViewById<RecyclerView>(R.id.rvSearchList).visibility = View.VISIBLE
                activity.findViewById<RelativeLayout>(R.id.rlSearchBottomView).visibility = View.VISIBLE
            }
            // showResults runs even for an empty, non-null list, so the adapter sees the empty
            // page too.
            if (activity.searchItems != null) {
                activity.findViewById<TextView>(R.id.noSearchitem).visibility = View.GONE
                activity.showResults()
            }
            // Facets are read only from pages with hits, so after an empty page the filters and
            // price range from the last non-empty page remain.
            if (i > 0) {
                val jsonObject2 = AppUtils.helpers.getJsonObjectSafe(content, "facets")
                val jsonObject1 = AppUtils.helpers.getJsonObjectSafe(jsonObject2, "hierarchicalCategories.lvl0")!!
                val keys1: Iterator<String?> = jsonObject1.keys()
                // Top-level category keys, joined with '@'
                while (keys1.hasNext()) {
                    val key = keys1.next()
                    jsonObject1.get(key)
                    // lastSearchText is not reset in this method, so each page with hits appends
                    // again: "A@B@" then "A@B@A@B@".
                    activity.lastSearchText += "$key@"
                }
                // The map is made new for each page with hits, so it holds only that page's
                // facets.
                activity.mapFilerItems = HashMap<String, List<String>>()
                val keys: Iterator<String> = jsonObject2?.keys()!!
                // Facets that are not offered as filter items
                val discardItems = arrayOf(
                    "hierarchicalCategories.lvl0",
                    "hierarchicalCategories.lvl1",
                    "hierarchicalCategories.lvl2",
                    "hierarchicalCategories.lvl3",
                    "hierarchicalCategories_ar.lvl0",
                    "hierarchicalCategories_ar.lvl1",
                    "hierarchicalCategories_ar.lvl2",
                    "hierarchicalCategories_ar.lvl3",
                    "categories_ar",
                    "ratings",
                    "minprice",
                    "price",
                    "product_groups",
                    "product_groups_ar"
                )
                while (keys.hasNext()) {
                    val key = keys.next()
                    if (!discardItems.contains(key)) {
                        val obj: Any = jsonObject2.get(key)
                        if (obj is JSONObject) {
                            // Each kept facet maps to its value names, with counts dropped:
                            // {"brand":{"x":2,"y":5}} becomes brand → [x, y].
                            val tempList: MutableList<String> = ArrayList<String>()
                            val tempObj = jsonObject2.getJSONObject(key)
                            val tempKeys: Iterator<String?> = tempObj.keys()
                            while (tempKeys.hasNext()) {
                                val tempKey = tempKeys.next()
                                tempList.add(tempKey as String)
                            }
                            activity.mapFilerItems?.put(key, tempList)
                        }
                    }
                }
                print("mapFilerItems=${activity.mapFilerItems}")
                val jsonObject3 = AppUtils.helpers.getJsonObjectSafe(AppUtils.helpers.getJsonObjectSafe(content, "facets_stats"), "price")
                activity.minPrice = AppUtils.helpers.getStringOrZero(jsonObject3, "min")?.toDouble()!!
                activity.maxPrice = AppUtils.helpers.getStringOrZero(jsonObject3, "max")?.toDouble()!!
            }
            val couponCode = activity.rawSearchText.toString()
            // The activity must be a CoroutineScope for launch. SaveSearchWork gets rawSearchText
            // and the activity, and it runs after every successful parse, even with zero hits.
            activity.launch(
                block = SaveSearchWork(couponCode, activity)
            )
        } catch (e: Exception) {
            // This catches every exception, including failures from !! and Gson. The spinner was
            // already hidden before the try.
            e.printStackTrace()
            activity.findViewById<RelativeLayout>(R.id.noProductAvailable).visibility = View.VISIBLE
            activity.findViewById<TextView>(R.id.txt1).visibility = View.VISIBLE
            activity.findViewById<TextView>(R.id.txt1).text = activity.getString(R.string.search_test_ini)
            activity.findViewById<RecyclerView>(R.id.rvSearchList).visibility = View.GONE
            activity.findViewById<RelativeLayout>(R.id.rlSearchBottomView).visibility = View.GONE
        }
    }
}
