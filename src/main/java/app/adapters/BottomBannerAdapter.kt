/*
 * Shows each BannerData as an image row in a RecyclerView. The image URL is
 * ViewUtils.appendSeparator applied to imgPath and '/', with the banner's name appended. Glide
 * loads it and uses the placeholder drawable both while loading and on error. A tap on a row goes
 * to a BottomBannerClickListener built with that banner and holder.
 */
package app.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.shop.ini.R
import com.shop.ini.webservice.response.home.BannerData

class BottomBannerAdapter(
    val banners: MutableList<BannerData>,
    val imgPath: String 
) : RecyclerView.Adapter<BottomBannerAdapter.BannerViewHolder>() {

        override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // position stays below banners.size, which getItemCount reports.
        val banner = banners!!.get(position)
        holder.itemView.findViewById<ImageView>(R.id.banner_img)

            .let {
                Glide.with(holder.itemView.context)
                    .load(ViewUtils.appendSeparator(imgPath,'/').append(banner.banner).toString())
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder)
                .into(it)

        }
        // A new listener is set on every bind, so a recycled holder always carries the banner for
        // its current position.
        holder.itemView.setOnClickListener(BottomBannerClickListener(banner, holder))


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = ViewUtils.inflate(parent,"parent", R.layout.view_row_banner_bottom ,parent,false)
        return BannerViewHolder(view)
    }

    override fun getItemCount(): Int {
        return banners!!.size
    }
    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
