/*
 * Applies each emitted page of search results to an OfferFragment. It hides the progress wheel,
 * then either replaces or extends fragment.productList, and toggles the empty-state, category and
 * toolbar views to match. It reads and writes the fragment's page, resetList and productList, so
 * those fields are shared state with the fragment and its view model. An empty first result with
 * resetList set triggers one repeat search from page 0.
 */
package app.offer

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BlankRowAdapter
import app.adapters.OfferProductGridAdapter
import com.pnikosis.materialishprogress.ProgressWheel
import com.shop.ini.R
import com.shop.ini.offer.OfferFragment
import com.shop.ini.utils.NonClickableToolbar
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem

class OfferProductsObserver(private val fragment: OfferFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // A null or non-List value throws here, and the element type is not checked.
        val offerSortList = t as List<ProductListAlgoliaResponseItem>
        fragment.root.findViewById<ProgressWheel>(R.id.progresswheel).visibility = View.GONE
        fragment.root.findViewById<RecyclerView>(R.id.rv_offeralgoliaproducts).layoutManager = fragment.offerAlgoliaProductsLayoutManager
        // A fresh first page replaces the list and builds a new adapter over it. Any other page
        // appends in place and only refreshes whatever adapter is attached.
        if (fragment.page == 0 && fragment.resetList) {
            // The emitted object itself becomes productList, so later pages append into the same
            // list the adapter holds. It must be an ArrayList, or this cast throws.
            fragment.productList = offerSortList as ArrayList<ProductListAlgoliaResponseItem>
            fragment.root.findViewById<RecyclerView>(R.id.rv_offeralgoliaproducts).adapter =
                OfferProductGridAdapter(fragment.requireActivity(), fragment.productList, fragment)
        } else {
            fragment.productList.addAll(offerSortList)
            fragment.productList.size.toString()
            fragment.root.findViewById<RecyclerView>(R.id.rv_offeralgoliaproducts).adapter?.notifyDataSetChanged()
        }


        // resetList is cleared before the repeat search, so an empty result from that search
        // cannot start another one.
        if (offerSortList.isEmpty() && fragment.resetList == true) {
            fragment.resetList = false
            fragment.page = 0
            fragment.viewModel.searchProducts(
                fragment.serverTimestamp,
                fragment.query, fragment.pageSize, fragment.page, fragment.categoryFilter,
                fragment.resetList
            )
        }

        // This runs after the branch above, which may have just set resetList to false. In that
        // case these views are left as they are.
        if (fragment.productList.size == 0 && fragment.resetList) {
            fragment.root.findViewById<TextView>(R.id.categorytitle_tv).visibility = View.GONE
            fragment.root.findViewById<TextView>(R.id.categoryClear).visibility = View.GONE
            fragment.root.findViewById<RecyclerView>(R.id.rv_categories).visibility = View.GONE
            fragment.root.findViewById<RecyclerView>(R.id.rv_offeralgoliaproducts).visibility = View.GONE
            fragment.root.findViewById<TextView>(R.id.noproduct_tv).visibility = View.VISIBLE
        }

        // The toolbar is visible only while there are no products.
        if (fragment.productList.size == 0) {
            fragment.root.findViewById<TextView>(R.id.categorytitle_tv).visibility = View.GONE
            fragment.root.findViewById<TextView>(R.id.categoryClear).visibility = View.GONE
            fragment.root.findViewById<NonClickableToolbar>(R.id.toolbar).visibility = View.VISIBLE
        } else {
            fragment.root.findViewById<NonClickableToolbar>(R.id.toolbar).visibility = View.GONE
        }

        // An empty list swaps in BlankRowAdapter and shows the empty-state layout.
        if (fragment.productList.size == 0) {
            fragment.root.findViewById<RecyclerView>(R.id.rv_offeralgoliaproducts).layoutManager =
                fragment.offerAlgoliaProductsLayoutManager
            fragment.root.findViewById<RecyclerView>(R.id.rv_offeralgoliaproducts).adapter = BlankRowAdapter()
            fragment.root.findViewById<RelativeLayout>(R.id.rlNoPlist).visibility = View.VISIBLE
        } else {
            // Replaces a BlankRowAdapter left by an earlier empty result, so newly appended
            // products become visible.
            if (fragment.root.findViewById<RecyclerView>(R.id.rv_offeralgoliaproducts).adapter is BlankRowAdapter) {
                fragment.root.findViewById<RecyclerView>(R.id.rv_offeralgoliaproducts).adapter =
                    OfferProductGridAdapter(fragment.requireActivity(), fragment.productList, fragment)
            }
            fragment.root.findViewById<RelativeLayout>(R.id.rlNoPlist).visibility = View.GONE
        }
    }
}
