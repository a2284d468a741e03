/*
 * Pages through seller banners in a ViewPager. Each page is inflated, given a Glide load from
 * imageUrl joined with the banner's path, and added to the container. The same LinearLayout is
 * returned as the page key, which isViewFromObject compares by identity and destroyItem removes.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.shop.ini.R
import com.shop.ini.utils.ProportionalImageView
import com.shop.ini.webservice.response.sellerlist.seller_details.SellerBanner

class SellerBannerPagerAdapter(private val bannerList: List<SellerBanner>, private val imageUrl: String) : PagerAdapter() {
    override fun getCount(): Int = bannerList.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val mInflater = LayoutInflater.from(container.context)
        // Inflated without a parent, so the layout's own root layout parameters are not applied.
        val myImageLayout = mInflater.inflate(R.layout.view_row_auto_slider_banner, null) as LinearLayout
        val slider:ProportionalImageView = myImageLayout.findViewById<View>(R.id.slider_img) as ProportionalImageView
        // The URL is plain concatenation: imageUrl "base/" and banner "b.jpg" load "base/b.jpg",
        // so imageUrl must supply any separator itself.
        Glide.with(container.context)
            .load(imageUrl + bannerList[position].banner)
                .placeholder(R.drawable.image_placeholder)
                .fallback(R.drawable.image_placeholder)
            .into(slider)
        container.addView(myImageLayout)
        return myImageLayout
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast matches the LinearLayout that instantiateItem returns.
        container.removeView(`object` as LinearLayout)
    }
}
