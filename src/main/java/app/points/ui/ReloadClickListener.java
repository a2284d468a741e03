/*
 * Reloads the product screen by finishing it and starting it again with its own intent, so extras
 * such as the coming-from tag are kept.
 */
package app.points.ui;

import android.view.View;

import com.shop.ini.my_points.PointProductActivity;

public final class ReloadClickListener implements View.OnClickListener {
    public final PointProductActivity activity;

    public ReloadClickListener(PointProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.finish();
        // Passing 0, 0 turns off the close and open animations, so the restart looks like an
        // in-place refresh.
        activity.overridePendingTransition(0, 0);
        activity.startActivity(activity.getIntent());
        activity.overridePendingTransition(0, 0);
    }

}
