/*
 * Loads the next page of products when the nested scroll view is scrolled downward to its bottom
 * edge and the product list's last visible item reaches the end of the adapter. It reads and
 * writes the activity's pageNumber, sortIndex, filterCount and sortOrder fields and calls its
 * loadProducts. The activity's layout must contain brandrvProductList and brandprogressBar.
 */
package app.group.listing

import android.view.View
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.shop.ini.R
import com.shop.ini.group.GroupListAlgoliaDetailsActivity

class ProductScrollListener constructor(private val activity: GroupListAlgoliaDetailsActivity) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        activity.apply {
            // The last child is the scrolled content, and its measured height sets the bottom
            // edge; with no children nothing happens.
            if (v.getChildAt(v.childCount - 1) != null) {
                // scrolled down to the bottom of the content
                if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight && scrollY > oldScrollY) {
                    // The cast must match the layout manager installed for the current view mode,
                    // or it throws ClassCastException.
                    if(isGridView) {
                        sortIndex = (findViewById<RecyclerView>(R.id.brandrvProductList).layoutManager as GridLayoutManager).findLastVisibleItemPosition()
                    }else {
                        sortIndex = (findViewById<RecyclerView>(R.id.brandrvProductList).layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    }
                    filterCount = findViewById<RecyclerView>(R.id.brandrvProductList).layoutManager!!.childCount
                    sortOrder = findViewById<RecyclerView>(R.id.brandrvProductList).layoutManager!!.itemCount

                    // Example: last visible position 17, 6 attached children and 20 items gives 17
                    // + 6 = 23 >= 20, so the next page is requested; last visible 5 gives 5 + 6 =
                    // 11 < 20, and the spinner is hidden.
                    if (sortIndex + filterCount >= sortOrder) {
                        // pageNumber is advanced before the load starts, and productName!! throws
                        // if the activity has no product name.
                        pageNumber++
                        loadProducts(productName!!)
                        findViewById<ProgressBar>(R.id.brandprogressBar).visibility = View.VISIBLE
                    } else {
                        findViewById<ProgressBar>(R.id.brandprogressBar).visibility = View.GONE
                    }
                }
            }
        }

    }

}
