/*
 * Resizes the seller category expandable list each time a group header is tapped. It measures
 * every group header, plus the children of each group that will be open after the tap, and adds
 * the divider gaps. It sets that total as the list's height, then lets the list handle the tap
 * itself.
 */
package app.ui.listeners

import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListAdapter
import android.widget.ExpandableListView
import com.shop.ini.fragments.SellerRegStepTwoFragment

class SellerGroupClickListener(private val fragment: SellerRegStepTwoFragment) : ExpandableListView.OnGroupClickListener {

    override fun onGroupClick(parent: ExpandableListView?, v: View?, groupPosition: Int, id: Long): Boolean {
        val listAdapter = fragment.sellerRegCategory.expandableListAdapter as ExpandableListAdapter
        var totalHeight = 0
        val desiredWidth = View.MeasureSpec.makeMeasureSpec(fragment.sellerRegCategory.width, View.MeasureSpec.EXACTLY)

        // Measure the list as it will look after the clicked group toggles
        for (i in 0 until listAdapter.groupCount) {
            val groupItem = listAdapter.getGroupView(i, fragment.sellerRegCategory.isGroupExpanded(i), null, fragment.sellerRegCategory)
            groupItem?.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED)
            totalHeight = totalHeight + groupItem.measuredHeight

            // The tapped group is about to flip state. So children count for an open group that
            // was not tapped, or for a closed group that was tapped.
            if (fragment.sellerRegCategory.isGroupExpanded(i) && i != groupPosition || !fragment.sellerRegCategory.isGroupExpanded(i) && i == groupPosition) {

                for (j in 0 until listAdapter.getChildrenCount(i)) {
                    val listItem = listAdapter.getChildView(i, j, false, null, fragment.sellerRegCategory)
                    listItem?.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED)
                    totalHeight += listItem.measuredHeight
                }
            }
        }

        val params: ViewGroup.LayoutParams = fragment.sellerRegCategory.layoutParams
        // Dividers sit between groups, so 3 groups add 2 divider heights.
        val height = totalHeight + fragment.sellerRegCategory.dividerHeight * (listAdapter.groupCount - 1)

        // A total under 10 pixels falls back to a height of 200.
        if (height < 10) params.height = 200 else params.height = height

        fragment.sellerRegCategory.layoutParams = params
        fragment.sellerRegCategory.requestLayout()

        // Returning false lets the list carry out its own expand or collapse after this resize.
        return false
    }
}
