package app.landing;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import android.view.MenuItem;

import com.shop.ini.landing.LandingActivity;

/**
 * Holds the landing activity for bottom-navigation item selection.
 */
public final class LandingNavSelectListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final LandingActivity activity;
    public LandingNavSelectListener(LandingActivity activity) {
        this.activity = activity;
    }

    /** Shows the tab of the tapped item; an item that is no tab is not selected. */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The cart tab opens the cart screen over the main screen.
        if (item.getItemId() == com.shop.ini.R.id.menu_cart) {
            activity.openCart();
        }
        return activity.showTab(item.getItemId());
    }
}
