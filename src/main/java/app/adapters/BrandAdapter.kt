/*
 * Shows brand images in a RecyclerView. Each row inflates the brand row layout and loads the
 * brand's image name with Glide, using image_placeholder both while loading and on error. Each row
 * also gets a SubCategoryBrandClickListener, which receives this adapter and the row position so
 * it can read the tapped brand from the public brands list.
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
import com.shop.ini.webservice.response.category.subCategory.Brand

class BrandAdapter(
    @JvmField val context: Context,
    @JvmField val brands: List<Brand>?
) : RecyclerView.Adapter<BrandAdapter.BrandViewHolder>() {

    class BrandViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val brandImage: ImageView = itemView.findViewById<View>(R.id.catBrands) as ImageView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.view_row_sub_category_brands,
            parent,
            false
        )
        return BrandViewHolder(view)
    }

    /**
     * brands is declared nullable, but the count dereferences it with !!, so the adapter needs a
     * non-null list; an empty list simply gives zero rows.
     */
    override fun getItemCount(): Int = brands!!.size

    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
        // Visibility is set on every bind because a recycled holder may arrive from any earlier
        // row.
        holder.brandImage.visibility = View.VISIBLE
        Glide.with(context)
            .load(brands?.get(position)?.imagename)
            .placeholder(R.drawable.image_placeholder)
            .error(R.drawable.image_placeholder)
            .into(holder.brandImage)
        // A fresh listener is made per bind so that it carries the position this holder is showing
        // now.
        holder.itemView.setOnClickListener(SubCategoryBrandClickListener(this,position))
    }
}
