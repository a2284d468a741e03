/*
 * Shows a list of category top banners, loading each banner's image with Glide and attaching a
 * click listener per row. When the list holds exactly one banner, each row shows singleCard and
 * loads into bannerImageAlt. In every other case it shows multiCard and loads into bannerImage.
 */
package app.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.shop.ini.R
import com.shop.ini.webservice.response.category.parentCategory.CategorylistTopbanner
import common.helpers.ViewUtils

class CategoryBannerAdapter(private val context: Context, @JvmField val banners: List<CategorylistTopbanner>?) :
        RecyclerView.Adapter<CategoryBannerAdapter.BannerViewHolder>() {

    /**
     * Looks up both image views and both cards once per inflated row, so binding only toggles
     * visibility and loads images.
     */
    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val bannerImage: ImageView = itemView.findViewById(R.id.category_banner_img)
        val bannerImageAlt: ImageView = itemView.findViewById(R.id.category_banner_img2)
        val singleCard: CardView = itemView.findViewById(R.id.cardView1)
        val multiCard: CardView = itemView.findViewById(R.id.cardView)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        // Only a list of exactly one entry takes this branch; two or more banners all take the
        // multiCard branch.
        if (banners?.size == 1) {
            // Show singleCard, hide multiCard
            holder.singleCard.visibility = View.VISIBLE
            holder.multiCard.visibility = View.GONE

            // The URL is categorylistTopbannerImage followed directly by banner; the placeholder
            // shows while loading and again if loading fails.
            Glide.with(context).load(
                    banners?.get(position)?.categorylistTopbannerImage + "" + banners?.get(position)?.banner
            ).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder)
                    .into(holder.bannerImageAlt)
        } else {
            // Show multiCard, hide singleCard
            holder.singleCard.visibility = View.GONE
            holder.multiCard.visibility = View.VISIBLE

            Glide.with(context).load(
                    banners?.get(position)?.categorylistTopbannerImage + "" + banners?.get(position)?.banner
            ).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder)
                    .into(holder.bannerImage)
        }

        // The listener receives this adapter, the bound position and the holder.
        holder.itemView.setOnClickListener(HomeBannerClickListener(this, position,holder ))
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val itemView: View =
            ViewUtils.inflate(parent, "parent", R.layout.view_row_category_banner, parent, false)
        return BannerViewHolder(itemView)
    }

    /**
     * banners must be non-null here, because the non-null assertion throws on null.
     */
    override fun getItemCount(): Int = banners!!.size

}
