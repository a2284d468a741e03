/*
 * Shows a single auto-scrolling banner carousel as the only row of a RecyclerView.
 * onCreateViewHolder inflates the banner layout for view type 0 and an empty row for any other
 * type. onBindViewHolder fills the UltraViewPager from the topBanners of the
 * BannerProductListResponse given to the constructor. It also adds a page indicator, infinite
 * looping and timed scrolling.
 */
package app.adapters

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.shop.ini.R
import com.shop.ini.webservice.response.productList.BannerProductListResponse
import com.tmall.ultraviewpager.UltraViewPager
import com.tmall.ultraviewpager.UltraViewPagerIndicator

class TopBannerRowAdapter(
    var mContext: Context,
    val productList: BannerProductListResponse
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class BannerViewHolder(view: View?) :
        RecyclerView.ViewHolder(view!!) {
        val bannerPager: UltraViewPager = view!!.findViewById(R.id.ultra_viewpager)
    }
    class BlankViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // RecyclerView's default view type is 0, so the banner layout is used unless a different
        // type is supplied.
        return if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_auto_sliding_banner, parent, false)
            BannerViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_row_blank_layout, parent, false)
            BlankViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With no top banners, the inflated pager is left without an adapter or indicator.
        if (holder is BannerViewHolder && !productList.topBanners.isEmpty()) {
            holder.bannerPager.apply {
                setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL)
                // A fresh pager adapter over a mutable copy of the banners is built on each bind.
                adapter = TopBannerPagerAdapter(productList.topBanners!!.toMutableList())
                initIndicator()
                (indicator as UltraViewPagerIndicator).build()
                setInfiniteLoop(true)
                // Moves to the next banner every 4000 ms. With the infinite loop on, the last
                // banner wraps around to the first.
                setAutoScroll(4000)
                scrollNextPage()
                (indicator as UltraViewPagerIndicator).apply {
                    // Here configure the indicator
                    setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                    setFocusColor(ContextCompat.getColor(this@TopBannerRowAdapter.mContext, R.color.colorFab))
                    setNormalColor(ContextCompat.getColor(this@TopBannerRowAdapter.mContext, R.color.colorGrey))
                    // Converts 5 dp to pixels for the current screen, for example 10 px at a
                    // density of 2.0.
                    setRadius(TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        5f,
                        holder.itemView.context.resources.displayMetrics
                    ).toInt())
                }
                (indicator as UltraViewPagerIndicator).setGravity(
                    Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                // Sets a bottom item margin of 40 on the pager, with no margin on the other three
                // sides.
                holder.bannerPager.setItemMargin(0, 0, 0, 40)
            }
        }

    }


    override fun getItemCount(): Int {
        // Always one row, whether or not any banners exist.
        return 1
    }
}
