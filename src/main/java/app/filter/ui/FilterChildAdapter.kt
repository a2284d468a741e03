/*
 * Lists the options of one FilterGroup. Selected options get a filled background and white text,
 * and the rest get an outline background and black text. A group whose type is exactly "Category"
 * uses view type 1, which inflates a layout with an image that Glide loads from each option's
 * imageUrl. Every other group uses view type 0, which shows text only. Each row's click is handed
 * to a FilterToggleListener holding this adapter and the position.
 */
package app.filter.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.filter.model.FilterGroup
import app.util.AppUtils
import com.bumptech.glide.Glide
import com.shop.ini.R

class FilterChildAdapter(
    private val context: Context,
    label: String?,
    @JvmField val model: FilterGroup
) : RecyclerView.Adapter<FilterChildAdapter.ChildFilterViewHolder>() {

    /**
     * The view type depends on the group rather than the position, so every row of one adapter
     * shares a layout; the string match is case-sensitive.
     */
    override fun getItemViewType(position: Int): Int =
        if (model.type == "Category") 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChildFilterViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(
                if (viewType == 0) R.layout.dealsfilterchild_row
                else R.layout.dealsfilterchildcategory_row,
                parent,
                false
            )
        // The view type is passed on so the holder knows whether to look up the image view as
        // well.
        return ChildFilterViewHolder(v,viewType)
    }

    override fun onBindViewHolder(holder: ChildFilterViewHolder, position: Int) {

        // Selection is read from the option on each bind, so a row only changes look after it is
        // rebound.
        if (model.options[position].selected) {
            holder.itemView.background =
                ContextCompat.getDrawable(context, R.drawable.filterselcted_bg)
            holder.textView?.setTextColor(context.resources.getColor(R.color.colorWhite))
        } else {
            holder.textView?.setTextColor(context.resources.getColor(R.color.Black))
            holder.itemView.background =ContextCompat.getDrawable(context, R.drawable.filterdeselcted_bg)
        }
        // An Arabic locale shows nameArabic, and any other locale shows name.
        if (AppUtils.helpers.isArabicLocale(context)) {
            holder.textView?.text = model.options[position].nameArabic
        } else {
            holder.textView?.text= model.options[position].name
        }

        // Only category rows use imageView, which is null in type-0 holders. Because one adapter
        // never mixes view types, the VISIBLE set here never carries over to a text-only row.
        if (model.type == "Category") {
            holder.imageView!!.visibility = View.VISIBLE

            Glide.with(context)
                .load(model.options[position].imageUrl)
                .into(holder.imageView!!)
        }

        holder.itemView.setOnClickListener(
            FilterToggleListener(
                this,
                position
            )
        )
    }

    override fun getItemCount(): Int = model.options.size

    /**
     * imageView is looked up only for view type 1 and stays null otherwise; textView comes from
     * the same id in both layouts.
     */
    inner class ChildFilterViewHolder(vi: View, viewType:Int) : RecyclerView.ViewHolder(vi) {
        var textView: TextView? = null
        var imageView: ImageView? = null

        init {
            if (viewType == 0)
                textView = vi.findViewById(R.id.childtxtTv)
            else {
                textView = vi.findViewById(R.id.childtxtTv)
                imageView = vi.findViewById(R.id.itemIv)
            }
        }
    }

}
