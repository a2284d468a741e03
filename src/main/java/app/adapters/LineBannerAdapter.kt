/*
 * Shows a row of banner images, one per BannerData. Each image is loaded from imgPath joined with
 * the banner's file name, and each row gets a LineBannerClickListener for its banner.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.shop.ini.R
import com.shop.ini.utils.ProportionalImageView
import com.shop.ini.webservice.response.home.BannerData

/**
 * imgPath is the base location that each banner's file name is appended to, with a slash between
 * them.
 */
class LineBannerAdapter(private val imgList:List<BannerData>,private val imgPath:String) :
    RecyclerView.Adapter<LineBannerAdapter.BannerViewHolder>() {

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val currentItem = imgList[position]
        val imageView = holder.itemView.findViewById<ProportionalImageView>(R.id.payment_img)

        val placeholderDrawable = R.drawable.image_placeholder
        // Both the placeholder and the error image are image_placeholder, so a failed load looks
        // the same as one still loading.
        Glide.with(holder.itemView.context)
            .load("$imgPath/${currentItem.banner}")
            .placeholder(placeholderDrawable) // Set the placeholder image
            .error(R.drawable.image_placeholder) // Set an error image if load fails
            .into(imageView)

        // A new listener is set on each bind, so a recycled row always acts on its current banner.
        holder.itemView.setOnClickListener(LineBannerClickListener(currentItem, holder))
    }

    /**
     * Inflates view_row_line_banner without attaching it, because RecyclerView adds the row
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        // Inflate your item layout here
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.view_row_line_banner, parent, false)

        return BannerViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return imgList.size
    }
}
