/*
 * Supplies ViewPager pages for a list of banners, each page being a slider layout with
 * imgPath/banner loaded into it by Glide and added to the container. The inflated layout itself
 * serves as the page key, so isViewFromObject compares by identity and destroyItem removes that
 * same layout. Image clicks go to a BannerItemClickListener given this adapter, the page position
 * and the container.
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
import com.shop.ini.webservice.response.home.BannerData

class BannerPagerAdapter(private val categoryList :List<BannerData>, private val imgPath:String) : PagerAdapter() {
    /** The banners, as BannerItemClickListener reads them. */
    @JvmField
    val banners: List<BannerData>? = categoryList

    /**
     * The returned layout must be the same view that was added to the container, because ViewPager
     * later hands it back to isViewFromObject and destroyItem.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        val layout = inflater.inflate(R.layout.item_row_auto_slider_banner, null) as LinearLayout
        val cardImg = layout.findViewById(R.id.slider_img) as ProportionalImageView
        Glide.with(container.context)
            .load("$imgPath/${categoryList[position].banner}")
            .placeholder(R.drawable.image_placeholder)
            .error(R.drawable.image_placeholder)
            .into(cardImg)

        container.addView(layout)

        cardImg.setOnClickListener(BannerItemClickListener(this,position,container))
        return layout
    }



    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }


    /**
     * The cast holds because instantiateItem only returns the LinearLayout it inflated.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as LinearLayout)
    }

    override fun getCount(): Int {
        return categoryList.size
    }


}
