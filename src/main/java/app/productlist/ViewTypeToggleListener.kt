/*
 * Flips the product list between a vertical list and a two-column grid, tracking the mode in
 * activity.isGridView. The button icon changes to offer the other mode. Each switch builds a fresh
 * ProductGridAdapter from the shared ProductListActivity.productList and the activity's filter,
 * sort, banner and layout state, then attaches it to the RecyclerView. A click does nothing until
 * an adapter already exists.
 */
package app.productlist

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ProductGridAdapter
import com.shop.ini.R
import com.shop.ini.productList.ProductListActivity

/** ViewTypeToggleListener - toggle grid/list view of the product list */
class ViewTypeToggleListener(private val activity: ProductListActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        if (activity.productAdapter == null) return
        val viewTypeButton: ImageView = activity.findViewById(R.id.buttonViewType)
        val rv: RecyclerView = activity.findViewById(R.id.rvProductList)
        if (activity.isGridView) {
            activity.isGridView = false
            viewTypeButton.setBackgroundResource(R.drawable.gridmenu_icon)
            // In list mode the icon now offers the grid, and rows stack vertically from top to
            // bottom.
            rv.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            // isGridView is already false here, so the new adapter is built for list mode.
            activity.productAdapter = ProductGridAdapter(activity, ProductListActivity.productList!!, activity.isGridView, activity.brandFilter, activity.brands, activity.sortKey,activity.banners, activity.getCategoryName(), activity.topBannerIndex,activity.layoutMode)
        } else {
            activity.isGridView = true
            viewTypeButton.setBackgroundResource(R.drawable.format_list_bulleted_24)
            // In grid mode each row holds two columns.
            rv.layoutManager = GridLayoutManager(activity, 2)
            // The custom span lookup is installed only when there is a non-empty brand filter or
            // brand list; otherwise every item keeps GridLayoutManager's default span of one
            // column.
            if (activity.brandFilter != "" || !activity.brands.isNullOrEmpty()) {
                ProductListActivity.isFirstLoad = false
                val layoutManager = rv.layoutManager as GridLayoutManager
                layoutManager.spanSizeLookup = SpanSizeLookup(activity)
            }
            activity.productAdapter = ProductGridAdapter(activity, ProductListActivity.productList!!, activity.isGridView, activity.brandFilter, activity.brands, activity.sortKey,activity.banners, activity.getCategoryName(), activity.topBannerIndex,activity.layoutMode)
        }
        // The new adapter is notified first and then set on the RecyclerView, replacing the
        // previous adapter.
        activity.productAdapter!!.notifyDataSetChanged()
        rv.adapter = activity.productAdapter
    }
}
