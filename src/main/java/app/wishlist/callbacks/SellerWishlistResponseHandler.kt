/*
 * Observer that applies a seller wishlist response to the fragment. It hides the progress bar,
 * saves the seller wishlist count to the fragment and preferences, and refreshes the activity's
 * counts. On success 1 it fills or extends the seller RecyclerView, and on 0 it shows the empty
 * state when nothing is loaded. Unlike the product handler, success here is compared as an Int.
 */
package app.wishlist.callbacks

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.SellerWishlistAdapter
import androidx.lifecycle.Observer
import app.util.PreferenceUtility
import com.shop.ini.R
import com.shop.ini.fragments.wishlist.SellerWishlistFragment
import com.shop.ini.webservice.response.wishlist.SellerWishlistResponse
import com.shop.ini.webservice.response.wishlist.Wishlistsellers
import com.shop.ini.wishlist.WishListActivity

class SellerWishlistResponseHandler(private val fragment: SellerWishlistFragment): Observer<Any?> {
    override fun onChanged(type1: Any?) {
        // The value may be null or a SellerWishlistResponse; any other type makes this cast throw.
        val response: SellerWishlistResponse? = type1 as SellerWishlistResponse?
        fragment.progressBar.visibility = View.GONE
        // wishlistsellersCount is read with !!, so a null response or null count throws here.
        fragment.sellerWishlistCount = response?.wishlistsellersCount!!
        PreferenceUtility.getInstance(fragment.requireContext()).putString("SELLER_WISHLIST_COUNT", fragment.sellerWishlistCount.toString())
        (fragment.context as? WishListActivity)?.showCounts()
        if (response != null && response.success == 1) {
            // The list is only filled when the fragment is hosted by WishListActivity; in another
            // host the success branch changes nothing.
            if(fragment.context is WishListActivity) {

                if (response.wishlistsellers != null) {
                    fragment.requireView().findViewById<RecyclerView>(R.id.rvSellerWishlist).visibility = View.VISIBLE

                    // Page 0 creates the adapter from the response list plus the view model and
                    // user id, and stores that same list in fragment.items.
                    if (fragment.page == 0) {
                        val wishlistsellers: MutableList<Wishlistsellers> = response.wishlistsellers as MutableList<Wishlistsellers>
                        fragment.items = wishlistsellers
                        fragment.sellerWishlistAdapter = SellerWishlistAdapter(
                            wishlistsellers,
                            fragment.requireContext(),
                            fragment.viewModel,
                            fragment.userId
                        )
                        fragment.requireView().findViewById<RecyclerView>(R.id.rvSellerWishlist).layoutManager =
                            LinearLayoutManager(fragment.context, LinearLayoutManager.VERTICAL, false)
                        fragment.requireView().findViewById<RecyclerView>(R.id.rvSellerWishlist).adapter = fragment.sellerWishlistAdapter
                    } else {
                        // Later pages append to fragment.items and notify the existing adapter.
                        fragment.items?.addAll(response.wishlistsellers as MutableList<Wishlistsellers>)
                        fragment.sellerWishlistAdapter?.notifyDataSetChanged()
                    }

                }
            }
        }


        if(response != null) {
            if (response.success == 0){
                // The empty state shows only when no sellers are loaded; a failure on a later page
                // keeps the current list.
                if (fragment.items == null || fragment.items!!.isEmpty()){
                    fragment.requireView().findViewById<TextView>(R.id.emptySellerWl).visibility = View.VISIBLE
                    fragment.requireView().findViewById<RecyclerView>(R.id.rvSellerWishlist).visibility = View.GONE
                    if(fragment.context is WishListActivity){
                        (fragment.requireContext() as WishListActivity).findViewById<TextView>(R.id.wlTooltitle).text = fragment.requireContext().getString(R.string.txt_favourites)
                        (fragment.requireContext() as WishListActivity).findViewById<TextView>(R.id.tvClearWishlist).visibility = View.GONE
                    }
                }
            }
        }
    }
}
