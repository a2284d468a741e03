/*
 * Handles a click by calling onBackPressed on the points scoring screen, the same method a back
 * press reaches.
 */
package app.points.ui;

import android.view.View;

import com.shop.ini.my_points.MyPointScroingActivity;

public final class MyPointsBackClickListener implements View.OnClickListener {
    public final MyPointScroingActivity activity;

    public MyPointsBackClickListener(MyPointScroingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.onBackPressed();
    }

}
