/*
 * Lists the values of one filter as rows, each with the value text and a checkbox. Check changes
 * and clicks go to FilterCheckedListener and FilterClickListener, which receive this adapter.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.shop.ini.R

/**
 * The constructor values are public JvmField fields, so Java callers read them as plain fields
 * with no getters.
 */
class FilterValueAdapter(@JvmField val context: Context, @JvmField val valueList: List<String>, @JvmField val filterKey: String?, @JvmField var filterParentCount: TextView) :
        RecyclerView.Adapter<FilterValueAdapter.FilterValueViewHolder>() {

    override fun getItemCount(): Int = valueList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterValueViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.row_child_filter_values, parent, false)
        return FilterValueViewHolder(v)
    }

    override fun onBindViewHolder(holder: FilterValueViewHolder, position: Int) {
        with(holder) {
            valueLabel.text = valueList[position]
            // The check listener gets the position at bind time, and both listeners are replaced
            // on every bind of a recycled holder.
            checkBox.setOnCheckedChangeListener(FilterCheckedListener(this@FilterValueAdapter, position))
            checkBox.setOnClickListener(FilterClickListener(this@FilterValueAdapter))
        }
    }

    class FilterValueViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val valueLabel: TextView = view.findViewById(R.id.rowLabelValue) as TextView
        val checkBox = view.findViewById(R.id.selectedItem) as CheckBox
    }

}
