package app.landing;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.shop.ini.landing.LandingActivity;

/**
 * Holds the landing activity for bottom-navigation item reselection.
 */
public final class LandingNavReselectListener implements BottomNavigationView.OnNavigationItemReselectedListener {
    public final LandingActivity activity;
    public LandingNavReselectListener(LandingActivity activity) {
        this.activity = activity;
    }
}
