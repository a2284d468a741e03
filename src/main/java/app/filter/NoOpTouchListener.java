/*
 * Shared stateless touch listener whose true result marks every touch as handled, so the view's
 * own touch handling, clicks included, never runs.
 */
package app.filter;

import android.view.MotionEvent;
import android.view.View;

import com.shop.ini.filter.FilterNewFragment;


public final class NoOpTouchListener implements View.OnTouchListener {

    public static final NoOpTouchListener INSTANCE = new NoOpTouchListener();

    // Consumes every touch event
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
