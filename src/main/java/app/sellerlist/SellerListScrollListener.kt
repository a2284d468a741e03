/*
 * Requests the next page of sellers when a NestedScrollView is scrolled down to its bottom. It
 * copies the grid's last visible position, attached child count and item count onto the activity.
 * It then advances the activity's page offset by pageSize and calls getSellerListData with the
 * trimmed search query. requestedFor remembers the last request key across scroll events.
 */
package app.sellerlist

import android.view.View
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.shop.ini.R
import com.shop.ini.sellerlist.SellerListActivity

class SellerListScrollListener(private val sellerListActivity: SellerListActivity) : NestedScrollView.OnScrollChangeListener {
    // Search text and item count at the time of the last page request.
    private var requestedFor: String? = null
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (v.getChildAt(v.childCount - 1) != null) {
            if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight &&
                scrollY > oldScrollY
            ) {
                sellerListActivity.scrollPosition = (sellerListActivity.findViewById<RecyclerView>(R.id.rvSellerList).getLayoutManager() as GridLayoutManager).findLastVisibleItemPosition()
                sellerListActivity.lastOffset = sellerListActivity.findViewById<RecyclerView>(R.id.rvSellerList).getLayoutManager()!!.childCount
                sellerListActivity.itemCount = sellerListActivity.findViewById<RecyclerView>(R.id.rvSellerList).getLayoutManager()!!.itemCount
                // At most one request is sent per search and list size, so none repeats while loading or after the last page.
                val requestKey = sellerListActivity.searchQuery + "|" + sellerListActivity.itemCount
                // Example: query shoes with 30 items gives key shoes|30; once sent, further bottom
                // scrolls at 30 items do nothing until the list grows or the query changes.
                if (sellerListActivity.lastOffset + sellerListActivity.scrollPosition >= sellerListActivity.itemCount &&
                    requestKey != requestedFor
                ) {
                    requestedFor = requestKey
                    // page is an offset rather than a page number: with pageSize 20 it goes 0, 20,
                    // 40.
                    sellerListActivity.page = sellerListActivity.page+sellerListActivity.pageSize
                    sellerListActivity.viewModel!!.getSellerListData(sellerListActivity.userId, sellerListActivity.searchQuery.trim(), sellerListActivity.page,sellerListActivity.pageSize)
                    sellerListActivity.findViewById<ProgressBar>(R.id.pbSeller).visibility = View.VISIBLE
                } else {
                    // Also reached after a request was already sent for this key, hiding the
                    // spinner even while that request may still be loading.
                    sellerListActivity.findViewById<ProgressBar>(R.id.pbSeller).visibility = View.GONE
                }
            }
        }
    }
}
