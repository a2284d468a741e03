/*
 * Drives paging of PointProductActivity's product grid inside a NestedScrollView. On a downward
 * scroll that reaches the bottom, it copies the grid's first visible position, visible child count
 * and item count into the activity's fields. When the visible range reaches the end, it raises the
 * activity's page and calls the loader that matches comingFrom; otherwise it hides the progress
 * bar.
 */
package app.points.ui

import android.view.View
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.shop.ini.R
import com.shop.ini.my_points.PointProductActivity

class ProductScrollListener(private val activity: PointProductActivity) : NestedScrollView.OnScrollChangeListener {

    // Loads the next page once the scroll view has been scrolled down to its end.
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // The furthest scrollY is the last child's height minus the view's height. For example,
        // 2400 px of content in a 1600 px view triggers at scrollY 800 or more, and only while
        // scrolling down.
        if (v.getChildAt(v.childCount - 1) != null && scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight && scrollY > oldScrollY) {
            activity.firstVisibleItem = (activity.findViewById<RecyclerView>(R.id.rvProduct)?.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
            activity.visibleItemCount = activity.findViewById<RecyclerView>(R.id.rvProduct)?.layoutManager!!.childCount
            activity.totalItemCount = activity.findViewById<RecyclerView>(R.id.rvProduct)?.layoutManager!!.itemCount
            // Example: first visible position 12 plus 8 visible children gives 20, so with 20
            // items loaded the next page is requested.
            if (activity.visibleItemCount + activity.firstVisibleItem >= activity.totalItemCount) {
                // page is raised before the loader is called. Any comingFrom other than "point",
                // "home_deal" or "fav_seller" falls through to loadHourlyDeals.
                activity.page++
                if (activity.comingFrom == "point") activity.loadPointProducts(activity.category)
                else if (activity.comingFrom == "home_deal") activity.loadHomeDeals(activity.category)
                else if (activity.comingFrom == "fav_seller") activity.loadSellerProducts(activity.category, activity.sellerId)
                else activity.loadHourlyDeals(activity.category, activity.nameArabic)
            } else activity.findViewById<ProgressBar>(R.id.pbProductPoint)?.visibility = View.GONE
        }
    }
}
