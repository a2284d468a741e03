/*
 * Loads the next page of Algolia results when the user scrolls the brand product screen down to
 * its end, by advancing the activity's page counter and calling its search with the current
 * category value. The progress bar is shown while that load starts and hidden when the bottom is
 * reached without the list being near its last item.
 */
package app.brandlist

import android.view.View
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.shop.ini.R
import com.shop.ini.brandlist.BrandListAlgoliaDetailsActivity

class AlgoliaScrollListener(private val activity: BrandListAlgoliaDetailsActivity) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (v.getChildAt(v.childCount - 1) != null) {
            // True once scrolling downward reaches the end of the last child; with a 3000px child
            // in a 1000px view this holds from scrollY 2000.
            if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight && scrollY > oldScrollY) {

                val rvHomeProductList = activity.findViewById<RecyclerView>(R.id.brandrvProductList)
                var linearLayoutManager: LinearLayoutManager
                // GridLayoutManager extends LinearLayoutManager, so either layout gives
                // findLastVisibleItemPosition.
                linearLayoutManager = if (activity.isGridView) {
                    rvHomeProductList.getLayoutManager() as GridLayoutManager
                } else {
                    rvHomeProductList.getLayoutManager() as LinearLayoutManager
                }
                activity.lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()
                activity.visibleItemCount = rvHomeProductList.layoutManager!!.childCount
                activity.totalItemCount = rvHomeProductList.layoutManager!!.itemCount
                if (activity.visibleItemCount + activity.lastVisibleItem >= activity.totalItemCount) {
                    activity.page = activity.page + 1
                    activity.searchProducts(activity.catValue)
                    activity.findViewById<ProgressBar>(R.id.brandprogressBar).visibility = View.VISIBLE
                } else {
                    activity.findViewById<ProgressBar>(R.id.brandprogressBar).visibility = View.GONE
                }
            }
        }
    }
}
