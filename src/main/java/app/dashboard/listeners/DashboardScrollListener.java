/*
 * Loads more dashboard pages as the list scrolls. Each onLoadMore call doubles the fragment's
 * current page. With a network, it then asks the view model for home data and shows the progress
 * bar. The request passes the fragment's page size, page, offset, platform "android", device id,
 * user id and device token. Without a network it halves the page back, resets the inherited
 * loading flag and shows a no-connection toast.
 */
package app.dashboard.listeners;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.shop.ini.R;
import com.shop.ini.fragments.home.DashboardTestFragment;

import app.util.AppUtils;
import app.util.EndlessScrollListener;

import kotlin.jvm.internal.Intrinsics;

public final class DashboardScrollListener extends EndlessScrollListener {
    public final DashboardTestFragment fragment;

    public DashboardScrollListener(DashboardTestFragment fragment, LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
    }

    /**
     * Without a network only a toast is shown, and the page counter is put back to its value
     * before the update.
     */
    @Override
    public void onLoadMore(int page, int totalItemsCount, int visibleItemCount) {
        DashboardTestFragment this$0 = fragment;
        // The page is doubled rather than incremented: page 3 becomes 6.
        this$0.currentPage += this$0.currentPage;
        AppUtils.AppHelpers appHelpers = AppUtils.helpers;
        Context context = this$0.getContext();
        Intrinsics.checkNotNull(context);
        if (appHelpers.isNetworkAvailable(context)) {
            DashboardTestFragment requestFragment = fragment;
            HomeViewModel viewModel = requestFragment.viewModel;
            // A null view model, like a null device token below, throws
            // UninitializedPropertyAccessException instead of sending the request.
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            int pageSize = requestFragment.pageSize;
            int currentPage = requestFragment.currentPage;
            int pageOffset = requestFragment.pageOffset;
            Context context2 = requestFragment.getContext();
            Intrinsics.checkNotNull(context2);
            // The device id must be non-null, or checkNotNull throws before any request is made.
            String androidId = appHelpers.getAndroidId(context2);
            Intrinsics.checkNotNull(androidId);
            DashboardTestFragment tokenFragment = fragment;
            String userId = tokenFragment.userId;
            String token = tokenFragment.deviceToken;
            if (token != null) {
                viewModel.getHomeData(pageSize, currentPage, pageOffset, "android", androidId, userId, token);
                // The progress bar is shown only after the request has been issued.
                fragment.getProgressBar().setVisibility(View.VISIBLE);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("newToken");
            throw null;
        } else {
            // Undoes the doubling above, since no request was sent.
            this$0.currentPage /= 2;
            // Resets the loading flag inherited from EndlessScrollListener, since no request is in
            // flight.
            loading = false;
            Toast.makeText(fragment.getContext(), R.string.internet_connection, Toast.LENGTH_SHORT).show();
        }
    }
}
