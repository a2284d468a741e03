/*
 * Fetches the next page of action notifications when the endless-scroll base class calls
 * onLoadMore. It marks the fragment as loading, moves its page offset forward, shows the progress
 * wheel and asks the fragment's view model for that page. With no network it rolls everything back
 * and shows a toast instead.
 */
package app.notification;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.shop.ini.R;
import com.shop.ini.notification.ActionNotificationFragment;

import app.util.AppUtils;
import app.util.EndlessScrollListener;
import app.util.FileUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ActionNotificationScrollListener extends EndlessScrollListener {
    /**
     * Owner of the paging state (isLoading, currentPage, pageSize) that this listener reads and
     * changes.
     */
    public final ActionNotificationFragment fragment;

    public ActionNotificationScrollListener(ActionNotificationFragment actionNotificationFragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = actionNotificationFragment;
    }

    @Override // app.util.EndlessScrollListener
    public void onLoadMore(int i, int i2, int i3) {
        ActionNotificationFragment actionNotificationFragment = this.fragment;
        // isLoading is set to true and the offset is advanced before the network check; both are
        // restored when no request is sent.
        actionNotificationFragment.isLoading = true;
        // Example: with currentPage 20 and pageSize 10 the request sends "30" and "10"; offline,
        // currentPage returns to 20.
        actionNotificationFragment.currentPage += actionNotificationFragment.pageSize;
        ((ProgressWheel) actionNotificationFragment.getRoot().findViewById(R.id.progresswheel)).setVisibility(View.VISIBLE);
        if (AppUtils.helpers.isNetworkAvailable(this.fragment.getActivity())) {
            this.fragment.getViewModel().loadNotifications(String.valueOf(this.fragment.currentPage), String.valueOf(this.fragment.pageSize));
        } else {
            actionNotificationFragment.isLoading = false;
            actionNotificationFragment.currentPage -= actionNotificationFragment.pageSize;
            // The inherited loading flag is cleared along with the fragment's, so both say no
            // request is in flight.
            loading = false;
            ((ProgressWheel) actionNotificationFragment.getRoot().findViewById(R.id.progresswheel)).setVisibility(View.GONE);
            FragmentActivity activity = this.fragment.getActivity();
            // getActivity() is null once the fragment is detached; the rollback above still
            // happens, only the toast is skipped.
            if (activity != null) {
                String string = this.fragment.getString(R.string.internet_connection);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.internet_connection)");
                FileUtils.showToast(activity, string);
            }
        }
    }
}
