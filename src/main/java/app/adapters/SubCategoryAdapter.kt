/*
 * Shows parent categories as icon rows, one per Data entry. The row at selectedPosition is
 * highlighted with its appIconHover image and an accent-coloured name, while other rows load
 * appIcon with black text. The name comes from nameArabic under an Arabic locale and from name
 * otherwise. Clicks go to a CategorySelectClickListener holding this adapter and the row position.
 * The fragment passed in is kept both as fragment and as credentialsCallback, so it must implement
 * CredentialsCallback.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.login.callback.CredentialsCallback
import app.util.AppUtils
import com.bumptech.glide.Glide
import com.shop.ini.R
import com.shop.ini.fragments.CategoryTabOneFragment
import com.shop.ini.webservice.response.category.parentCategory.Data

class SubCategoryAdapter (private val context: Context, @JvmField val parentDataArr:List<Data>, categoryTabOneFragment: CategoryTabOneFragment):
    RecyclerView.Adapter<SubCategoryAdapter.SubCategoryViewHolder>() {
    private  var fragment: CategoryTabOneFragment
    /**
     * Starts at 0, so the first row is highlighted before any click; when the list is empty, no
     * row matches.
     */
    @JvmField
    var selectedPosition:Int = 0

    init {
        this.fragment=categoryTabOneFragment
    }
    /**
     * Holds the same object as fragment, seen through the CredentialsCallback interface.
     */
    @JvmField
    var credentialsCallback: CredentialsCallback= categoryTabOneFragment
    override fun onBindViewHolder(holder: SubCategoryViewHolder, position: Int) {

            if (AppUtils.helpers.isArabicLocale(context)){
                holder.name.text=parentDataArr[position].nameArabic
            }
            else{
                holder.name.text=parentDataArr[position].name
            }
            // Both branches set the icon and the colour, because a recycled holder may still show
            // the other state. With selectedPosition 2, for example, a holder rebound from row 2
            // to row 5 gets appIcon and black text again.
            if (position == selectedPosition){
                Glide.with(context)
                    .load(parentDataArr[position].appIconHover)
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .into(holder.icon)

                holder.name.setTextColor(context.resources.getColor(R.color.colorAccent))

            }
            else{
                Glide.with(context)
                    .load(parentDataArr[position].appIcon)
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .into(holder.icon)
                holder.name.setTextColor(context.resources.getColor(R.color.colorBlack))

            }

        holder.itemView.setOnClickListener(CategorySelectClickListener(this, position))


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCategoryViewHolder {
        return SubCategoryViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_row_tab_one_sub_category,
                parent,
                false
            )
        );
    }

    override fun getItemCount(): Int {
       return parentDataArr.size
    }

    class SubCategoryViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        val mainLl=itemView.findViewById(R.id.main_ll) as LinearLayout
        val icon=itemView.findViewById(R.id.sub_cat_img) as ImageView
        val name=itemView.findViewById(R.id.sub_cat_tv) as TextView
    }
}
