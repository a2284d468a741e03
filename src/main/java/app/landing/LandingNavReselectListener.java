package app.landing;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import android.view.MenuItem;

import com.shop.ini.R;
import com.shop.ini.landing.LandingActivity;

/**
 * Holds the landing activity for bottom-navigation item reselection.
 */
public final class LandingNavReselectListener implements BottomNavigationView.OnNavigationItemReselectedListener {
    public final LandingActivity activity;
    public LandingNavReselectListener(LandingActivity activity) {
        this.activity = activity;
    }

    /**
     * The tab already shown stays as it is. The start's tab is selected by default, so selecting
     * it first comes here: with no tab shown yet, it is shown now.
     */
    @Override
    public void onNavigationItemReselected(MenuItem item) {
        if (activity.getSupportFragmentManager().findFragmentById(R.id.landing_container) == null) {
            activity.showTab(item.getItemId());
        }
    }
}
