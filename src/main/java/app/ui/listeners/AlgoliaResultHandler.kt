/*
 * Handles the reply of an Algolia search for a category screen, keeping all of its state on the
 * fragment. It hides the progress bar, parses the "hits" array into the fragment's fetched items
 * with Gson, and then either shows the empty view or redraws the product grid. It then appends
 * each top-level category key from the facets to the fragment's query, and on the first load it
 * passes that query to observeProducts.
 */
package app.ui.listeners

import android.view.View
import app.util.AppUtils
import com.algolia.search.saas.AlgoliaException
import com.algolia.search.saas.CompletionHandler
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.shop.ini.fragments.CategoryTabThreeFragment
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

class AlgoliaResultHandler(private val fragment: CategoryTabThreeFragment) : CompletionHandler {

    override fun requestCompleted(content: JSONObject?, error: AlgoliaException?) {
        println("ALGOLIA - $content")

        try {
            fragment.progressBar?.visibility = View.GONE

            // Page 0 marks a fresh search, so earlier results are dropped.
            if (fragment.page == 0) {
                fragment.fetchedItems?.clear()
            }

            val helpers = AppUtils.helpers
            val resultArray = helpers.getJsonArraySafe(content, "hits")
            fragment.fetchedItems = Gson().fromJson(resultArray.toString(), object : TypeToken<List<ProductListAlgoliaResponseItem?>?>() {}.type)

            // The empty view appears only when this reply and the products already held
            // (productItems) are both empty.
            if (fragment.fetchedItems.isNullOrEmpty() && fragment.productItems.isNullOrEmpty()) {
                fragment.noItem?.visibility = View.VISIBLE
                fragment.listRv2?.visibility = View.GONE
            }

            if (!fragment.fetchedItems.isNullOrEmpty()) {
                fragment.updateProductGrid()
            }

            // A null content ends the handler here, after the grid work, because the facet steps
            // need an object to read.
            val hierarchicalCategories = helpers.getJsonObjectSafe(content ?: return, "facets")
            val entrySet = helpers.getJsonObjectSafe(hierarchicalCategories, "hierarchicalCategories.lvl0")!!.keys()
            val iterator = entrySet.iterator()

            // Collect the top-level categories (keys without a " > " level separator)
            while (iterator.hasNext()) {
                val key = iterator.next()
                val separator = " > "
                val parts = key.split(separator.toRegex()).toTypedArray()

                // For example, "Men > Shoes" splits into two parts and is skipped, while "Men"
                // gives one part and turns a query of "" into "Men@".
                if (parts.size == 1) {
                    fragment.query = fragment.query + key + "@"
                }
            }

            val facets = hierarchicalCategories.keys()

            if (fragment.query != "" && fragment.isFirstLoad) {
                fragment.observeProducts(fragment.query)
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
