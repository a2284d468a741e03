/*
 * Lists the values of one filter as text rows; FilterParentAdapter uses it as the inner horizontal
 * list of each filter group. On each bind it asks AppUtils.helpers whether the context is in an
 * Arabic locale. If so, the value is passed through helpers.toStringValue before display;
 * otherwise the raw string is shown.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import com.shop.ini.R

class FilterChildAdapter(
    private val context: Context,
    private val values: List<String>
) : RecyclerView.Adapter<FilterChildAdapter.FilterChildViewHolder>() {

    class FilterChildViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val filterValueText: TextView = itemView.findViewById<View>(R.id.tvFilterValue) as TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterChildViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.layout_child_filterbar,
            parent,
            false
        )
        return FilterChildViewHolder(view)
    }

    override fun onBindViewHolder(holder: FilterChildViewHolder, position: Int) {

        // The locale is checked at bind time rather than once, so each row reflects the locale in
        // force when it is bound.
        val helpers = AppUtils.helpers
        val isLanguageAr = helpers.isArabicLocale(context)
        if (isLanguageAr) {
            holder.filterValueText.text = helpers.toStringValue(values[position])
        } else {
            holder.filterValueText.text = values[position]
        }
    }

    /**
     * The count follows the values list given to the constructor, which this adapter never
     * changes.
     */
    override fun getItemCount(): Int {
        return values.size
    }
}
