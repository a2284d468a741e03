/*
 * Feeds a ViewPager with one page per brand banner. instantiateItem inflates a banner row, loads
 * the banner image into it, adds it to the container and returns that same layout as the page key.
 * isViewFromObject matches that key by identity, and destroyItem removes it. Taps go to
 * BrandBannerClickListener with this adapter, the page position and the container.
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
import com.shop.ini.webservice.response.brandlist.Appbannerlist

class BrandBannerAdapter (private val bannerList: List<Appbannerlist>
) : PagerAdapter() {

    /** The banners, as BrandBannerClickListener reads them. */
    @JvmField
    val banners: List<Appbannerlist>? = bannerList

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as LinearLayout)
    }

    override fun getCount(): Int {
        return bannerList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val mInflater = LayoutInflater.from(container.context)
        // Inflating the banner row layout into a View object
        val myImageLayout = mInflater.inflate(R.layout.view_row_auto_slider_banner, null) as LinearLayout
        // Get the Slider image
        val slider:ProportionalImageView = myImageLayout.findViewById<View>(R.id.slider_img) as ProportionalImageView
        // The placeholder shows while the image loads, and fallback covers a null image URL.
        Glide.with(container.context)
                .load( bannerList[position].image  )
                .placeholder(R.drawable.image_placeholder)
                .fallback(R.drawable.image_placeholder)
                .into(slider)
        // Adding Layout View to the ViewPager
        container.addView(myImageLayout)
        // Setting Click Event on the ImageSlider
        slider.setOnClickListener(BrandBannerClickListener(this, position,container))
        return myImageLayout
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
