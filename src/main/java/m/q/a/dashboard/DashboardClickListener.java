package m.q.a.dashboard;

import android.view.View;

import com.shop.ini.dashboard.DashboardActivity;

import java.util.Objects;

import m.f.o0.s_2;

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
        // Throws NullPointerException when presenter is null, before any other check runs.
        Objects.requireNonNull(activity.presenter);
        // Nothing happens unless b() returns a non-null value.
        if (m.f.a.b() != null) {
            Objects.requireNonNull(activity.presenter);
            s_2.a().d();
        }
    }
}
