/*
 * Shows a swipeable pager of images that arrive in the launching intent as one comma-separated
 * string, with a bubble indicator and a close button. onCreate splits the string, gives the pieces
 * to AllAdSlidingAdapter, and attaches the indicator to the same pager. Views are found through a
 * per-activity id cache.
 */
package com.shop.ini.zoom_view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.adapters.AllAdSlidingAdapter
import app.ui.listener2.ZoomCloseListener
import com.shop.ini.R
import com.shop.ini.utils.ExtendedViewPager
import com.shuhart.bubblepagerindicator.BubblePageIndicator

class ZoomActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_INDEX = 0
    }
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    // Looks up a view by id once and keeps it for later calls
    private fun <T : View> Int.findViewByIdCached(): T? =
        (viewCache[this] ?: findViewById<View>(this)?.also { v ->
            viewCache[this] = v
        }) as T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zoom)

        // A missing extra still yields a non-null string, "null", through toString, which then
        // splits into one entry.
        val image_list = intent.getStringExtra(getString(R.string.image_list)).toString()

        var images: Array<String>? = null
        try {
            // Limit 0 means no limit, and empty pieces are kept, so "a,,b" gives a, an empty
            // string, b.
            images = Regex(",").split(image_list, 0).toTypedArray()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val imageAdapter = if (images != null) AllAdSlidingAdapter(this, images, "") else null
        R.id.pager.findViewByIdCached<ExtendedViewPager>()!!.adapter = imageAdapter

        R.id.backFromImageGallery.findViewByIdCached<ImageView>()!!.setOnClickListener(ZoomCloseListener(this))
        R.id.indicator.findViewByIdCached<BubblePageIndicator>()!!.setViewPager(R.id.pager.findViewByIdCached<ExtendedViewPager>())

    }
}
