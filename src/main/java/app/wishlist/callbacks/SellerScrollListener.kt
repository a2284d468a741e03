/*
 * Loads more seller wishlist items when a NestedScrollView is scrolled down to its bottom. It
 * copies the seller list's layout positions into the fragment. When the last item is visible, it
 * adds pageSize to the fragment's page offset, asks the view model for the next batch and shows
 * the progress bar. Otherwise it hides the bar.
 */
package app.wishlist.callbacks

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.shop.ini.R
import com.shop.ini.fragments.wishlist.SellerWishlistFragment

class SellerScrollListener(private val fragment: SellerWishlistFragment): NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (v.getChildAt(v.childCount - 1) != null) {
            // With content height 1500 and viewport 600, this holds from scrollY 900, and only
            // while scrolling down.
            if (scrollY >= v.getChildAt(v
                    .childCount - 1).measuredHeight - v.measuredHeight
                && scrollY > oldScrollY
            ) {
                fragment.firstVisibleItem = (fragment.requireView().findViewById<RecyclerView>(R.id.rvSellerWishlist).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                fragment.visibleItemCount = fragment.requireView().findViewById<RecyclerView>(R.id.rvSellerWishlist).layoutManager!!.childCount
                fragment.totalItemCount = fragment.requireView().findViewById<RecyclerView>(R.id.rvSellerWishlist).layoutManager!!.itemCount
                // For example, with first visible 5, 5 visible and 10 total, 5 + 5 >= 10 requests
                // the next page.
                if (fragment.visibleItemCount + fragment.firstVisibleItem >= fragment.totalItemCount) {
                    fragment.page += fragment.pageSize
                    fragment.viewModel.getSellerWishlistListData(fragment.userId, fragment.page, fragment.pageSize)
                    fragment.progressBar.visibility = View.VISIBLE

                } else {
                    fragment.progressBar.visibility = View.GONE
                }
            }
        }
    }

}
