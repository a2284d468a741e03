/*
 * Implements endless scrolling for the product list inside a NestedScrollView. When a downward
 * scroll reaches the bottom of the last child, it stores the list's last visible position, visible
 * child count and total item count in activity fields. If the visible count plus the last visible
 * position reaches the item count and the network is up, it advances the page and searches again.
 * Otherwise it hides the progress bar, and shows a toast when offline.
 */
package app.productlist

import android.view.View
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import app.util.FileUtils
import com.shop.ini.R
import com.shop.ini.productList.ProductListActivity

class ProductListScrollListener (private val activity: ProductListActivity) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(
        view: NestedScrollView,
        x: Int,
        y: Int,
        oldX: Int,
        oldY: Int
    ) {

        if (view.getChildAt(view.childCount - 1) != null) {
            // Bottom test: y must reach the child's measured height minus the viewport height, and
            // y > oldY skips upward scrolls. Example: a 3000 child in a 1000 viewport triggers
            // from y 2000.
            if (y >= view.getChildAt(view.childCount - 1)
                    .getMeasuredHeight() - view.measuredHeight &&
                y > oldY
            ) {
                //code to fetch more data for endless scrolling
                if (activity.isGridView) {
                    // The cast must match isGridView, because a mismatched layout manager throws
                    // ClassCastException.
                    activity.spanCount = (activity.findViewById<RecyclerView>(R.id.rvProductList).layoutManager as GridLayoutManager).findLastVisibleItemPosition()
                } else {
                    activity.spanCount =
                        (activity.findViewById<RecyclerView>(R.id.rvProductList).layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                }
                activity.unusedPageCounter =
                    activity.findViewById<RecyclerView>(R.id.rvProductList).layoutManager!!.childCount
                activity.spanIndex =
                    activity.findViewById<RecyclerView>(R.id.rvProductList).layoutManager!!.itemCount
                if (activity.unusedPageCounter + activity.spanCount >= activity.spanIndex) {
                    if (AppUtils.helpers.isNetworkAvailable(activity)) {
                        activity.page++
                        activity.searchProducts(activity.filterValues)
                    } else {
                        activity.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                        FileUtils.showToast(
                            activity,
                            activity.getString(R.string.internet_connection)
                        )
                    }
                } else {
                    activity.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
                }
            }
        }
    }
}
