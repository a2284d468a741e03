package app.checkout.ui

import android.view.View
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.shop.ini.R
import com.shop.ini.place_order.GiftListActivity

/**
 * Pages in more gifts when the user scrolls to the bottom of the list.
 */
class GiftListScrollListener(val activity:GiftListActivity) :
    NestedScrollView.OnScrollChangeListener {

    // Item count at the time of the last page request; a new page is asked for only after it changes.
    private var requestedAtCount = -1

    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // on scroll change we are checking when users scroll as bottom.
        if (v.getChildAt(v.childCount - 1) != null) {
            // Fires only on a downward scroll at the bottom. Example: content 2000 px tall in an
            // 800 px view triggers once scrollY reaches 1200.
            if (scrollY >= v.getChildAt(v.childCount - 1).measuredHeight - v.measuredHeight
                && scrollY > oldScrollY) {

                activity.unusedIntThree =
                    (activity.findViewById<RecyclerView>(R.id.rvGiftProduct).layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
                activity.unusedIntOne =
                    activity.findViewById<RecyclerView>(R.id.rvGiftProduct).layoutManager!!.childCount
                activity.unusedIntTwo =
                    activity.findViewById<RecyclerView>(R.id.rvGiftProduct).layoutManager!!.itemCount

                if (activity.unusedIntOne + activity.unusedIntThree >= activity.unusedIntTwo) {
                    if (requestedAtCount != activity.unusedIntTwo) {
                        requestedAtCount = activity.unusedIntTwo
                        // in this method we are incrementing page number,
                        // making progress bar visible and calling get data method.

                       activity.pageNumber += 1

                            // pageNumber was already incremented, so this asks for the following
                            // page. It advances by one only once per loaded list size.
                            activity.viewModel.getGiftlist(
                                activity.userId,
                                activity.pageNumber,
                                0,
                                activity.pageSize,
                                activity.totalPrice
                            )
                            // The spinner is shown only after the request has been sent. It is
                            // hidden again only by a non-qualifying scroll.
                            activity.findViewById<ProgressBar>(R.id.pbGift).visibility =
                                View.VISIBLE
                    }

                } else {
                    activity.findViewById<ProgressBar>(R.id.pbGift).visibility = View.GONE
                }
            }
        }
    }

}
