/*
 * Adapter for a RecyclerView that shows one gift category per row. onCreateViewHolder inflates
 * layout_gift_category. onBindViewHolder loads the category icon with Glide, picks the Arabic or
 * default name by locale, and attaches a GiftCategoryClickListener. The adapter only passes
 * userId, columnCount, widthRatio and viewModel on to that listener and never reads them itself.
 * The item count always equals the size of categoryList.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.cart.handlers.CartViewModel
import app.util.AppUtils
import com.bumptech.glide.Glide
import com.shop.ini.R
import com.shop.ini.webservice.response.giftlist.Category

class GiftCategoryAdapter(
    private var context: Context,
    private val categoryList: List<Category>,
    private val imgPath: String,
    private val userId: String,
    private val columnCount: Int,
    private val widthRatio: Double,
    private val viewModel: CartViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // This cast holds because onCreateViewHolder only ever returns a CategoryViewHolder.
        val holder = viewHolder as CategoryViewHolder
        val category: Category = categoryList[position]
        // The holder does not cache its views, so both are looked up again on every bind.
        var categoryHomeView: ImageView = holder.itemView.findViewById(R.id.category_home_view)
        var categoryName: TextView = holder.itemView.findViewById(R.id.category_name)

        Glide.with(holder.itemView.context)
            .load("$imgPath${category.iconImage}")
            .placeholder(R.drawable.image_placeholder)
            .error(R.drawable.image_placeholder)
            .into(categoryHomeView)
        // The locale is checked on each bind, so a recycled row always shows the name for the
        // current locale.
        if (AppUtils.helpers.isArabicLocale(holder.itemView.context)) categoryName.text = category.nameArabic
        else categoryName.text = category.name

        // A new listener is set on each bind and replaces the old one, so a recycled row acts on
        // the category it now shows.
        holder.itemView.setOnClickListener(
            GiftCategoryClickListener(
                context,
                viewModel,
                userId,
                category,
                columnCount,
                widthRatio
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var view = LayoutInflater.from(parent.context).inflate(R.layout.layout_gift_category, parent, false)
        return CategoryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
