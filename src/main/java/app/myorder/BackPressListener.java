/*
 * Sends a view click through the order screen's back-press dispatcher, so registered back
 * callbacks run as for the system back key.
 */
package app.myorder;

import android.view.View;

import com.shop.ini.myorder.MyOrderActivity;

public final class BackPressListener implements View.OnClickListener {
    public final MyOrderActivity activity;

    public BackPressListener(MyOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
