/*
 * Loads the next page of SearchActivity results when the NestedScrollView is scrolled downward to
 * its bottom. It copies the last visible position, child count and item count from the list's
 * LinearLayoutManager into pageIndex, scrollOffset and lastScrollOffset. When the end is reached
 * and the network is up, it increments resultMode and calls runSearch with filterQuery; offline,
 * it hides the spinner and shows a connection toast.
 */
package app.search.listeners

import android.view.View
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import app.util.FileUtils.showToast
import com.shop.ini.R
import com.shop.ini.search.SearchActivity

class SearchScrollListener(private val activity: SearchActivity) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val view = v.getChildAt(v.childCount - 1)
        if (view != null) {
            // For example, content 2500 tall in an 1000-tall view gives diff 1500; scrollY must
            // reach it.
            val diff: Int = view.measuredHeight - v.measuredHeight
            if (scrollY >= diff) {
                if (scrollY > oldScrollY) {
                    val litem = activity.findViewById<RecyclerView>(R.id.rvSearchList).layoutManager as LinearLayoutManager
                    activity.pageIndex = litem.findLastVisibleItemPosition()
                    activity.scrollOffset = activity.findViewById<RecyclerView>(R.id.rvSearchList).layoutManager!!.childCount
                    activity.lastScrollOffset = activity.findViewById<RecyclerView>(R.id.rvSearchList).layoutManager!!.itemCount
                    // Scrolled to the end of the list: load the next page
                    if (activity.scrollOffset + activity.pageIndex >= activity.lastScrollOffset) {
                        if (AppUtils.helpers.isNetworkAvailable(activity)) {
                            // A resultMode above 0 makes SearchResultCallback skip clearing the
                            // old items and the fresh-search empty branch.
                            activity.resultMode++
                            activity.runSearch(activity.filterQuery)
                        } else {
                            activity.findViewById<ProgressBar>(R.id.pbSearch).visibility = View.GONE
                            showToast(
                                activity,
                                activity.getString(R.string.internet_connection)
                            )
                        }
                    }
                }
            }
        }
    }
}
