/*
 * Shows the banners in CategoryAppBanners.data as slider images, one per entry, and the item count
 * is the size of data. Each image URL is imgsrc followed directly by the banner name. Glide shows
 * a placeholder drawable while loading and on error. A tap goes to a CategoryBannerClickListener
 * built with that banner and holder.
 */
package app.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.shop.ini.R
import com.shop.ini.webservice.response.home.CategoryAppBanners

class SliderBannerAdapter(
    val categories: CategoryAppBanners
): RecyclerView.Adapter<SliderBannerAdapter.SliderBannerViewHolder>() {

    override fun onBindViewHolder(holder: SliderBannerViewHolder, position: Int) {
         val category = categories!!.data.get(position)

          holder.itemView.findViewById<ImageView>(R.id.slider_img)
           .let {
                // The URL is a plain concatenation with no separator added, so imgsrc "a/" and
                // banner "b.png" give "a/b.png".
                Glide.with(holder.itemView.context)
                    .load(categories!!.imgsrc + category.banner)
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder)
                .into(it)
        }
        // The listener is set on every bind, so a recycled holder opens the banner for its current
        // position.
        holder.itemView.setOnClickListener(CategoryBannerClickListener(category, holder))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SliderBannerViewHolder {
        val view= ViewUtils.inflate(
            parent,
            "parent",
            R.layout.view_row_auto_slider_banner,
            parent,
            false
        )
        return SliderBannerViewHolder(view)
    }

    override fun getItemCount(): Int {
        return categories!!.data.size
    }
    class SliderBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
