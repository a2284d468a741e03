/*
 * Feeds a RecyclerView one banner row per BannerData entry. Each row's image is loaded with Glide
 * from imgPath joined to the entry's banner name, and each row gets a BannerListClickListener
 * built from that entry and its holder.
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

class BannerListAdapter(private val categoryList :List<BannerData>, private val imgPath:String) : RecyclerView.Adapter<BannerListAdapter.BannerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.view_row_slider_banner, parent, false)
        )
    }

    class BannerViewHolder( view: View) : RecyclerView.ViewHolder(view) {
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    /**
     * The image view is looked up again on every bind. The URL is imgPath, a slash, then banner,
     * so imgPath "p" and banner "b.jpg" load "p/b.jpg". The placeholder shows while the image
     * loads and stays if the load fails.
     */
    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val item=categoryList.get(position)

        val cardImg = holder.itemView.findViewById(R.id.slider_img2) as ProportionalImageView
        Glide.with( holder.itemView.context)
            .load("$imgPath/${item.banner}")
            .placeholder(R.drawable.image_placeholder)
            .error(R.drawable.image_placeholder)
            .into(cardImg)

        holder.itemView.setOnClickListener(BannerListClickListener(item,holder))

    }



}
