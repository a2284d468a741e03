/*
 * Signs the current Facebook user out when the dashboard view is clicked, after checking that the
 * dashboard presenter is set.
 */
package m.q.a.dashboard;

import android.view.View;

import com.shop.ini.dashboard.DashboardActivity;

import java.util.Objects;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;

/**
 * Click listener for dashboard activity.
 */
public final class DashboardClickListener implements View.OnClickListener {
    
    public final DashboardActivity activity;
    
    public DashboardClickListener(DashboardActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        DashboardActivity activity = this.activity;
        // A null presenter throws a NullPointerException here, even when no Facebook user is
        // signed in.
        Objects.requireNonNull(activity.presenter);
        // Nothing happens unless a Facebook user is signed in.
        if (AccessToken.getCurrentAccessToken() != null) {
            Objects.requireNonNull(activity.presenter);
            // The SDK's log out clears the current access token, so a later click with no
            // signed-in user skips this branch.
            LoginManager.getInstance().logOut();
        }
    }
}
