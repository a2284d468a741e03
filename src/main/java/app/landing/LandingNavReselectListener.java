package app.landing;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import android.view.MenuItem;

import com.shop.ini.landing.LandingActivity;

/**
 * Holds the landing activity for bottom-navigation item reselection.
 */
public final class LandingNavReselectListener implements BottomNavigationView.OnNavigationItemReselectedListener {
    public final LandingActivity activity;
    public LandingNavReselectListener(LandingActivity activity) {
        this.activity = activity;
    }

    /** The tab already shown stays as it is. */
    @Override
    public void onNavigationItemReselected(MenuItem item) {
    }
}
