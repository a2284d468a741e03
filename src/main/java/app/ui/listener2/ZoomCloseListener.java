package app.ui.listener2;

import android.view.View;

import com.shop.ini.zoom_view.ZoomActivity;

import r.s.c.j_2;

/**
 * Closes the zoom screen on click by finishing the activity this listener was built with.
 */
public final class ZoomCloseListener implements View.OnClickListener {
    public final ZoomActivity activity;

    public ZoomCloseListener(ZoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ZoomActivity this$0 = this.activity;
        int i = ZoomActivity.DEFAULT_INDEX;
        j_2.f(this$0, "this$0");
        this$0.finish();
    }
}
