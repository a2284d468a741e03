/*
 * Runs a pull-to-refresh of the dashboard. It reapplies the stored app language and resets the
 * fragment's paging state and its static cache of loaded pages. It then clears recycled row views,
 * asks the fragment to load home data again, and schedules a StopRefreshRunnable two seconds
 * later.
 */
package app.dashboard.listeners;

import android.content.Context;
import android.os.Handler;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.shop.ini.fragments.home.DashboardTestFragment;
import com.shop.ini.webservice.response.home.Data;

import java.util.List;
import java.util.Objects;

import app.util.AppUtils;
import app.util.PreferenceUtility;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final DashboardTestFragment fragment;

    public DashboardRefreshListener(DashboardTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        Context context = fragment.getContext();
        Intrinsics.checkNotNull(context);
        // Only the exact value "en" selects English; a missing preference defaults to "ar", and
        // any other stored value also falls to Arabic.
        String language = PreferenceUtility.getInstance(context).getString("ISARABIC", "ar");
        Intrinsics.checkNotNull(language);
        if (Intrinsics.areEqual(language, "en")) {
            AppUtils.AppHelpers appHelpers = AppUtils.helpers;
            Context context2 = fragment.getContext();
            Intrinsics.checkNotNull(context2);
            appHelpers.setAppLanguage(context2, "en");
        } else {
            AppUtils.AppHelpers appHelpers2 = AppUtils.helpers;
            Context context3 = fragment.getContext();
            Intrinsics.checkNotNull(context3);
            appHelpers2.setAppLanguage(context3, "ar");
        }
        // Paging restarts at page 0 with offset 0, so the reload fetches the first page instead of
        // continuing after the last page loaded.
        fragment.currentPage = 0;
        fragment.pageOffset = 0;
        Objects.requireNonNull(DashboardTestFragment.Companion);
        List<List<Data>> list = DashboardTestFragment.cachedOrders;
        // The static cache may be null; when present it is emptied in place rather than replaced.
        if (list != null) {
            list.clear();
        }
        DashboardTestFragment.Companion companion = DashboardTestFragment.Companion;
        // Recycled views are dropped so that rows built for the old data are not reused for the
        // new data.
        fragment.getHomeRecyclerView().getRecycledViewPool().clear();
        fragment.loadHomeData();

        // The Handler binds to the calling thread's Looper, so the runnable runs on that thread
        // after a fixed 2000 ms, no matter how long loading takes.
        Handler handler = new Handler();
        DashboardTestFragment fragment2 = fragment;
        handler.postDelayed(new StopRefreshRunnable(fragment2), 2000L);
    }
}
