/*
 * Shows each filter group as a pill in a RecyclerView, giving groups whose expanded flag is set
 * the selected background. The activity passed in also serves as the FilterCallback. Each row's
 * click goes to a PriceRangeApplyListener that holds this adapter and the row position. While
 * binding, the adapter records whether any expanded group has been seen and reports that to the
 * callback.
 */
package app.filter.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.filter.model.FilterGroup
import app.util.AppUtils
import com.shop.ini.R
import com.shop.ini.my_points.PointProductActivity

class DealsFilterAdapter(
    private val context: Context,
    @JvmField val items: ArrayList<FilterGroup>?,
    pointProductActivity: PointProductActivity
) : RecyclerView.Adapter<DealsFilterAdapter.FilterViewHolder>() {
    private val activity: PointProductActivity = pointProductActivity
    /**
     * Set to the activity in init, so the activity must implement FilterCallback; the call below
     * goes through a safe call, so a null callback just skips the report.
     */
    @JvmField var callback: FilterCallback?
    private var anySelected: Boolean = false

    init {
        callback = pointProductActivity
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.dealsfilter_row, parent, false)
        return FilterViewHolder(v)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        if (items!![position].expanded) {
            holder.textView.background =
                ContextCompat.getDrawable(context, R.drawable.filterrounded_bgselected)
            // Nothing here resets this flag, so once any expanded group has been bound, every
            // later bind, even of unexpanded rows, calls onFilterToggled(true).
            anySelected = true
        } else {
            holder.textView.background =
                ContextCompat.getDrawable(context, R.drawable.filterrounded_bg)
        }

        // In an Arabic locale the label is the group's title; in any other locale it is the
        // group's id.
        val name = if (AppUtils.helpers.isArabicLocale(context))
            items[position].title
        else
            items[position].id

        holder.textView.text = name

        // A fresh listener is made on each bind, so the position it captures matches the row as it
        // is bound now.
        holder.itemView.setOnClickListener(
            PriceRangeApplyListener(
                this,
                position
            )
        )

        if (anySelected) callback?.onFilterToggled(true)
    }

    class FilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.filtertxtTv)
    }

    /**
     * The list must be non-null before the RecyclerView asks for a count, or this throws.
     */
    override fun getItemCount(): Int = items!!.size
}
