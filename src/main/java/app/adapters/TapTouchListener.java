/*
 * Consumes move events and horizontal drags while letting plain taps through. A down event stores
 * the X position, and the up event is judged against it.
 */
package app.adapters;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class TapTouchListener implements View.OnTouchListener {

    public float downX;

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent event) {
        Intrinsics.checkNotNullParameter(view, "v");
        Intrinsics.checkNotNullParameter(event, "event");
        // Action 0 is ACTION_DOWN, 2 is ACTION_MOVE and 1 is ACTION_UP.
        if (event.getAction() == 0) {
            this.downX = event.getX();
            return false;
        }
        if (event.getAction() == 2) {
            return true;
        }
        if (event.getAction() != 1) {
            return false;
        }
        // Consume the release when the finger moved 10 px or more horizontally
        float upX = event.getX();
        // Absolute horizontal distance. Down at 100 and up at 105 gives 5, so the tap passes; up
        // at 112 gives 12, which is consumed.
        float deltaX = upX < this.downX ? this.downX - upX : upX > this.downX ? upX - this.downX : 0.0f;
        return !(deltaX < 10.0f);
    }
}
