/*
 * Reacts to each banner response by hiding the progress bar, copying banner, brand and breadcrumb
 * fields onto the activity, and then starting a product search. Top banners get a vertical list
 * adapter, and the banner list is shuffled before its first image becomes the brand filter. The
 * breadcrumb's '>' count sets the category level, which on the first page keys the hierarchical
 * category filter. The search at the end depends on fields set earlier in the same call.
 */
package app.productlist

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.TopBannerRowAdapter
import com.shop.ini.R
import com.shop.ini.productList.ProductListActivity
import com.shop.ini.webservice.response.productList.BannerProductListResponse

class BannerResponseObserver (private val activity: ProductListActivity): Observer<BannerProductListResponse> {

    override fun onChanged(data: BannerProductListResponse?) {

        //hide progress bar
        activity.findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE

        // A null response only hides the progress bar, and no search starts.
        data?.let {
            it.staticImageUrl?.let { it1 ->
                activity.sortKey = it1
            }

            if (it.topBanners != null && !it.topBanners.isEmpty()) {
                activity.findViewById<RecyclerView>(R.id.rvTopBanner).layoutManager =
                    LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                activity.productAdapterHolder = TopBannerRowAdapter(activity, it)
                activity.findViewById<RecyclerView>(R.id.rvTopBanner).adapter =
                    activity.productAdapterHolder
            }

            if (!it.brandList.isEmpty()) {
                activity.brands = it.brandList
                activity.highlightedPosition = it.brand_list_position
                activity.topBannerIndex = it.brand_list_position
                activity.layoutMode = it.plus_brand_bar_status
            }

            if (!it.banner.isEmpty()) {
                // Shuffle reorders the list in place, so banners and brandFilter share the same
                // random order.
                java.util.Collections.shuffle(it.banner)
                activity.banners = it.banner
                activity.brandFilter = it.banner[0].image
            }

            val catLine = if (activity.isArabic) {
                it.categoryBreadcrumbArabik
            } else {
                it.categoryBreadcrumbEnglish
            }

            activity.categoryFilter = catLine
            // the breadcrumb depth decides the category level
            val categoryLevels = catLine.split(">".toRegex()).toTypedArray()
            // Example: "A>B>C" splits into three parts, giving level "2" and facetLevel 3, while a
            // single part gives level "0" and leaves facetLevel untouched.
            if (categoryLevels.size == 1) {
                activity.category_level = "0"
            } else {
                val level = (categoryLevels.size - 1).toString()
                activity.category_level = level
                activity.facetLevel = categoryLevels.size
            }
            val serverTime = it.currentServerTime.toString()
            activity.current_server_time = serverTime
            data.toString()
            // Only on page 0 does the breadcrumb enter filterValues, under a key suffixed with
            // getCategoryLevel() and prefixed by language.
            if (activity.page == 0) {
                if (activity.isArabic) {
                    activity.filterValues["hierarchicalCategories_ar.lvl" + activity.getCategoryLevel()] = listOf(
                        activity.categoryFilter
                    )
                } else {
                    activity.filterValues["hierarchicalCategories.lvl" + activity.getCategoryLevel()] = listOf(
                        activity.categoryFilter
                    )
                }
            }

            activity.filterValues.toString()
            // Searches with filterValues, including any category entry added above.
            activity.searchProducts(activity.filterValues)
        }


    }
}
