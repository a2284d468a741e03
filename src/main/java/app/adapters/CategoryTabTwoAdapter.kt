/*
 * Shows a category tab list of ten rows whose only per-row state is colour: the row at
 * selectedIndex is drawn green and all others black. Each row's click goes to a
 * SelectionClickListener holding this adapter and the row position.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.shop.ini.R

class CategoryTabTwoAdapter(private val context: Context):RecyclerView.Adapter<CategoryTabTwoAdapter.CategoryTabViewHolder>() {
    /**
     * Starts at -1, which matches no position from 0 to 9, so no row is highlighted until one is
     * chosen. Changing it only recolours rows once they are bound again.
     */
    @JvmField var selectedIndex=-1
    class CategoryTabViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){

        val categoryName=itemView.findViewById(R.id.category_name) as TextView
        val categoryItem=itemView.findViewById(R.id.cat_item1) as LinearLayout

    }

    override fun onBindViewHolder(holder: CategoryTabViewHolder, position: Int) {

        holder.categoryItem.setOnClickListener(SelectionClickListener(this,position))
        if (selectedIndex == position){
            holder.categoryName.setTextColor(context.resources.getColor( R.color.colorGreen))
        }
        else{
            holder.categoryName.setTextColor(context.resources.getColor( R.color.colorBlack))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryTabViewHolder {
        return CategoryTabViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.view_row_category_tab_two_list_one, parent,false)
        )
    }

    /**
     * The count is fixed and does not depend on anything passed to the adapter.
     */
    override fun getItemCount(): Int {
        return 10
    }



}
