/*
 * Pages through an array of image names in a ViewPager, loading each as an 800x800 image with
 * Glide into a TouchImageView. instantiateItem inflates a page, turns the name at that position
 * into a full URL held in the shared imagePath field, starts the load and adds the page to the
 * container. The same view is returned as the page key, so isViewFromObject and destroyItem work
 * on it directly. saveState keeps nothing, and restoreState ignores what it is given.
 */
package app.adapters

import android.content.Context
import android.graphics.Matrix
import android.graphics.PointF
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.shop.ini.R
import com.shop.ini.utils.TouchImageView

class AllAdSlidingAdapter(
    context: Context,
    arrImages: Array<String>,
    value: String
) : PagerAdapter() {
    private val inflater: LayoutInflater
    private val context: Context
    private var imagePath: String? = ""
    private val imageUrls: Array<String>?

    override fun getCount(): Int {
        // Falls back to a single page when no array is held.
        return imageUrls?.size ?: 1
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageLayout = inflater.inflate(R.layout.all_ad_image_layout, container, false)!!
        val imageView = imageLayout.findViewById<View>(R.id.IMG_SLIDER) as TouchImageView
        val placeholder = imageLayout.findViewById<ImageView>(R.id.IMG_PLACEHOLDER)
        if (imageUrls != null) {
            // For names containing "f400_" or "f200_", the first five characters are dropped,
            // which removes the prefix when the name starts with it: "f400_shoe.jpg" becomes
            // "shoe.jpg" before the 800x800 base is prepended; other names are appended unchanged.
            if (imageUrls[position].contains("f400_")) {
                val stringBuilder = StringBuilder(imageUrls[position])
                stringBuilder.delete(0, 5)
                val stringWithoutPrefix = stringBuilder.toString()
                imagePath =
                    "http://images.example/imageupload/productimages/800x800/$stringWithoutPrefix"
            } else if (imageUrls[position].contains("f200_")) {
                val stringBuilder = StringBuilder(imageUrls[position])
                stringBuilder.delete(0, 5)
                val stringWithoutPrefix = stringBuilder.toString()
                imagePath =
                    "http://images.example/imageupload/productimages/800x800/$stringWithoutPrefix"
            } else {
                imagePath =
                    "http://images.example/imageupload/productimages/800x800/" + imageUrls[position]
            }
        }
        // imagePath is a field shared by every page, so when no array is held it still carries the
        // value from construction or from an earlier page.
        if(imagePath != null) {
            Glide.with(context)
                    .load(imagePath)
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .listener(ImageLoadListener())
                    .placeholder(R.drawable.image_placeholder)
                    .into(imageView)
        }
        // The page must be attached to the container here, because the ViewPager does not add the
        // returned object itself.
        container.addView(imageLayout)
        return imageLayout
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}
    override fun saveState(): Parcelable? {
        return null
    }

    /**
     * Sets up the context, the image array and the inflater that instantiateItem depends on.
     */
    init {
        this.context = context
        val matrix = Matrix()
        val savedMatrix = Matrix()
        val start = PointF()
        val mid = PointF()
        imagePath = ""
        imageUrls = arrImages
        inflater = LayoutInflater.from(this.context)
        val TAG = "AllAdSlidingAdapter: $inflater"
    }
}
