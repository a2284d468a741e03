/*
 * Loads more product wishlist items when a NestedScrollView is scrolled down to its bottom. It
 * copies the list's layout positions into the fragment. When the last item is visible, it advances
 * the fragment's page offset, asks the view model for the next batch and shows the progress bar.
 */
package app.wishlist.callbacks

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.shop.ini.R
import com.shop.ini.fragments.wishlist.ProductsWishlistFragment

class ProductsScrollListener(private val fragment: ProductsWishlistFragment): NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (v.getChildAt(v.childCount - 1) != null) {
            // This fires only when scrolling down at the bottom. With content height 2000 and
            // viewport 800, scrollY must reach 1200.
            if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight && scrollY > oldScrollY) {
                fragment.firstVisibleItem = (fragment.requireView().findViewById<RecyclerView>(R.id.rvWishlist).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                fragment.visibleItemCount =
                    fragment.requireView().findViewById<RecyclerView>(R.id.rvWishlist).layoutManager!!.childCount
                fragment.totalItemCount =
                    fragment.requireView().findViewById<RecyclerView>(R.id.rvWishlist).layoutManager!!.itemCount
                if (fragment.visibleItemCount + fragment.firstVisibleItem >= fragment.totalItemCount) {
                    // page is an item offset, not a page number: with pageSize 10 it goes 0, 10,
                    // 20.
                    fragment.page += fragment.pageSize
                    fragment.viewModel.getAllWishlistListData(fragment.userId, fragment.page, fragment.pageSize)
                    fragment.progressBar.visibility = View.VISIBLE

                } else {
                    fragment.progressBar.visibility = View.GONE
                }
            }
        }
    }

}
