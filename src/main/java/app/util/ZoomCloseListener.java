package app.util;

import android.app.Activity;
import android.view.View;

/**
 * The zoom screen's toolbar navigation: closes the screen.
 */
public final class ZoomCloseListener implements View.OnClickListener {
    public final Activity activity;

    public ZoomCloseListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
