package app.landing;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.shop.ini.landing.LandingActivity;

/**
 * Holds the landing activity for bottom-navigation item selection.
 */
public final class LandingNavSelectListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final LandingActivity activity;
    public LandingNavSelectListener(LandingActivity activity) {
        this.activity = activity;
    }
}
