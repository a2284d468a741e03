/*
 * Shows third-level sub-categories as rows with an icon and a name. Each bind loads iconImage with
 * Glide and shows nameArabic or name, depending on AppUtils.helpers.isArabicLocale. It also sets a
 * CategoryClickListener with this adapter and the position on the whole row. subcategories is a
 * public var, and getItemCount reads its size on each call, so code holding the adapter can swap
 * in a new list and notify the adapter.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import com.bumptech.glide.Glide
import com.shop.ini.R
import com.shop.ini.webservice.response.category.subCategory.LevelSubcategory

class ThirdLevelCategoryAdapter(
    @JvmField val context: Context,
    @JvmField
    var subcategories: List<LevelSubcategory?>
) : RecyclerView.Adapter<ThirdLevelCategoryAdapter.ThirdLevelViewHolder>() {

    class ThirdLevelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconImage: ImageView = itemView.findViewById<View>(R.id.subcat_iv) as ImageView
        val nameText: TextView = itemView.findViewById<View>(R.id.subcat_tv) as TextView

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThirdLevelViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.thirdlevelsubcat_row, parent, false
        )
        return ThirdLevelViewHolder(view)
    }

    override fun onBindViewHolder(holder: ThirdLevelViewHolder, position: Int) {
        Glide.with(context)
            .load(subcategories[position]!!.iconImage)
            .placeholder(R.drawable.image_placeholder)
            .error(R.drawable.image_placeholder)
            .into(holder.iconImage)

        val isLanguageAr = AppUtils.helpers.isArabicLocale(context)

        // The locale is checked per bind; for example, an Arabic locale shows nameArabic and every
        // other locale shows name.
        val name = if (isLanguageAr) {
            subcategories[position]!!.nameArabic
        } else {
            subcategories[position]!!.name
        }

        holder.nameText.text = name
        // The listener is given the adapter rather than the item, so it reads subcategories at tap
        // time using the position captured here.
        holder.itemView.setOnClickListener(CategoryClickListener(this, position))

    }

    override fun getItemCount(): Int = subcategories.size

}
