/*
 * Drives a ViewPager from touches on this view: horizontal drags past the paging touch slop become
 * fake drags, and taps left or right of a central band page backwards or forwards. Subclasses
 * supply the page count; callers must set viewPager and keep currentPosition in step with the
 * pager. Drag state and the tracked pointer carry across events until the gesture ends.
 */
package ui.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

public abstract class PagerTouchView extends View {

    public int touchSlop;
    public boolean isBeingDragged;
    public int currentPosition;
    public float lastMotionX = -1;
    public int activePointerId = -1;

    public ViewPager viewPager;

    public abstract int getCount();

    public PagerTouchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledPagingTouchSlop();
    }

    public PagerTouchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When the base View handles the event, as it does when the view is clickable, no paging
        // happens.
        if (super.onTouchEvent(ev)) return true;
        if (viewPager == null || getCount() == 0) return false;
        final int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = ev.getPointerId(0);
                lastMotionX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                final float x = ev.getX(ev.findPointerIndex(activePointerId));
                final float deltaX = x - lastMotionX;
                final float xDiff = Math.abs(deltaX);
                // Before dragging starts, lastMotionX stays at the down position, so the slop test
                // measures total travel from the down point.
                if (!isBeingDragged && xDiff > touchSlop) {
                    isBeingDragged = true;
                }
                if (isBeingDragged) {
                    // Once dragging, lastMotionX advances on each move, so fakeDragBy receives
                    // step distances rather than totals.
                    lastMotionX = x;
                    if (!viewPager.isFakeDragging()) {
                        // If the pager refuses a fake drag, this move is dropped but still
                        // consumed.
                        if (!viewPager.beginFakeDrag()) {
                            return true;
                        }
                    }
                    viewPager.fakeDragBy(deltaX);

                }
                return true;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // A tap left or right of the centre pages backwards or forwards
                if (!isBeingDragged) {
                    final int count = getCount();
                    final int width = getWidth();
                    // With width 600, leftThird is 100 and middleThird 300: taps under x=200 go
                    // back, taps over x=400 go forward, and taps between them do nothing.
                    float leftThird = width / 6f;
                    float middleThird = width / 2f;

                    if (currentPosition > 0 && ev.getX() < middleThird - leftThird) {
                        if (action != MotionEvent.ACTION_CANCEL) {
                            viewPager.setCurrentItem(currentPosition - 1);
                        }
                        return true;
                    } else if (currentPosition < count - 1 && ev.getX() > middleThird + leftThird) {
                        if (action != MotionEvent.ACTION_CANCEL) {
                            viewPager.setCurrentItem(currentPosition + 1);
                        }
                        return true;
                    }
                }
                isBeingDragged = false;
                activePointerId = -1;
                if (viewPager.isFakeDragging()) viewPager.endFakeDrag();

                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A new finger becomes the active pointer and the reference x for later moves.
                final int index = ev.getActionIndex();
                lastMotionX = ev.getX(index);
                activePointerId = ev.getPointerId(index);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                final int pointerIndex = ev.getActionIndex();
                final int pointerId = ev.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // If the active finger lifts, tracking switches to whichever of pointer index
                    // 0 or 1 is not lifting, and lastMotionX is re-read so the next move does not
                    // jump.
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newPointerIndex);
                }
                lastMotionX = ev.getX(ev.findPointerIndex(activePointerId));
                break;
        }
        return true;
    }
}
