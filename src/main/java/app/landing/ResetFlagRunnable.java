/*
 * Clears the activity's exitPressed flag when run; whoever schedules this runnable decides when
 * the flag lapses.
 */
package app.landing;

import com.shop.ini.landing.LandingActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ResetFlagRunnable implements Runnable {
    public final LandingActivity activity;
    public ResetFlagRunnable(LandingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        LandingActivity this$0 = activity;
        KProperty<Object>[] kPropertyArr = LandingActivity.$$delegatedProperties;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The field is written directly, with no other side effect.
        this$0.exitPressed = false;
    }
}
