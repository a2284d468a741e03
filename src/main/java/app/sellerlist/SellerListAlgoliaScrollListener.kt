/*
 * Loads the next page of the activity's product list when a NestedScrollView is scrolled down to
 * its bottom. It copies the list's last visible position, attached child count and item count onto
 * the activity. It then calls loadProducts with nextPage and shows the progress bar, or hides the
 * bar when the end of the loaded items is not yet reached.
 */
package app.sellerlist

import android.view.View
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.shop.ini.R
import com.shop.ini.sellerlist.SellerListAlgoliaDetailsActivity

class SellerListAlgoliaScrollListener(private val brandDetailsActivity: SellerListAlgoliaDetailsActivity) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (v.getChildAt(v.childCount - 1) != null) {
            // The bottom is reached when scrollY is at least the content height minus the viewport
            // height, e.g. 3000 minus 1200 gives 1800; scrollY > oldScrollY ignores upward
            // scrolls.
            if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight &&
                scrollY > oldScrollY
            ) { //code to fetch more data for endless scrolling
                // isGridView must match the layout manager actually set on the list, or this cast
                // fails.
                brandDetailsActivity.scrollPosition = if (brandDetailsActivity.isGridView) {
                    (brandDetailsActivity.findViewById<RecyclerView>(R.id.brandrvProductList).getLayoutManager() as GridLayoutManager?)!!.findLastVisibleItemPosition()
                } else {
                    (brandDetailsActivity.findViewById<RecyclerView>(R.id.brandrvProductList).getLayoutManager() as LinearLayoutManager?)!!.findLastVisibleItemPosition()
                }
                brandDetailsActivity.lastOffset = brandDetailsActivity.findViewById<RecyclerView>(R.id.brandrvProductList).getLayoutManager()!!.childCount
                brandDetailsActivity.itemCount = brandDetailsActivity.findViewById<RecyclerView>(R.id.brandrvProductList).getLayoutManager()!!.itemCount
                // Example: 10 attached children plus last visible position 40 gives 50, which with
                // 50 items requests a page.
                if (brandDetailsActivity.lastOffset + brandDetailsActivity.scrollPosition >= brandDetailsActivity.itemCount) {
                    brandDetailsActivity.loadProducts(brandDetailsActivity.nextPage)
                    brandDetailsActivity.findViewById<ProgressBar>(R.id.brandprogressBar).visibility = View.VISIBLE
                } else {
                    brandDetailsActivity.findViewById<ProgressBar>(R.id.brandprogressBar).visibility = View.GONE
                }
            }
        }
    }
}
