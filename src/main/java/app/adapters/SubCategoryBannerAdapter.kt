/*
 * Shows sub-category banner images. Each row makes its card visible and loads bannerFullImage with
 * Glide, using image_placeholder while loading and on error. Only the image view, not the whole
 * row, gets a SubCategoryBannerClickListener. That listener holds this adapter, the position and
 * the holder, so it can read the tapped banner from the public banners list.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.shop.ini.R
import com.shop.ini.webservice.response.category.subCategory.Banner

class SubCategoryBannerAdapter(
    private val context: Context,
    @JvmField val banners: List<Banner>?
) : RecyclerView.Adapter<SubCategoryBannerAdapter.BannerViewHolder>() {

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById<View>(R.id.category_banner_img22) as ImageView
        val cardView: CardView = itemView.findViewById<View>(R.id.cardView11) as CardView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.view_row_sub_category_banner,
            parent,
            false
        )
        return BannerViewHolder(view)
    }

    /**
     * banners is nullable, but the count dereferences it with !!, so a non-null list must be
     * supplied.
     */
    override fun getItemCount(): Int = banners!!.size

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        holder.cardView.visibility = View.VISIBLE
        Glide.with(context)
            .load(banners?.get(position)?.bannerFullImage)
            .placeholder(R.drawable.image_placeholder)
            .error(R.drawable.image_placeholder)
            .into(holder.image)
        // The listener goes on the image view alone, so taps on the card outside the image are not
        // handled here.
        holder.image.setOnClickListener(SubCategoryBannerClickListener(this,position,holder))
    }
}
