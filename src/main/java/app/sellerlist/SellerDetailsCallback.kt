/*
 * Observes a seller-details response and writes its results into the activity's fields and views.
 * When success is "1", it saves the server time to preferences, copies the logo and the
 * language-specific seller info onto the activity, then shows either a banner carousel or the info
 * text. It then derives a category breadcrumb and level from the response. After that, whether or
 * not the call succeeded, a sellerFlag of 0 turns the stored breadcrumb and level into a filterMap
 * entry and requests products. The filter key and value are built from activity fields set earlier
 * in this same call, so the step order matters.
 */
package app.sellerlist

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.adapters.SellerBannerPagerAdapter
import app.util.PreferenceUtility
import com.shop.ini.R
import com.shop.ini.sellerlist.SellerListAlgoliaDetailsActivity
import com.shop.ini.webservice.response.sellerlist.seller_details.SellerDetailsResponse
import com.tmall.ultraviewpager.UltraViewPager
import java.util.Arrays
import com.tmall.ultraviewpager.UltraViewPagerIndicator

class SellerDetailsCallback(val activity: SellerListAlgoliaDetailsActivity) : Observer<SellerDetailsResponse> {
    override fun onChanged(sellerDetailsResponse: SellerDetailsResponse) {
        // The progress bar is hidden for every response, including failed ones.
        activity.findViewById<ProgressBar>(R.id.brandprogressBar).visibility = View.GONE;
        // Any value other than "1" skips straight to the product request below, which then uses
        // whatever breadcrumb and level the activity already holds.
        if (sellerDetailsResponse.success.equals("1")) {
            PreferenceUtility.getInstance(activity).putString(
                "SERVER_TIMESTAMP",
                sellerDetailsResponse.currentServerTime.toString()
            )
            // The logo is only overwritten when the response has one; otherwise the previous value
            // stays.
            sellerDetailsResponse.data?.sellerLogo?.let {
                activity.sellerLogo = it
            }
            // The language flag picks which info string is used; a null or exactly empty string
            // leaves activity.sellerInfo as it was (a string of spaces is still copied).
            if (activity.arabic) {
                if (sellerDetailsResponse.data?.sellerInfoArabic != null && !sellerDetailsResponse.data?.sellerInfoArabic.equals(
                        "",
                        false
                    )
                ) {
                    sellerDetailsResponse.data?.sellerInfoArabic?.let {
                        activity.sellerInfo = sellerDetailsResponse.data?.sellerInfoArabic
                    }
                }
            } else {
                if (sellerDetailsResponse.data?.sellerInfo != null && !sellerDetailsResponse.data?.sellerInfo.equals(
                        "",
                        false
                    )
                ) {
                    sellerDetailsResponse.data?.sellerInfo?.let {
                        activity.sellerInfo = sellerDetailsResponse.data?.sellerInfo
                    }
                }
            }
            // A non-null, non-empty banner list selects the carousel path; otherwise the plain
            // info text is shown instead.
            if (sellerDetailsResponse.data?.sellerBanner != null && sellerDetailsResponse.data?.sellerBanner!!.isNotEmpty()) {
                if (sellerDetailsResponse.data?.sellerBanner!!.size > 0) {
                    // With banners present the info text view is hidden, though the info string
                    // was still stored on the activity above.
                    activity.findViewById<TextView>(R.id.tv_info).visibility = View.GONE;

                    val sellerBannerResponse = sellerDetailsResponse.data?.sellerBanner
                    activity.findViewById<UltraViewPager>(R.id.sellerUltraViewpager).visibility =
                        View.VISIBLE
                    activity.findViewById<UltraViewPager>(R.id.sellerUltraViewpager).setScrollMode(
                        UltraViewPager.ScrollMode.HORIZONTAL
                    )
                    // A missing image URL is passed to the adapter as an empty string.
                    val pagerAdapter = SellerBannerPagerAdapter(sellerDetailsResponse.data?.sellerBanner!!, sellerDetailsResponse.data?.imageUrl ?: "")
                    activity.findViewById<UltraViewPager>(R.id.sellerUltraViewpager).adapter = pagerAdapter

                    // The indicator is initialised and built before the lines below read it back
                    // through the indicator property.
                    activity.findViewById<UltraViewPager>(R.id.sellerUltraViewpager).initIndicator()
                    (activity.findViewById<UltraViewPager>(R.id.sellerUltraViewpager).indicator).build()
                    activity.findViewById<UltraViewPager>(R.id.sellerUltraViewpager).setInfiniteLoop(true)
                    // Pages advance automatically every 4000 ms, and infinite loop wraps from the
                    // last banner back to the first.
                    activity.findViewById<UltraViewPager>(R.id.sellerUltraViewpager).setAutoScroll(4000)
                    // After one immediate step forward, the indicator is styled: horizontal,
                    // colorFab for the current page and colorGrey for the others, centred at the
                    // bottom. Its radius is 5 dp converted to whole pixels, e.g. 10 px at density
                    // 2.0.
                    activity.findViewById<UltraViewPager>(R.id.sellerUltraViewpager).scrollNextPage()
                    (activity.findViewById<UltraViewPager>(R.id.sellerUltraViewpager).indicator as UltraViewPagerIndicator).setOrientation(
                        UltraViewPager.Orientation.HORIZONTAL)
                    (activity.findViewById<UltraViewPager>(R.id.sellerUltraViewpager).indicator as UltraViewPagerIndicator).setFocusColor(
                        ContextCompat.getColor(activity, R.color.colorFab))
                    (activity.findViewById<UltraViewPager>(R.id.sellerUltraViewpager).indicator as UltraViewPagerIndicator).setNormalColor(
                        ContextCompat.getColor(activity, R.color.colorGrey))
                    (activity.findViewById<UltraViewPager>(R.id.sellerUltraViewpager).indicator as UltraViewPagerIndicator).setRadius(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            5f,
                            activity.resources.displayMetrics
                        ).toInt())
                    (activity.findViewById<UltraViewPager>(R.id.sellerUltraViewpager).indicator as UltraViewPagerIndicator).setGravity(
                        Gravity.CENTER or Gravity.BOTTOM)
                    // Only the bottom margin is non-zero, which leaves room under each page for
                    // the bottom-centred indicator.
                    activity.findViewById<UltraViewPager>(R.id.sellerUltraViewpager)
                        .setItemMargin(0, 0, 0, 40)
                }
            } else {
                // With no banners the carousel is hidden, and the info text is shown only when the
                // string is present and non-empty.
                activity.findViewById<UltraViewPager>(R.id.sellerUltraViewpager).visibility =
                    View.GONE;
                if (activity.arabic) {
                    // A null string does not equal "", so null falls through to the explicit null
                    // check below and also hides the view.
                    if (sellerDetailsResponse.data?.sellerInfoArabic.equals("", false)) {
                        activity.findViewById<TextView>(R.id.tv_info).visibility = View.GONE;
                    } else {
                        if (sellerDetailsResponse.data?.sellerInfoArabic == null) {
                            activity.findViewById<TextView>(R.id.tv_info).visibility = View.GONE;
                        } else {
                            activity.findViewById<TextView>(R.id.tv_info).visibility = View.VISIBLE;
                            activity.findViewById<TextView>(R.id.tv_info).text =
                                sellerDetailsResponse.data?.sellerInfoArabic;
                            // The string is stored again here because the text view on this path
                            // shows the same value.
                            activity.sellerInfo = sellerDetailsResponse.data?.sellerInfoArabic;
                        }
                    }
                } else {
                    // English counterpart of the branch above, with the same empty-then-null
                    // order.
                    if (sellerDetailsResponse.data?.sellerInfo.equals("", ignoreCase = false)) {
                        activity.findViewById<TextView>(R.id.tv_info).visibility = View.GONE;
                    } else {
                        if (sellerDetailsResponse.data?.sellerInfo == null) {
                            activity.findViewById<TextView>(R.id.tv_info).visibility = View.GONE;
                        } else {
                            activity.findViewById<TextView>(R.id.tv_info).visibility = View.VISIBLE;
                            activity.findViewById<TextView>(R.id.tv_info).text =
                                sellerDetailsResponse.data?.sellerInfo;
                            activity.sellerInfo = sellerDetailsResponse.data?.sellerInfo;
                        }
                    }
                }
            }
            try {
                // The breadcrumb is stored on the activity before the null dereference below, so a
                // missing breadcrumb still leaves null there, and the filter step later skips it.
                var breadCrumb: String? = if (activity.arabic) {
                    sellerDetailsResponse.arabikBreadcrumb
                } else {
                    sellerDetailsResponse.engBreadcrumb
                }
                activity.categoryBreadcrumb = breadCrumb

                // A missing breadcrumb fails here and is reported by the catch below
                var categoryLevelArray = breadCrumb!!.split(">")
                // The level is the number of ">" separators: "A>B>C" splits into 3 parts giving
                // "2", and "A" gives 1 part and "0".
                var lvl = if (categoryLevelArray.size == 1) "0" else
                    (categoryLevelArray.size - 1).toString()
                // The level is only replaced when a breadcrumb exists; otherwise the activity
                // keeps its previous level.
                activity.categoryLevel = lvl

            } catch (e: Exception) {
                // Failures are only printed, so the product request below still runs.
                e.printStackTrace()
            }
        }

     // This runs for failed responses too, not only after a successful parse.
     if (activity.sellerFlag==0) {
             if(!activity.categoryBreadcrumb.isNullOrEmpty()) {
                 if (activity.arabic){
                     // The key joins the prefix and level, e.g. "hierarchicalCategories_ar.lvl2".
                     // Its value is a one-element list holding the full breadcrumb. put replaces
                     // any earlier value under the same key, but entries at other levels stay in
                     // the map.
                     activity.filterMap.put("hierarchicalCategories_ar.lvl" + activity.categoryLevel, Arrays.asList(activity.categoryBreadcrumb))
                 }
                 else {
                     activity.filterMap.put("hierarchicalCategories.lvl" + activity.categoryLevel, Arrays.asList(activity.categoryBreadcrumb))
                 }
             }
             if (activity.sellerFlag == 0)
                 // Requests products with filterMap as updated above and the activity's default
                 // sort.
                 activity.fetchFilteredProducts(activity.defaultSort)
             else activity.fetchFilteredProducts("")

     }
    }
}
