/*
 * Handles the finish of a search request for SearchListAlgoliaDetailsActivity. It hides the
 * progress bar and parses the "hits" array into activity.products with Gson. It then switches
 * between the no-products layout and the toggle group, and calls refreshList. After that it
 * rebuilds queryText from the top-level category facet keys, mapFilterValue from the other
 * object-valued facets, and minPrice/maxPrice from the price facet stats. All results are written
 * straight onto the activity, so refreshList runs before this response's filter and price fields
 * are set. A caught JSON, argument, state or IO exception stops processing, and fields not yet
 * reached keep their old values.
 */
package app.search.listeners

import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.google.android.material.button.MaterialButtonToggleGroup
import com.shop.ini.R
import com.shop.ini.search.SearchListAlgoliaDetailsActivity
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem
import app.util.AppUtils
import app.util.PreferenceUtility
import app.util.FileUtils.showToast
import com.algolia.search.saas.AlgoliaException
import com.algolia.search.saas.CompletionHandler
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

class DetailsResponseCallback(private val activity: SearchListAlgoliaDetailsActivity) : CompletionHandler {
    override fun requestCompleted(content: JSONObject?, error: AlgoliaException?) {
        // The bar is hidden before the null check, so a request that returns no content still
        // stops the spinner.
        activity.findViewById<ProgressBar>(R.id.brandprogressBar).visibility = View.GONE
        // With null content nothing else changes: products, filters and prices keep the values
        // from the previous response.
        if (content == null) return
        try {
            activity.findViewById<ProgressBar>(R.id.brandprogressBar).visibility = View.GONE
            val jsonArray = AppUtils.helpers.getJsonArraySafe(content, "hits")
            // getString turns a numeric nbHits into text, so 42 becomes "42"; a missing key throws
            // JSONException and skips all the steps below.
            val nbHits = content!!.getString("nbHits")
            activity.nbHits = nbHits
            content.getString("nbHits")
            val listType = object : TypeToken<List<ProductListAlgoliaResponseItem?>?>() {}.type
            // The TypeToken keeps the generic element type, so Gson builds
            // ProductListAlgoliaResponseItem objects rather than maps; products then holds only
            // this response's hits.
            activity.products = Gson().fromJson(jsonArray.toString(), listType)
            if (activity.products.isNullOrEmpty()) {
                // With an empty page and nothing already displayed, the sort choice resets to -1
                // and the empty state shows. With an empty page while displayedProducts still has
                // items, the list stays visible.
                if (activity.displayedProducts.isNullOrEmpty()) {
                    activity.selectedSortPosition = -1
                    PreferenceUtility.selectedIndex = -1
                    activity.findViewById<RelativeLayout>(R.id.noPAvailable).visibility = View.VISIBLE
                    activity.findViewById<MaterialButtonToggleGroup>(R.id.mSearchToggleButton).visibility = View.GONE
                    showToast(activity, activity.getString(R.string.filterNotMatched))
                } else {
                    activity.findViewById<RelativeLayout>(R.id.noPAvailable).visibility = View.GONE
                    activity.findViewById<MaterialButtonToggleGroup>(R.id.mSearchToggleButton).visibility = View.VISIBLE
                }
            } else {
                activity.findViewById<RelativeLayout>(R.id.noPAvailable).visibility = View.GONE
                activity.findViewById<MaterialButtonToggleGroup>(R.id.mSearchToggleButton).visibility = View.VISIBLE
            }
            // Gson yields null for the JSON text "null", and in that case no refresh is done.
            if (activity.products != null) {
                activity.refreshList()
            }

            val jsonObject2 = AppUtils.helpers.getJsonObjectSafe(content, "facets")
            // The keys of the lvl0 facet object are the top-level category values; the !! requires
            // both facets and this facet to be present.
            val jsonObject1 = AppUtils.helpers.getJsonObjectSafe(jsonObject2, "hierarchicalCategories.lvl0")!!
            val keys1: Iterator<String?> = jsonObject1.keys()
            // Top-level category keys, joined with '@'
            activity.queryText = ""
            // For example, keys "Shoes" and "Bags" give "Shoes@Bags@", in the order the JSONObject
            // iterates them.
            while (keys1.hasNext()) {
                val key = keys1.next()
                jsonObject1.get(key)
                // Rebuilt per response, with a trailing '@'.
                activity.queryText += "$key@"
            }
            // A new map is made on each response, so facets missing from a narrower result drop
            // out of the filters.
            activity.mapFilterValue = HashMap<String, List<String>>()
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
                        // Only the value names are kept and the counts are dropped, so
                        // {"color":{"red":3,"blue":1}} becomes color → [red, blue]; facets that
                        // are not objects are skipped.
                        val tempList: MutableList<String> = ArrayList<String>()
                        val tempObj = jsonObject2.getJSONObject(key)
                        val tempKeys: Iterator<String?> = tempObj.keys()
                        while (tempKeys.hasNext()) {
                            val tempKey = tempKeys.next()
                            tempList.add(tempKey as String)
                        }
                        activity.mapFilterValue?.put(key, tempList)
                    }
                }
            }
            print("mapFilerItems=${activity.mapFilterValue}")
            val jsonObjectStats = AppUtils.helpers.getJsonObjectSafe(AppUtils.helpers.getJsonObjectSafe(content, "facets_stats"), "price")
            activity.minPrice = AppUtils.helpers.getStringOrZero(jsonObjectStats, "min")?.toDouble()!!
            activity.maxPrice = AppUtils.helpers.getStringOrZero(jsonObjectStats, "max")?.toDouble()!!
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
