/*
 * Observer that applies a product wishlist response to the fragment and its hosting
 * WishListActivity. It hides the progress bar, stores the wishlist count in the fragment and in
 * preferences, and refreshes the activity's counts. On success "1" it fills or extends the
 * RecyclerView. On "0" it shows the empty state if nothing is loaded yet. Which of these it does
 * depends on fragment.page, which the scroll listener advances.
 */
package app.wishlist.callbacks

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.WishlistAdapter
import androidx.lifecycle.Observer
import app.util.PreferenceUtility
import com.shop.ini.R
import com.shop.ini.fragments.wishlist.ProductsWishlistFragment
import com.shop.ini.webservice.response.wishlist.WishlistResponse
import com.shop.ini.wishlist.WishListActivity

class ProductsWishlistResponseHandler(private val fragment: ProductsWishlistFragment): Observer<Any> {
    override fun onChanged(type: Any) {
        // The observed value must be a WishlistResponse; anything else makes this cast throw.
        val response: WishlistResponse = type as WishlistResponse
        fragment.progressBar.visibility = View.GONE
        fragment.wishlistCount = response.wishlistsCount
        // The count is saved under WISHLIST_COUNT whatever the success flag is, so a failed page
        // still updates it.
        PreferenceUtility.getInstance(fragment.requireContext()).putString("WISHLIST_COUNT", fragment.wishlistCount.toString())
        (fragment.context as? WishListActivity)?.showCounts()
        if (response.success == "1"){
            fragment.imageLink = response.imageLink
            if(fragment.context is WishListActivity){
                (fragment.requireContext() as WishListActivity).findViewById<TextView>(R.id.wlTooltitle).text = "${fragment.requireContext().getString(R.string.txt_favourites)} (${fragment.wishlistCount})"
            }

            if (response.data != null) {
                fragment.requireView().findViewById<RecyclerView>(R.id.rvWishlist).visibility = View.VISIBLE
                val list = response.data.filterNotNull().toMutableList()
                // Page 0 builds a new adapter and layout manager, and fragment.items and the
                // adapter receive the same list object.
                if (fragment.page == 0) {
                    fragment.items = list
                    fragment.wishlistAdapter = WishlistAdapter(
                        fragment,
                        list,
                        fragment.imageLink
                    )
                    fragment.requireView().findViewById<RecyclerView>(R.id.rvWishlist).layoutManager =
                        LinearLayoutManager(fragment.context, LinearLayoutManager.VERTICAL, false)
                    fragment.requireView().findViewById<RecyclerView>(R.id.rvWishlist).adapter = fragment.wishlistAdapter
                } else {
                    // Later pages append to fragment.items and only notify the adapter, so no new
                    // adapter is created.
                    fragment.items?.addAll(list)
                    fragment.wishlistAdapter?.notifyDataSetChanged()
                }
            }
        }


        if (response.success == "0"){
            // A failure after items were loaded leaves the existing list on screen.
            if (fragment.items == null || fragment.items!!.isEmpty()){
                fragment.requireView().findViewById<TextView>(R.id.emptyWl).visibility = View.VISIBLE
                fragment.requireView().findViewById<RecyclerView>(R.id.rvWishlist).visibility = View.GONE
                if(fragment.context is WishListActivity){
                    (fragment.requireContext() as WishListActivity).findViewById<TextView>(R.id.wlTooltitle).text = fragment.requireContext().getString(R.string.txt_favourites)
                    (fragment.requireContext() as WishListActivity).findViewById<TextView>(R.id.tvClearWishlist).visibility = View.GONE
                }
            }


        }

    }
}
