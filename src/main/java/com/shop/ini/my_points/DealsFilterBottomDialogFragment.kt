/*
 * Shows a non-cancelable bottom sheet that edits one FilterGroup, dealsFilterList, taken from the
 * groups held in filterItems. onCreateView inflates the layout and gives the done text a
 * DealsFilterApplyListener that receives this fragment. Each onResume rebuilds the content from
 * the group's type. PriceRange and DiscountRange show a RangeSeekBar seeded from the group's
 * stored min and max, and every move writes the new values back into the group as strings. Any
 * other type shows a RecyclerView with a FilterChildAdapter, as a three-column grid for Category
 * and a vertical list otherwise. dealsFilterList must be assigned before the sheet resumes,
 * because onResume dereferences it with !!.
 */
package com.shop.ini.my_points

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.shop.ini.R
import app.points.ui.DealsFilterApplyListener
import app.filter.model.FilterGroup
import app.filter.ui.FilterCallback
import app.filter.ui.FilterChildAdapter
import app.util.AppUtils
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class DealsFilterBottomDialogFragment : BottomSheetDialogFragment() {

    /**
     * Kept from onCreateView so onResume can find the views; it stays null until the layout is
     * inflated.
     */
    var rootView: View? = null

    var doneView: TextView? = null
    var filterAdapter: FilterCallback? = null
    /**
     * These initial values are replaced in onResume by the group's stored selection before
     * anything reads them.
     */
    var minPriceSelected: String = INITIAL_VALUE.toString()
    var maxPriceSelected: String = "100"
    var minPriceDefault: String? = INITIAL_VALUE.toString()
    var maxPriceDefault: String? = "100"
    var filterItems: java.util.ArrayList<FilterGroup> = ArrayList()
    /** Every group of the filter bar (this sheet shows one of them); the apply button reads them all. */
    val dealsFilterTotalList: java.util.ArrayList<FilterGroup>
        get() = filterItems

    /**
     * The group being edited; onResume reads it with !!, so a sheet shown without it crashes on
     * resume.
     */
    var dealsFilterList: FilterGroup? = null

    companion object {
        private const val INITIAL_VALUE: Int = 0
    }

    override fun onResume() {
        super.onResume()
        val titleTv = rootView!!.findViewById<TextView>(R.id.parentTv)

        // In an Arabic locale the group's title is the label; otherwise the id is shown.
        if (AppUtils.helpers.isArabicLocale(context)) {
            titleTv.text = dealsFilterList?.title
        } else {
            titleTv.text = dealsFilterList?.id
        }

        val mRecyclerView = rootView!!.findViewById<View>(R.id.rv_filterdata) as RecyclerView
        val mllPriceRange = rootView!!.findViewById<View>(R.id.ll_pricerange) as LinearLayout
        val mRangeSeekBar = rootView!!.findViewById<View>(R.id.rangebar) as RangeSeekBar

        // Copied before the type check so that the DiscountRange branch also starts from the
        // group's stored values.
        minPriceSelected = dealsFilterList!!.minPriceSelected
        maxPriceSelected = dealsFilterList!!.maxPriceSelected

        if (dealsFilterList!!.type.equals("PriceRange")) {
            minPriceSelected = dealsFilterList!!.minPriceSelected
            maxPriceSelected = dealsFilterList!!.getMaxPriceSelected()
            dealsFilterList!!.minPriceSelected = minPriceSelected
            dealsFilterList!!.maxPriceSelected = maxPriceSelected
            dealsFilterList!!.expanded = true
            mRecyclerView.visibility = View.GONE
            mllPriceRange.visibility = View.VISIBLE

            val isArabic = AppUtils.helpers.isArabicLocale(context)
            val minText = minPriceSelected.toString()
            val maxText = maxPriceSelected.toString()
            var minValue = minPriceSelected.toFloat()
            var maxValue = maxPriceSelected.toFloat()
            // The numbers go through formatPriceWithCurrency, and commas are stripped before
            // parsing: a result of "1,250" gives 1250f. Any other non-numeric character left over
            // makes toFloat throw NumberFormatException.
            if (isArabic) {
                minValue = AppUtils.helpers.formatPriceWithCurrency(context, minText.toDouble()).toString().replace(",", "").toFloat()
                maxValue = AppUtils.helpers.formatPriceWithCurrency(context, maxText.toDouble()).toString().replace(",", "").toFloat()
            }

            setMinMaxValue(minValue, maxValue, mRangeSeekBar)

            // The indicator shows whole numbers, while the stored strings keep up to two decimals.
            mRangeSeekBar.setIndicatorTextDecimalFormat("0")
            mRangeSeekBar.setOnRangeChangedListener(object: OnRangeChangedListener {
                override fun onRangeChanged(rangeSeekBar: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                    // Rounds up to at most two decimals: 12.341 becomes "12.35" and 40.0 becomes
                    // "40". A dot is always the decimal separator, whatever the device locale.
                    val decimalFormat = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
                    decimalFormat.roundingMode = RoundingMode.CEILING
                    minPriceSelected = decimalFormat.format(leftValue).toString()
                    maxPriceSelected = decimalFormat.format(rightValue).toString()
                    // Moves are written straight into the shared group, so the apply listener sees
                    // them without a separate save step.
                    dealsFilterList!!.minPriceSelected = minPriceSelected
                    dealsFilterList!!.maxPriceSelected = maxPriceSelected
                }

                override fun onStartTrackingTouch(rangeSeekBar: RangeSeekBar?, isLeft: Boolean) {
                }

                override fun onStopTrackingTouch(rangeSeekBar: RangeSeekBar?, isLeft: Boolean) {
                }
            })
            mRangeSeekBar.visibility = View.VISIBLE

        } else if (dealsFilterList!!.type.equals("DiscountRange")) {

            dealsFilterList!!.expanded = true
            mRecyclerView.visibility = View.GONE
            mllPriceRange.visibility = View.VISIBLE
            mRangeSeekBar.visibility = View.VISIBLE

            val minText = minPriceSelected.toString()
            val maxText = maxPriceSelected.toString()
            var minValue = minPriceSelected.toFloat()
            var maxValue = maxPriceSelected.toFloat()
            if (AppUtils.helpers.isArabicLocale(context)) {
                minValue = AppUtils.helpers.formatPriceWithCurrency(context, minText.toDouble()).toString().replace(",", "").toFloat()
                maxValue = AppUtils.helpers.formatPriceWithCurrency(context, maxText.toDouble()).toString().replace(",", "").toFloat()
            }

            setMinMaxValue(minValue, maxValue, mRangeSeekBar)

            mRangeSeekBar.setIndicatorTextDecimalFormat("0")

            mRangeSeekBar.setOnRangeChangedListener(object: OnRangeChangedListener {
                override fun onRangeChanged(rangeSeekBar: RangeSeekBar, leftValue: Float, rightValue: Float, isFromUser: Boolean) {
                    val decimalFormat = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
                    // CEILING rounds toward positive infinity, so 9.001 is stored as "9.01", never
                    // "9".
                    decimalFormat.roundingMode = RoundingMode.CEILING
                    minPriceSelected = decimalFormat.format(leftValue).toString()
                    maxPriceSelected = decimalFormat.format(rightValue).toString()
                    dealsFilterList!!.minPriceSelected = minPriceSelected
                    dealsFilterList!!.maxPriceSelected = maxPriceSelected
                }

                override fun onStartTrackingTouch(rangeSeekBar: RangeSeekBar?, isLeft: Boolean) {
                }

                override fun onStopTrackingTouch(rangeSeekBar: RangeSeekBar?, isLeft: Boolean) {
                }
            })

        } else {
            mRecyclerView.visibility = View.VISIBLE
            mllPriceRange.visibility = View.GONE
            // GridLayoutManager extends LinearLayoutManager, so both choices fit the declared
            // type.
            val layoutManager: LinearLayoutManager = if (dealsFilterList!!.type.equals("Category")) {
                GridLayoutManager(activity, 3)
            } else {
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            }
            mRecyclerView.layoutManager = layoutManager
            // A new adapter is created on each onResume, so the list is rebuilt every time the
            // sheet comes back to the foreground.
            val orderFilterAdapter: FilterChildAdapter = FilterChildAdapter(this.requireContext(), dealsFilterList!!.id, dealsFilterList!!)
            mRecyclerView.adapter = orderFilterAdapter
        }
    }

    private fun setMinMaxValue(min: Float, max: Float, bar: RangeSeekBar) {

        /**
        * A range narrower than 1 is widened by one at the top.
        * When min is not below max, the bar starts from 0 instead of min.
        * */

        val difference = max - min
        // Worked cases: min 5 and max 5.5 give a difference of 0.5, so the top becomes 6.5 and the
        // range is 5..6.5. Min 10 and max 10 give a top of 11, and since min is not below max the
        // range is 0..11. Min 20 and max 10 also give 0..11.
        val max_value = if (difference < 1.0f) {
            max + 1.0f
        } else {
            max
        }

        if (min.compareTo(max) < 0) {
            // Range and progress use the same ends, so both thumbs start at the limits;
            // bar.minInterval keeps the bar's current minimum gap.
            bar.setRange(min, max_value, bar.minInterval)
            bar.setProgress(min, max_value)
        } else {
            bar.setRange(0.0f, max_value, bar.minInterval)
            bar.setProgress(0.0f, max_value)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dealsfilterbottomsheet_layout, container, false)
        rootView = view

        doneView = rootView!!.findViewById(R.id.doneTv)

        // Back presses and taps outside the sheet do not dismiss it, so it is left through the
        // done action or by code.
        this.isCancelable = false
        doneView!!.setOnClickListener(DealsFilterApplyListener(this))

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
