/*
 * Applies an Algolia search result to the seller listing screen. It hides the progress bar, parses
 * the "hits" array into product items with Gson, updates the total count and price text, and
 * rebuilds the product list. When the page has hits, it also builds three things from the facets:
 * a category path from the top-level categories, a map of the other facet names to their values
 * for filtering, and the min and max price. The page index moves on after each response that
 * parses this far, and a pending category load is then started with the derived path. JSON and
 * illegal-state errors are printed and swallowed, so any fields already set keep their new values.
 */
package app.sellerlist

import android.view.View
import android.widget.ProgressBar
import app.util.AppUtils
import app.util.FileUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.shop.ini.R
import com.shop.ini.sellerlist.SellerListAlgoliaDetailsActivity
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Type

class AlgoliaResponseHandler(private val activity: SellerListAlgoliaDetailsActivity) : com.algolia.search.saas.CompletionHandler {

    override fun requestCompleted(content: JSONObject?, error: com.algolia.search.saas.AlgoliaException?) {
        println("ALGOLIA - $content")
        try {
            activity.findViewById<ProgressBar>(R.id.brandprogressBar).visibility = View.GONE
            // A failed search has no content; there is nothing to apply.
            if (content == null) return
            val helpers = AppUtils.helpers
            var value: JSONArray? = null
            value = helpers.getJsonArraySafe(content, "hits")
            val hitsCount: Int = value!!.length()
            if (hitsCount > 0) {
                // totalCount is only overwritten when this page has hits, so an empty page keeps the
                // earlier count.
                activity.totalCount = content.getString("nbHits")
            }
            val results: String = content.getString("nbHits")
            // The price text always gets totalCount, which may still hold the count from an
            // earlier page when this page is empty.
            activity.priceTextSink?.updatePriceText(activity.totalCount)
            // The TypeToken carries the full generic list type, so Gson builds
            // ProductListAlgoliaResponseItem objects instead of plain maps.
            val listType: Type = object : TypeToken<List<ProductListAlgoliaResponseItem?>?>() {}.type
            // productDataList is replaced with this page's hits, not appended to.
            activity.productDataList = Gson().fromJson(value.toString(), listType)
            // The toast fires only when the first page is empty and a filter is selected.
            if (activity.filteredProducts().isEmpty() && activity.pageIndex == 0 && !activity.selectedFilters.isNullOrEmpty()) {
                FileUtils.showToast(activity, activity.getString(R.string.filterNotMatched))
            }
            activity.filteredProducts()
            activity.setupProductList()
            // The increment comes after the page-0 check, so the toast can only fire while the
            // first response is being handled.
            activity.pageIndex++
            if (value.length() > 0) {
                val facets = helpers.getJsonObjectSafe(content, "facets")
                val lvl0 = helpers.getJsonObjectSafe(facets, "hierarchicalCategories.lvl0")!!
                // Rebuilt from this response's facets, so repeated responses don't repeat names.
                activity.categoryPath = ""
                for (key in lvl0.keys()) {
                    val filterItemCount = lvl0.get(key)
                    // Each top-level category key is appended with "@" after it; keys "A" and "B"
                    // give "A@B@".
                    activity.categoryPath = activity.categoryPath + key + "@"
                }
                activity.filterMap = HashMap()
                val keysIterator = facets!!.keys()
                // These category hierarchy, rating, price and product group facets never become
                // filter options, even when their values are objects.
                val keysToRemove = listOf("hierarchicalCategories.lvl0", "hierarchicalCategories.lvl1",
                        "hierarchicalCategories.lvl2", "hierarchicalCategories.lvl3", "hierarchicalCategories_ar.lvl0",
                        "hierarchicalCategories_ar.lvl1", "hierarchicalCategories_ar.lvl2", "hierarchicalCategories_ar.lvl3",
                        "categories_ar", "ratings",
                        "minprice", "price", "product_groups", "product_groups_ar")
                // The remaining object facets become filter options, keyed by facet name
                while (keysIterator.hasNext()) {
                    val key = keysIterator.next()
                    if (keysToRemove.contains(key)) {
                        continue
                    }

                    val propertyValue = facets[key]

                    // Only object-valued facets are used; their keys (the facet values) are kept
                    // in response order and their counts are dropped.
                    if (propertyValue is JSONObject) {
                        val mapFilerItems: MutableList<String> = ArrayList()
                        val filterItemArray = facets.getJSONObject(key)
                        for (filterItemKey in filterItemArray.keys()) {
                            mapFilerItems.add(filterItemKey)
                        }
                        activity.filterMap?.put(key, mapFilerItems)
                    }
                }
                print("mapFilerItems=" + activity.filterMap)
                // The min and max prices come from the "price" entry of facets_stats, not from the
                // "price" facet skipped above.
                val facets_stats = helpers.getJsonObjectSafe(content, "facets_stats")
                val modelPriceRange = helpers.getJsonObjectSafe(facets_stats, "price")
                val min = helpers.getStringOrZero(modelPriceRange, "min")
                activity.minPrice = min!!.toDouble()
                val max = helpers.getStringOrZero(modelPriceRange, "max")
                activity.maxPrice = max!!.toDouble()
            }
            // This runs even for an empty page, and then it uses the categoryPath left by the
            // previous response.
            if (activity.isCategoryLoading) {
                activity.loadNewlyArrived(activity.categoryPath)
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
