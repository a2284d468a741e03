/*
 * Lists filter groups from childTitles, and a tap on any row goes to FilterToggleClick. The row at
 * position 1 also becomes a price range editor: a RangeSeekBar set from minPrice and maxPrice,
 * plus min and max EditTexts. The seek bar, editor-action and text-change listeners share Ref
 * holders for the start and end text and for the two float bounds. A change made through one of
 * them is therefore seen by the others after bind returns.
 */
package app.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaygoo.widget.RangeSeekBar
import com.shop.ini.R
import app.util.AppUtils
import app.util.PreferenceUtility
import kotlin.jvm.internal.Ref

class ParentFilterAdapter(
    @JvmField val context: Context,
    var hasPlaceholderRow: Boolean,
    @JvmField
    val childTitles: ArrayList<String>?,
    @JvmField
    val childValues: java.util.ArrayList<List<String>>?,
    var minPrice: Double,
    var maxPrice: Double
    ) :
    RecyclerView.Adapter<ParentFilterAdapter.ParentFilterViewHolder>() {

    override fun onBindViewHolder(holder: ParentFilterViewHolder, position: Int) {
        if (position == 1) {
                // This runs once: the entries at index 1 are copied to index 2 and the flag is
                // cleared. Both lists need at least two entries, or the get at index 1 throws. The
                // adapter is not notified, but getItemCount reports one more row afterwards.
                if (hasPlaceholderRow) {
                    childTitles?.add(position + 1, childTitles[position])
                    childValues?.add(position + 1, childValues[position])
                    hasPlaceholderRow = false
                }
            holder.title.text = context.getString(R.string.price_range)
            val prefs = PreferenceUtility.getInstance(context)
            val currencyStore = prefs.getString(
                "SHARED_PREF_CURRENCY_IQD", ""
            )
            val currency = currencyStore!!.toDouble()

            var isArabicLocale = AppUtils.helpers.isArabicLocale(context)
            // The Refs outlive this call: the listeners created below read and change them after
            // bind returns.
            var start = Ref.ObjectRef<String>().apply { element = minPrice.toString() }
            var end = Ref.ObjectRef<String>().apply { element = maxPrice.toString() }
            var step = Ref.FloatRef().apply { element = minPrice.toFloat() }
            var endingstep = Ref.FloatRef().apply { element = maxPrice.toFloat() }

            if(isArabicLocale){
                // For an Arabic locale, the bounds are read back from the formatted price text
                // with commas removed, so that text must parse as a Float or toFloat throws.
                step.element = AppUtils.helpers.formatPriceWithCurrency(context,  minPrice).toString().replace(",","").toFloat()
                endingstep.element = AppUtils.helpers.formatPriceWithCurrency(context,  maxPrice).toString().replace(",","").toFloat()
            }

            // The order is decided before a too narrow range gets widened
            val startsAboveEnd = step.element >= endingstep.element
            // A span under 55 is widened by 50: min 100 and max 130 give a span of 30, so the end
            // becomes 180.
            if((endingstep.element - step.element) < 55){
                endingstep.element += 50
            }

            // If the start was at or above the end, the bar runs from 0 instead. Example: min 200
            // and max 150 give a span of -50, so the end becomes 200 and the range is 0 to 200.
            if(startsAboveEnd){
                holder.rangeSeekBar.setRange(
                    0f,
                    endingstep.element,
                    holder.rangeSeekBar.minInterval
                )
                holder.rangeSeekBar.setProgress(
                    0f,
                    endingstep.element

                )
                holder.rangeSeekBar.setIndicatorTextDecimalFormat("0")
            }else{
                // Otherwise the range runs from step to endingstep, keeping the bar's own
                // minInterval, and the two thumbs sit at the ends.
                holder.rangeSeekBar.setRange(
                    step.element,
                    endingstep.element,
                    holder.rangeSeekBar.minInterval
                )
                holder.rangeSeekBar.setProgress(
                    step.element,
                    endingstep.element

                )

                holder.rangeSeekBar.setIndicatorTextDecimalFormat("0")

            }
            // The seek bar listener gets this adapter and the holder. The input listeners get the
            // shared Refs, so typing in either box and moving the bar act on the same bounds.
            holder.rangeSeekBar.setOnRangeChangedListener(PriceRangeListener(holder, this))
            holder.minInput.setOnEditorActionListener(
                RangeEditorActionListener(
                    step,
                    start,
                    holder,
                    endingstep

                )
            )
            holder.maxInput.setOnEditorActionListener(
                PriceEditorActionListener(
                    endingstep,
                    end,
                    step,
                    holder
                )
            )

            holder.minInput.addTextChangedListener(
                PriceTextWatcher(
                    start,
                    step,
                    this,
                    holder,
                    end

                )
            )
            holder.maxInput.addTextChangedListener(
                PriceRangeTextWatcher(
                    end,
                    this,
                    step,
                    endingstep,
                    holder
                )
            )
        } else {
            // After the one-time insert, childTitles has an extra entry at index 2, so titles from
            // that index on sit one place later than before.
            holder.title.text = childTitles?.get(position)
        }
        // Every row, the price row included, gets its own toggle listener carrying its position.
        holder.parentLayout.setOnClickListener(FilterToggleClick(position, holder, this))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentFilterViewHolder {
        val view = ViewUtils.inflate(parent,"parent",
            R.layout.row_parent_filter, parent, false)
        return ParentFilterViewHolder(view)
    }

    /**
     * childTitles must not be null, or this throws.
     */
    override fun getItemCount(): Int = childTitles!!.size


    class ParentFilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.tvFilterParent)
        @JvmField
        val countLabel: TextView = itemView.findViewById(R.id.tvFilterParentcount)
        @JvmField val minInput: EditText = itemView.findViewById(R.id.etFilterMin)
        @JvmField val maxInput: EditText = itemView.findViewById(R.id.etFilterMax)
        @JvmField
        val arrow: ImageView = itemView.findViewById(R.id.ivArrowFilter)
        @JvmField
        val childList: RecyclerView = itemView.findViewById(R.id.rvChildFilter)
        val parentLayout: RelativeLayout = itemView.findViewById(R.id.rlParentFilter)
        @JvmField
        val priceLayout: RelativeLayout = itemView.findViewById(R.id.rlFilterPrice)
        @JvmField val rangeSeekBar:RangeSeekBar = itemView.findViewById(R.id.sb_range_3) as RangeSeekBar
    }
}
