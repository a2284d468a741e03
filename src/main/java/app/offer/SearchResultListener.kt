/*
 * Turns a search response into OfferViewModel state in a fixed order. Products go into
 * searchResults, non-blocked facets into filters, and top-level category names into categoryStr
 * and message; then filters goes into banners. All parsing sits in one try block, so a failure
 * stops the later steps but keeps what was already published. Missing keys surface as
 * NullPointerExceptions from the !! after the safe getters.
 */
package app.offer

import app.util.AppUtils
import com.algolia.search.saas.AlgoliaException
import com.algolia.search.saas.CompletionHandler
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem
import java.lang.reflect.Type
import org.json.JSONObject

/**
 * Parses a search response into the view model: products, filter facets and top-level category
 * names. A non-null error hides progress through the listener; a null json does nothing else.
 */
class SearchResultListener(private val viewModel: OfferViewModel) : CompletionHandler {
    override fun requestCompleted(json: JSONObject?, error: AlgoliaException?) {
        // The error and the json are handled independently. If both are present, progress is
        // hidden and the json is still parsed.
        if (error != null) {
            error.printStackTrace()
            viewModel.listener?.hideProgress()
        }
        json?.run {
            // Any failure is logged and reported through listener.hideProgress(). This
            // includes a null from a safe getter hitting !!.
            try {

                json.toString()
                val helpers = AppUtils.helpers
                val jsonArray = helpers.getJsonArraySafe(json, "hits")!!
                val gson = Gson()
                // The TypeToken keeps the generic List type, so Gson builds
                // ProductListAlgoliaResponseItem elements rather than plain maps.
                val type: Type = object : TypeToken<List<ProductListAlgoliaResponseItem?>?>() {}.type
                val products: List<ProductListAlgoliaResponseItem> =
                    gson.fromJson(jsonArray.toString(), type)

                // Products are published before facets are parsed, so a later failure still leaves
                // them in searchResults.
                viewModel.searchResults.value = products
                val facets = helpers.getJsonObjectSafe(json, "facets")!!
                val keySet = facets.keys()
                var key: String
                // facets that are not collected as filter values
                val blockedKeys = arrayOf(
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
                    "minprice"
                )
                // A new map is assigned for every response, so facets from an earlier search do
                // not carry over.
                viewModel.filters = HashMap()
                while (keySet.hasNext()) {
                    key = keySet.next()
                    if (key in blockedKeys)
                        continue
                    val allFacets = facets.get(key)
                    // Only object-valued facets are collected, and only their keys are kept. For
                    // {"red": 4, "blue": 2} the filter values are red and blue, and the counts are
                    // dropped.
                    if (allFacets is JSONObject) {
                        val facetValues = arrayListOf<String>()
                        val facetModelKeys = facets.getJSONObject(key).keys()
                        while (facetModelKeys.hasNext()) {
                            facetValues.add(facetModelKeys.next())
                        }
                        viewModel.filters!![key] = facetValues
                    }
                }

                val hierarchicalCategories = helpers.getJsonObjectSafe(
                    facets,
                    "hierarchicalCategories.lvl0"
                )
                // An empty level-0 category facet leaves categoryStr and message as the previous
                // response set them.
                if (hierarchicalCategories.toString() != "{}") {
                    viewModel.categoryStr = ""
                    val hierarchicalCategoriesKeys = hierarchicalCategories.keys()
                    while (hierarchicalCategoriesKeys.hasNext()) {
                        val categoryName = hierarchicalCategoriesKeys.next()
                        val categoryCount = hierarchicalCategories.get(categoryName)
                        // Each name is followed by "@", so Shoes then Bags appends "Shoes@Bags@".
                        viewModel.categoryStr =
                            viewModel.categoryStr + categoryName + "@"
                    }
                    viewModel.message.value = viewModel.categoryStr
                }

                // banners receives the same map instance as filters, not a copy.
                viewModel.banners!!.value = viewModel.filters
                // facets_stats and its price object must both be present, or the !! throws and the
                // catch block runs.
                val facets_stats = helpers.getJsonObjectSafe(json, "facets_stats")!!
                val price = helpers.getJsonObjectSafe(facets_stats, "price")!!
                val min = helpers.getStringOrZero(price, "min")!!.toDouble()
                val max = helpers.getStringOrZero(price, "max")!!.toDouble()
            } catch (e: Exception) {
                e.toString()
                e.printStackTrace()
                // Unlike the error path's safe call, this dereference requires a listener to be
                // set.
                viewModel.listener!!.hideProgress()
            }
        }
    }

}
