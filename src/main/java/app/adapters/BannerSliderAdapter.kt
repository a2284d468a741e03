/*
 * Shows one page per banner in a ViewPager. Each page inflates a row layout, loads the banner
 * image with Glide, using the placeholder both while loading and on error, and gives the image a
 * click listener holding this adapter, the page position and the container. The page's root
 * LinearLayout is added to the container and also returned as the page key, which is why
 * isViewFromObject can compare the view with the key directly and destroyItem can cast the key
 * back to remove it.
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
import com.shop.ini.webservice.response.sellerlist.SellerTopBanner

class BannerSliderAdapter(
    private val bannerList:List<SellerTopBanner>
) :PagerAdapter() {
    /** The banners, as SellerTopBannerClickListener reads them. */
    @JvmField
    val banners: List<SellerTopBanner>? = bannerList

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view ==`object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as LinearLayout)
    }

    override fun getCount(): Int {
       return bannerList.size
    }
    override fun instantiateItem(container: ViewGroup, position: Int): Any {

           val inflater = LayoutInflater.from(container.context)
           // The layout is inflated with a null root, so no container layout params are applied
           // here; addView below gives it the container's defaults.
           val layout = inflater.inflate(R.layout.view_row_auto_slider_banner, null) as LinearLayout
           val sliderImage =  layout.findViewById<ProportionalImageView>(R.id.slider_img)

           Glide.with(container.context)
                  .load(bannerList[position].banner)
            .placeholder(R.drawable.image_placeholder)
                 .error(R.drawable.image_placeholder)
                  .into(sliderImage)
           container.addView(layout)

         sliderImage.setOnClickListener(SellerTopBannerClickListener(this,position,container))
         return  layout
    }

}
