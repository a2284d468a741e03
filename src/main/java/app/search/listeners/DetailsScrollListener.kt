/*
 * Loads the next page of the details activity's product list when the enclosing NestedScrollView
 * is scrolled down to its bottom. It copies positions from the RecyclerView's layout manager into
 * the activity. When the end of the list is reached, it increments pageNumber, calls
 * searchProducts and shows the progress bar; otherwise it hides the bar.
 */
package app.search.listeners

import android.view.View
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.shop.ini.R
import com.shop.ini.search.SearchListAlgoliaDetailsActivity

class DetailsScrollListener(private val activity: SearchListAlgoliaDetailsActivity) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // diff is the scroll offset at which the last child's bottom meets the viewport's bottom,
        // e.g. 3000 content − 1200 view = 1800. With no child the method returns.
        val diff: Int = v.getChildAt(v.childCount - 1)?.measuredHeight?.minus(v.measuredHeight) ?: return
        if (scrollY >= diff) {
            // Only downward movement counts, so scrolling up at the bottom does not request
            // another page.
            if (scrollY > oldScrollY) {
                val litem: LinearLayoutManager
                // GridLayoutManager extends LinearLayoutManager, so either cast fits litem. The
                // gridView flag must match the manager actually set, or the cast throws
                // ClassCastException.
                if (activity.gridView) {
                    litem = activity.findViewById<RecyclerView>(R.id.rvSearchProductList).layoutManager as GridLayoutManager
                } else {
                    litem = activity.findViewById<RecyclerView>(R.id.rvSearchProductList).layoutManager as LinearLayoutManager
                }
                activity.lastVisibleItem = litem.findLastVisibleItemPosition()
                activity.visibleItemCount = activity.findViewById<RecyclerView>(R.id.rvSearchProductList).layoutManager!!.childCount
                activity.totalItemCount = activity.findViewById<RecyclerView>(R.id.rvSearchProductList).layoutManager!!.itemCount
                // Scrolled to the end of the list: load the next page
                val reachedEnd = activity.visibleItemCount + activity.lastVisibleItem >= activity.totalItemCount
                if (reachedEnd) {
                    activity.pageNumber++
                    activity.searchProducts(activity.productName!!)
                }
                activity.findViewById<ProgressBar>(R.id.brandprogressBar).visibility = if (reachedEnd) View.VISIBLE else View.GONE
            }
        }
    }
}
