/*
 * Click handler that closes the zoom screen by calling finish() on its activity directly, without
 * going through the back-press dispatcher.
 */
package app.ui.listener2;

import android.view.View;

import com.shop.ini.zoom_view.ZoomActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ZoomCloseListener implements View.OnClickListener {
    public final ZoomActivity activity;

    public ZoomCloseListener(ZoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ZoomActivity this$0 = this.activity;
        int i = ZoomActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }
}
