/*
 * Loads the next product page for the category screen when the nested scroll view reaches its
 * bottom. It stores the grid's counts on the fragment and compares them there.
 */
package app.ui.listeners

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import com.shop.ini.fragments.CategoryTabThreeFragment

class InfiniteScrollListener(private val fragment: CategoryTabThreeFragment) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(
        v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int,
        oldScrollY: Int
    ) {
        if (v.getChildAt(v.childCount - 1) != null) {
            // The bottom is reached when scrollY meets the last child's height minus the viewport
            // height. Requiring scrollY > oldScrollY ignores upward scrolls.
            if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight && scrollY > oldScrollY) {
                val grid = fragment.listRv2?.layoutManager as GridLayoutManager
                fragment.lastPage = grid.findLastVisibleItemPosition()
                fragment.scrollPosition = fragment.listRv2?.layoutManager!!.childCount
                fragment.totalPages = fragment.listRv2?.layoutManager!!.itemCount
                // For example, with 6 attached children, last visible position 14 and 20 items, 20
                // ≥ 20 bumps the page and fetches. Otherwise the progress bar is hidden.
                if (fragment.scrollPosition + fragment.lastPage >= fragment.totalPages) {
                    fragment.page++
                    fragment.fetchProducts(fragment.categoryName)
                }else
                    fragment.progressBar?.visibility = View.GONE


            }
        }
    }

}
