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
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.List;

import app.adapters.BrandBannerAdapter;

public final class FallbackBannerObserver implements Observer
{
    public final BrandListActivity activity;

    @Override
    public final void onChanged(Object data)
    {
        BrandListActivity brandListActivity = activity;
        BrandListResponse brandListResponseData = (BrandListResponse) data;

        ((ProgressBar) brandListActivity.findCachedView(R.id.pbBrands)).setVisibility(View.GONE);
        boolean bannersEmpty = false;
        if (brandListResponseData != null) {
            List<Appbannerlist> list = brandListResponseData.getAppbannerlist();
            if (list != null && list.size() == 0) {
                bannersEmpty = true;
            }
        }

        if (!bannersEmpty && (brandListResponseData != null ? brandListResponseData.getAppbannerlist() : null) != null) {
            ((UltraViewPager) brandListActivity.findCachedView(R.id.brandsUltraViewpager)).setVisibility(View.VISIBLE);
            if (brandListResponseData.getAppbannerlist() != null) {
                ((UltraViewPager) brandListActivity.findCachedView(R.id.brandsUltraViewpager)).setScrollMode(UltraViewPager.e.HORIZONTAL);
                List<Appbannerlist> appBannerListData2 = brandListResponseData.getAppbannerlist();
                BrandBannerAdapter brandBannerAdapter = new BrandBannerAdapter(appBannerListData2);
                ((UltraViewPager) brandListActivity.findCachedView(R.id.brandsUltraViewpager)).setAdapter(brandBannerAdapter);
                ((UltraViewPager) brandListActivity.findCachedView(R.id.brandsUltraViewpager)).b();
                ((m.u.a.e) ((UltraViewPager) brandListActivity.findCachedView(R.id.brandsUltraViewpager)).getIndicator()).d();
                ((UltraViewPager) brandListActivity.findCachedView(R.id.brandsUltraViewpager)).setInfiniteLoop(true);
                ((UltraViewPager) brandListActivity.findCachedView(R.id.brandsUltraViewpager)).setAutoScroll(4000);
                ((UltraViewPager) brandListActivity.findCachedView(R.id.brandsUltraViewpager)).c();
                m.u.a.a indicator = ((UltraViewPager) brandListActivity.findCachedView(R.id.brandsUltraViewpager)).getIndicator();
                UltraViewPager.c direction = UltraViewPager.c.HORIZONTAL;
                m.u.a.e ultraIndicator = (m.u.a.e) indicator;
                ultraIndicator.l = direction;
                ultraIndicator.m = -16711936;
                ultraIndicator.n = ContextCompat.getColor(brandListActivity, R.color.colorGrey);
                ultraIndicator.i = (int) TypedValue.applyDimension(1, 5.0f, brandListActivity.getResources().getDisplayMetrics());
                ((m.u.a.e) ((UltraViewPager) brandListActivity.findCachedView(R.id.brandsUltraViewpager)).getIndicator()).k = 81;
                ((UltraViewPager) brandListActivity.findCachedView(R.id.brandsUltraViewpager)).d(0, 0, 0, 40);
            }
        }
        else {
            ((UltraViewPager) brandListActivity.findCachedView(R.id.brandsUltraViewpager)).setVisibility(View.GONE);
        }

        if (brandListResponseData.getBrandlist() != null) {
            ((RecyclerView) brandListActivity.findCachedView(R.id.rvBrandList)).setVisibility(View.VISIBLE);
            brandListActivity.showBrands(brandListResponseData, brandListActivity.pageNumber);
        }
    }

    public FallbackBannerObserver(BrandListActivity brandListActivity)
    {
        activity = brandListActivity;
    }
}
