/*
 * Supplies ViewPager pages of product images, each a slider layout whose ImageView Glide fills
 * from the bannerList entry, used as-is as the load source. The inflated RelativeLayout is both
 * the added view and the page key, matched by identity and removed in destroyItem. Tapping an
 * image hands this adapter to an ImageZoomClickListener.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.shop.ini.R

class ProductImagePagerAdapter(private var bannerList: ArrayList<String>, @JvmField val context:Context, @JvmField val productImgs:String) : PagerAdapter() {



    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        val layout = inflater.inflate(R.layout.view_row_auto_slider_pd, null) as  RelativeLayout
        val cardImg = layout.findViewById(R.id.slider_img) as ImageView
        Glide.with(container.context)
            .load(bannerList[position])
            .placeholder(R.drawable.image_placeholder)
            .error(R.drawable.image_placeholder)
            .into(cardImg)

        container.addView(layout)
        cardImg.setOnClickListener(ImageZoomClickListener(this))
        return layout
    }



    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }


    /**
     * Only RelativeLayouts come out of instantiateItem, so this cast holds.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as  RelativeLayout)
    }

    override fun getCount(): Int {
        return bannerList.size
    }


}
