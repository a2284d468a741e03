/*
 * Supplies a ViewPager with one page per TopBanner, each page an image loaded by Glide, with a
 * placeholder shown while loading and on error. instantiateItem adds the page to the container and
 * returns the page view itself as the key, which isViewFromObject compares by identity and
 * destroyItem removes again.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide

import com.shop.ini.R
import com.shop.ini.utils.ProportionalImageView
import com.shop.ini.webservice.response.productList.TopBanner

class TopBannerPagerAdapter( val  categoryList: MutableList<TopBanner>) : PagerAdapter() {
    /** The banners, as TopBannerPageClickListener reads them. */
    @JvmField
    val categories: List<TopBanner>? = categoryList

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun getCount(): Int {
        return categoryList.size
    }

    override fun instantiateItem(container: ViewGroup, i1: Int): Any {
        val layoutInflater = LayoutInflater.from(container.context)
        // Inflated with no parent, so no layout params come from the container; the addView call
        // below attaches it.
        val view = layoutInflater.inflate(R.layout.view_row_auto_slider_banner, null) as LinearLayout


        val image =  view.findViewById<ProportionalImageView>(R.id.slider_img)!!
        Glide.with(container.context)
            .load(categoryList[i1].image)
            .error(R.drawable.image_placeholder)
            .placeholder(R.drawable.image_placeholder)
            .into(image)
        container.addView(view)
        image.setOnClickListener {
            goOnClick(i1, container)
        }

        return view
    }

    override fun destroyItem(container: ViewGroup, i1: Int, obj: Any) {
        container.removeView(obj as LinearLayout)
    }

    private fun goOnClick(adapterPosition: Int, itemView: View) {
        // Looks up slider_img across the whole container and shows that view's toString in a short
        // toast.
        Toast.makeText(itemView.context, itemView.findViewById<View>(R.id.slider_img).toString(), Toast.LENGTH_SHORT)
            .show()
    }


}
