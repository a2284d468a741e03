/*
 * Handles an Algolia search response for the brand product screen by writing its results back into
 * the activity that owns this handler. The hits array drives most steps: its count updates the
 * total-hits text, on the first page it chooses between the empty view and the list, and it is
 * parsed with Gson into the activity's product items before the list is refreshed. When hits are
 * present, the facets also rebuild the category path, the filter map and the price range, and the
 * category path is then passed on if categories are being loaded. A JSON, argument, state or IO
 * exception stops the remaining steps and is only printed.
 */
package app.brandlist

import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import app.util.FileUtils
import com.algolia.search.saas.AlgoliaException
import com.algolia.search.saas.CompletionHandler
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.shop.ini.R
import com.shop.ini.brandlist.BrandListAlgoliaDetailsActivity
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

class AlgoliaResponseHandler(private val activity: BrandListAlgoliaDetailsActivity) : CompletionHandler {
    override fun requestCompleted(content: JSONObject?, error: AlgoliaException?) {
        println("ALGOLIA - $content")
        try {
            activity.findViewById<ProgressBar>(R.id.brandprogressBar).visibility = View.GONE
            val resultsHits = AppUtils.helpers.getJsonArraySafe(content, "hits")
            // nbHits is replaced only when this page has hits; an empty page keeps the count from
            // the previous response, and that older value is what goes to the price text below.
            if (resultsHits!!.length() > 0) {
                activity.nbHits = content!!.getString("nbHits")
            }
            if (activity.priceTextSink != null) {
                activity.priceTextSink?.updatePriceText(activity.nbHits)
            }
            // The empty view is toggled only for the first page, so an empty later page leaves the
            // items already shown in place.
            if (activity.page == 0) {
                if (resultsHits.length() == 0) {
                    activity.findViewById<RelativeLayout>(R.id.rlNobPlist).visibility = View.VISIBLE
                    activity.findViewById<RecyclerView>(R.id.brandrvProductList).visibility = View.GONE
                } else {
                    activity.findViewById<RelativeLayout>(R.id.rlNobPlist).visibility = View.GONE
                    activity.findViewById<RecyclerView>(R.id.brandrvProductList).visibility = View.VISIBLE
                }
            }
            val gson = Gson()
            // A TypeToken keeps the generic element type, which Gson needs to build a list of
            // response items rather than plain maps.
            val listType = object : TypeToken<List<ProductListAlgoliaResponseItem?>?>() {}.type
            activity.productItems = gson.fromJson(resultsHits.toString(), listType)
            if (activity.productItems.isNullOrEmpty()) {
                // The no-match toast appears only when the first page is empty while filters are
                // selected.
                if (activity.page == 0 && !activity.selectedFilters.isNullOrEmpty()) {
                    FileUtils.showToast(activity, activity.getString(R.string.filterNotMatched))
                }
            }
            if (activity.productItems != null) {
                activity.updateProductList()
            }

            if (resultsHits.length() > 0) {
                val jsonObjectFacets = AppUtils.helpers.getJsonObjectSafe(content, "facets")
                val facetsObject = AppUtils.helpers.getJsonObjectSafe(jsonObjectFacets, "hierarchicalCategories.lvl0")
                val categoryIterator = facetsObject!!.keys()
                // Rebuilt from this response's facets, so repeated responses don't repeat names.
                activity.categoryPath = ""
                while (categoryIterator.hasNext()) {
                    val categoryName = categoryIterator.next()
                    facetsObject[categoryName]
                    // Each top-level category name is appended with a trailing "@". For example,
                    // keys Shoes and Bags give "Shoes@Bags@".
                    activity.categoryPath = activity.categoryPath + categoryName + "@"
                }

                // Each facet that is not excluded and whose value is an object maps to the list of
                // its value names; for example, a facet color with {"Red":3,"Blue":1} becomes
                // color to [Red, Blue].
                activity.filterMap = HashMap()
                val iterator = jsonObjectFacets?.keys()
                // Facets that are not offered as filter options
                val excludedKeys = arrayOf(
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
                while (iterator!!.hasNext()) {
                    val key = iterator.next()
                    if (!excludedKeys.contains(key)) {
                        val value = jsonObjectFacets!![key]
                        if (value is JSONObject) {
                            val dataList = ArrayList<String>()
                            val items = jsonObjectFacets.getJSONObject(key).keys()
                            while (items.hasNext()) {
                                val prop = items.next()
                                dataList.add(prop)
                            }
                            if (activity.filterMap != null)
                                activity.filterMap?.put(key, dataList)
                        }
                    }
                }
                print("mapFilerItems=" + activity.filterMap)
                val priceStats = AppUtils.helpers.getJsonObjectSafe(AppUtils.helpers.getJsonObjectSafe(content, "facets_stats"), "price")
                activity.minPrice = AppUtils.helpers.getStringOrZero(priceStats, "min")?.toDouble()!!
                activity.maxPrice = AppUtils.helpers.getStringOrZero(priceStats, "max")?.toDouble()!!
            }
            // Runs after the path rebuild, so when hits were present the categories are fetched
            // with this response's names; otherwise the previous path is reused.
            if (activity.isCategoryLoading) {
                activity.fetchCategories(activity.categoryPath)
            }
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
