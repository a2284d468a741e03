/*
 * Applies each seller list response to SellerListActivity: hides the spinner, shows or hides and
 * configures the top banner pager, then fills or extends the seller grid. A first page (activity
 * page 0) replaces the shared companion sellerList and builds a new SellerAdapter on a
 * three-column grid. Later pages append to that list and notify the existing adapter. Banners are
 * cached in the companion topBanners, so a later response without banners is judged by the cached
 * list.
 */
package app.sellerlist

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.shop.ini.R
import com.shop.ini.sellerlist.SellerListActivity
import app.adapters.BannerSliderAdapter
import app.adapters.SellerAdapter
import com.shop.ini.webservice.response.sellerlist.Data
import com.shop.ini.webservice.response.sellerlist.SellerlistResponse
import com.tmall.ultraviewpager.UltraViewPager
import com.tmall.ultraviewpager.UltraViewPagerIndicator

class SellerListObserver(private val sellerListActivity: SellerListActivity) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val sellerListResponse = o as SellerlistResponse?
        sellerListActivity.findViewById<ProgressBar>(R.id.pbSeller).visibility = View.GONE

        // True only for a non-null, empty banner list; a null response or null banner list gives
        // false here.
        val isTopBannerEmpty = sellerListResponse?.sellerTopBanner?.size == 0
        val ultraViewPager = sellerListActivity.findViewById<UltraViewPager>(R.id.sellerUltraViewpager)
        // The pager is hidden when banners are empty, or when this response has none and the
        // cached banners are known to be empty; a null cache with no banners takes the visible
        // branch.
        if (isTopBannerEmpty ||
            (sellerListResponse?.sellerTopBanner == null && SellerListActivity.topBanners != null && SellerListActivity.topBanners!!.size == 0)) {
            ultraViewPager.visibility = View.GONE
        } else {
            ultraViewPager.visibility = View.VISIBLE
            // Only a response carrying banners rebuilds the pager; otherwise it stays visible with
            // whatever adapter it already had.
            if(sellerListResponse!!.sellerTopBanner != null) {
                SellerListActivity.topBanners = sellerListResponse.sellerTopBanner
                ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL)
                val bannerSliderAdapter = BannerSliderAdapter(sellerListResponse.sellerTopBanner!!)
                ultraViewPager.setAdapter(bannerSliderAdapter)
                ultraViewPager.initIndicator()
                ultraViewPager.indicator.build()
                ultraViewPager.setInfiniteLoop(true)
                ultraViewPager.setAutoScroll(4000)
                ultraViewPager.scrollNextPage()
                (ultraViewPager.indicator as UltraViewPagerIndicator).setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                (ultraViewPager.indicator as UltraViewPagerIndicator).setFocusColor(sellerListActivity.resources.getColor(R.color.colorFab))
                (ultraViewPager.indicator as UltraViewPagerIndicator).setNormalColor(sellerListActivity.resources.getColor(R.color.colorGrey))
                (ultraViewPager.indicator as UltraViewPagerIndicator).setRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5f, sellerListActivity.resources.getDisplayMetrics()).toInt())
                (ultraViewPager.indicator as UltraViewPagerIndicator).setGravity(Gravity.BOTTOM or Gravity.CENTER)
                ultraViewPager.setItemMargin(0, 0, 0, 40)
            }
        }

        if (sellerListResponse!!.data != null) {
            sellerListActivity.findViewById<RecyclerView>(R.id.rvSellerList).visibility = View.VISIBLE
            // page holds an item offset that the scroll listener advances by pageSize, so only 0
            // marks the first request.
            if (sellerListActivity.page == 0) {
                SellerListActivity.sellerList = sellerListResponse.data as MutableList<Data>
                sellerListActivity.sellerAdapter = SellerAdapter(SellerListActivity.sellerList!!, sellerListActivity, sellerListActivity.viewModel!!, sellerListActivity.userId, sellerListResponse, sellerListActivity)
                sellerListActivity.findViewById<RecyclerView>(R.id.rvSellerList).setLayoutManager(GridLayoutManager(sellerListActivity, 3))
                // SellerListSpanSizeLookup is set only when the response has inner banners;
                // otherwise each item takes one of the three columns.
                if (sellerListResponse.sellerInnerBanner != null && sellerListResponse.sellerInnerBanner!!.isNotEmpty() && sellerListResponse.sellerInnerBanner!!.size > 0) {
                    (sellerListActivity.findViewById<RecyclerView>(R.id.rvSellerList).getLayoutManager() as GridLayoutManager?)!!.setSpanSizeLookup(SellerListSpanSizeLookup())
                }
                sellerListActivity.findViewById<RecyclerView>(R.id.rvSellerList).setAdapter(sellerListActivity.sellerAdapter)
            } else {
                // Each step is skipped when its target is null, so a later page needs the list and
                // adapter built by an earlier first page.
                if (SellerListActivity.sellerList != null) SellerListActivity.sellerList!!.addAll(sellerListResponse.data!!)
                if (sellerListActivity.sellerAdapter != null) sellerListActivity.sellerAdapter!!.notifyDataSetChanged()
            }
        }
    }
}
