/*
 * Applies each brand-list response to the brand screen. The loading spinner is hidden, then the
 * banner pager is either configured to auto-scroll or hidden. The brand rows are then passed to
 * the activity's showBrands with its pageNumber. All views come from the activity's
 * findCachedView. It matches BrandBannerObserver except that the focused indicator dot uses a
 * fixed green instead of a colour resource.
 */
package app.brandlist;

import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.brandlist.BrandListActivity;
import com.shop.ini.webservice.response.brandlist.Appbannerlist;
import com.shop.ini.webservice.response.brandlist.BrandListResponse;
import com.tmall.ultraviewpager.IUltraIndicatorBuilder;
import com.tmall.ultraviewpager.UltraViewPager;
import com.tmall.ultraviewpager.UltraViewPagerIndicator;

import java.util.List;

import app.adapters.BrandBannerAdapter;
import android.view.Gravity;
import android.graphics.Color;

public final class FallbackBannerObserver implements Observer
{
    public final BrandListActivity activity;

    @Override
    public final void onChanged(Object data)
    {
        BrandListActivity brandListActivity = activity;
        // A null response is allowed and ends up hiding the pager and skipping the brand list.
        BrandListResponse brandListResponseData = (BrandListResponse) data;

        ((ProgressBar) brandListActivity.findCachedView(R.id.pbBrands)).setVisibility(View.GONE);
        // True only when the banner list exists but is empty; null cases are handled by the
        // condition below.
        boolean bannersEmpty = false;
        if (brandListResponseData != null) {
            List<Appbannerlist> list = brandListResponseData.getAppbannerlist();
            if (list != null && list.size() == 0) {
                bannersEmpty = true;
            }
        }

        // Null response, null banner list and empty banner list all lead to the else branch; only
        // a list with entries shows the pager.
        if (!bannersEmpty && (brandListResponseData != null ? brandListResponseData.getAppbannerlist() : null) != null) {
            ((UltraViewPager) brandListActivity.findCachedView(R.id.brandsUltraViewpager)).setVisibility(View.VISIBLE);
            if (brandListResponseData.getAppbannerlist() != null) {
                ((UltraViewPager) brandListActivity.findCachedView(R.id.brandsUltraViewpager)).setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
                List<Appbannerlist> appBannerListData2 = brandListResponseData.getAppbannerlist();
                BrandBannerAdapter brandBannerAdapter = new BrandBannerAdapter(appBannerListData2);
                ((UltraViewPager) brandListActivity.findCachedView(R.id.brandsUltraViewpager)).setAdapter(brandBannerAdapter);
                ((UltraViewPager) brandListActivity.findCachedView(R.id.brandsUltraViewpager)).initIndicator();
                ((UltraViewPager) brandListActivity.findCachedView(R.id.brandsUltraViewpager)).getIndicator().build();
                ((UltraViewPager) brandListActivity.findCachedView(R.id.brandsUltraViewpager)).setInfiniteLoop(true);
                ((UltraViewPager) brandListActivity.findCachedView(R.id.brandsUltraViewpager)).setAutoScroll(4000);
                ((UltraViewPager) brandListActivity.findCachedView(R.id.brandsUltraViewpager)).scrollNextPage();
                IUltraIndicatorBuilder indicator = ((UltraViewPager) brandListActivity.findCachedView(R.id.brandsUltraViewpager)).getIndicator();
                UltraViewPager.Orientation direction = UltraViewPager.Orientation.HORIZONTAL;
                // The setters used next exist on the concrete indicator class, hence the cast from
                // the builder interface.
                UltraViewPagerIndicator ultraIndicator = (UltraViewPagerIndicator) indicator;
                ultraIndicator.setOrientation(direction);
                // Focus colour is the platform constant, while the normal colour still comes from
                // the app's resources.
                ultraIndicator.setFocusColor(Color.GREEN);
                ultraIndicator.setNormalColor(ContextCompat.getColor(brandListActivity, R.color.colorGrey));
                // 5 dp in pixels for the current display, e.g. 15 px at density 3.0, truncated to
                // int.
                ultraIndicator.setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, brandListActivity.getResources().getDisplayMetrics()));
                ((UltraViewPager) brandListActivity.findCachedView(R.id.brandsUltraViewpager)).getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                ((UltraViewPager) brandListActivity.findCachedView(R.id.brandsUltraViewpager)).setItemMargin(0, 0, 0, 40);
            }
        }
        else {
            ((UltraViewPager) brandListActivity.findCachedView(R.id.brandsUltraViewpager)).setVisibility(View.GONE);
        }

        // Handled separately from the banners, so a response with brands but no banners still
        // shows the list.
        if (brandListResponseData != null && brandListResponseData.getBrandlist() != null) {
            ((RecyclerView) brandListActivity.findCachedView(R.id.rvBrandList)).setVisibility(View.VISIBLE);
            brandListActivity.showBrands(brandListResponseData, brandListActivity.pageNumber);
        }
    }

    public FallbackBannerObserver(BrandListActivity brandListActivity)
    {
        activity = brandListActivity;
    }
}
