/*
 * Binds categories to RecyclerView rows. Each row shows an icon, a name picked by locale and a
 * click listener that opens the category. Rows come from ViewUtils.inflateView with a single
 * holder type that keeps no fields, so each bind looks up the image and text views by id again.
 */
package app.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import com.bumptech.glide.Glide
import com.shop.ini.R
import com.shop.ini.webservice.response.home.CategoryData

class CategoryAdapter(
    private var context: Context,
    val categories: List<CategoryData>,
    val imagePath: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CategoryAdapter.CategoryViewHolder
        val category = categories[position]
        viewHolder.itemView.apply {
            // The URL is plain concatenation with no separator added. For example, imagePath
            // "img/" with iconImage "a.png" gives "img/a.png", so imagePath must carry its own
            // trailing slash.
            Glide.with(context).load(
                StringBuilder(imagePath).append(category.iconImage)
                    .toString()
            )
                .placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder)
                .into(findViewById<ImageView>(R.id.category_img))
            val ctgName =
                if (AppUtils.helpers.isArabicLocale(context)) category.nameArabic else category.name
            findViewById<TextView>(R.id.category_tv).text = ctgName
            // Inside apply, a bare context would be the item view's, so the qualifier passes the
            // adapter's own context to the listener.
            setOnClickListener(
                HomeCategoryClickListener(
                    this@CategoryAdapter.context,
                    category
                )
            )
        }

    }

    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflatedView: View =
            ViewUtils.inflateView(parent, "parent", R.layout.view_row_categories, parent, false)
        val viewHolder: CategoryViewHolder = CategoryViewHolder(inflatedView)
        return viewHolder
    }

    override fun getItemCount(): Int {
        return categories.size
    }
}
