/*
 * Shows brand images in a RecyclerView. Each row loads its image with Glide from imagePath joined
 * to the brand's plusimagename, and shows a placeholder both while loading and when the load
 * fails. A tap on the row goes to a BrandClickListener built for that brand, and the item count is
 * simply the size of the brand list.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.shop.ini.R
import com.shop.ini.webservice.response.home.BrandData

class PopularBrandAdapter(
    private var context: Context,
    private val brandList: List<BrandData>,
    private val imagePath: String
) :
    RecyclerView.Adapter<PopularBrandAdapter.BrandViewHolder>() {


    class BrandViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BrandViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.view_row_popular_brand, parent, false)
        return BrandViewHolder(view)
    }

    override fun getItemCount(): Int {
        return brandList.size
    }


    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {

        val model = brandList[position]
        val path = imagePath
        val baseContext1 = context
        holder.itemView.apply {
            // Inside apply, context resolves to the row view's own context, not the adapter's
            // field. The URL is plain concatenation with no separator, so imagePath must already
            // end with any needed slash.
            Glide.with(
                context
            )
                .load("$path${model.plusimagename}")
                .placeholder(R.drawable.image_placeholder)
                .error(R.drawable.image_placeholder)
                .into(findViewById<ImageView>(R.id.popular_brand_img))
        }
        // The click listener gets the adapter's context captured above, while the image load uses
        // the view's context.
        holder.itemView
            .setOnClickListener(
                BrandClickListener(
                    baseContext1, model
                )
            )
    }
}
