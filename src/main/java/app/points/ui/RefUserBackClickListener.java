package app.points.ui;

import android.view.View;

import com.shop.ini.my_points.RefUserActivity;

public final class RefUserBackClickListener implements View.OnClickListener {
    public final RefUserActivity activity;

    public RefUserBackClickListener(RefUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // Routed through the dispatcher, so registered back callbacks get the first chance.
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

}
