/*
 * Requests the next page of brands when the brand list has been scrolled down to its end, using
 * the search query for the home entry point and the filter value otherwise. The activity's
 * pageNumber is advanced by pageSize, and the results arrive through the view model's live data
 * rather than here.
 */
package app.brandlist

import android.view.View
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.shop.ini.R
import com.shop.ini.brandlist.BrandListActivity

class BrandListScrollListener(val context: BrandListActivity) : NestedScrollView.OnScrollChangeListener {
    // Item count and page offset at the time of the last request; repeated scroll events for the same list state are ignored.
    private var requestedItemCount = -1
    private var requestedPageNumber = -1

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        if (v.getChildAt(v.childCount - 1) != null) {
            if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight &&
                scrollY > oldScrollY
            ) {
                val linearLayoutManager: GridLayoutManager = context.findViewById<RecyclerView>(R.id.rvBrandList).layoutManager as GridLayoutManager
                // retryCount, offset and limit are reused here to hold the last visible position,
                // the child count and the total item count.
                context.retryCount = linearLayoutManager.findLastVisibleItemPosition()
                context.offset = context.findViewById<RecyclerView>(R.id.rvBrandList).layoutManager!!.childCount
                context.limit = context.findViewById<RecyclerView>(R.id.rvBrandList).layoutManager!!.itemCount
                if (context.offset + context.retryCount >= context.limit) {
                    // For example, after a request that set pageNumber to 20 with 40 items loaded,
                    // further bottom scrolls return here until the item count changes.
                    if (context.limit == requestedItemCount && context.pageNumber == requestedPageNumber) return
                    requestedItemCount = context.limit
                    // pageNumber counts items, not pages: with pageSize 20 it goes from 0 to 20 to
                    // 40, and that value is sent as the page argument.
                    context.pageNumber = context.pageNumber + context.pageSize
                    requestedPageNumber = context.pageNumber
                    if (context.redirection_from==context.getString(R.string.title_home)){
                        context.viewModel.getBrandListDatafromApi(context.searchQuery.trim().toString(),context.pageNumber,context.pageSize)
                    }else {
                        context.viewModel.getCategorywiseBrandListData(context.filterValue.trim().toString(),context.pageNumber,context.pageSize)
                    }
                    context.findViewById<ProgressBar>(R.id.pbBrands).visibility = View.VISIBLE
                } else {
                    context.findViewById<ProgressBar>(R.id.pbBrands).visibility = View.GONE
                }
            }
        }
    }
}
