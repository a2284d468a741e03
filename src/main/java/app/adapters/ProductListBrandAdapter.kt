/*
 * Shows a row of brand logos, building each image URL from the given imageBaseUrl plus the brand's
 * plusimagename, and opens brand details on click.
 */
package app.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.shop.ini.R
import com.shop.ini.webservice.response.productList.Brand
import common.helpers.ViewUtils

class ProductListBrandAdapter(private val context: Context, private val brands: List<Brand>, private val imageBaseUrl: String) : RecyclerView.Adapter<ProductListBrandAdapter.BrandViewHolder>() {
    class BrandViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // No fields needed
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
        val itemView = ViewUtils.inflate(parent, "parent", R.layout.view_row_popular_brand, parent, false)
        return BrandViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
        val brand = brands[position]

        val baseUrl: String = imageBaseUrl
        // A new builder is made on every bind, so appending the image name never piles up across
        // rows.
        val strImagePath: StringBuilder = ViewUtils.stringBuilderOrDefault(baseUrl, "")
        val brandImage = holder.itemView.findViewById<ImageView>(R.id.popular_brand_img)

        Glide.with(holder.itemView.context)
                .load(strImagePath.append(brand.plusimagename).toString()).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).into(brandImage)

        // Each row's click passes its own Brand to BrandDetailsClickListener.
        holder.itemView.setOnClickListener(BrandDetailsClickListener( context, brand))
    }

    override fun getItemCount(): Int {
        return brands.size
    }
}
