/*
 * Treats a click as a back press on the product screen by going through the
 * OnBackPressedDispatcher, so registered back callbacks run before the default finish.
 */
package app.points.ui;

import android.view.View;

import com.shop.ini.my_points.PointProductActivity;

public final class PointProductBackClickListener implements View.OnClickListener {
    public final PointProductActivity activity;

    public PointProductBackClickListener(PointProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

}
