/*
 * A ViewPager whose swiping can be turned off and whose height can wrap its tallest page. Both
 * touch methods read the flag that setPagingEnabled stores; while it is false, the pager neither
 * intercepts nor handles touches, but children still get them. When the height is not exact,
 * onMeasure measures each child with no height limit and fixes the pager's height to the largest.
 */
package com.shop.ini.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

public final class CustomViewPager extends ViewPager {
    /**
     * The flag is boxed and starts TRUE. If it were null, the checks in the touch methods would
     * throw.
     */
    public Boolean pagingEnabled = Boolean.TRUE;

    public CustomViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNull(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        Boolean bool = this.pagingEnabled;
        Intrinsics.checkNotNull(bool);
        // With paging off, the && skips super, so the pager never takes the gesture from its
        // children.
        return bool.booleanValue() && super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MIN_VALUE is the AT_MOST mode and 0 is UNSPECIFIED. An EXACTLY height skips the
        // wrapping and is used as given.
        if (View.MeasureSpec.getMode(heightMeasureSpec) == Integer.MIN_VALUE || View.MeasureSpec.getMode(heightMeasureSpec) == 0) {
            // The first super pass lets the pager add its page views, so the loop below can count
            // and measure them.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int childCount = getChildCount();
            int maxHeight = 0;
            for (int i = 0; i < childCount; i++) {
                View childAt = getChildAt(i);
                Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(i)");
                // Each child gets the parent's width spec and an UNSPECIFIED height, so it reports
                // its natural height.
                childAt.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, 0));
                int measuredHeight = childAt.getMeasuredHeight();
                if (measuredHeight > maxHeight) {
                    maxHeight = measuredHeight;
                }
            }
            // 1073741824 is the EXACTLY mode. For example, pages of 200 and 350 px give an exact
            // 350 px; with no children the height is 0.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, 1073741824);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        Boolean bool = this.pagingEnabled;
        Intrinsics.checkNotNull(bool);
        return bool.booleanValue() && super.onTouchEvent(motionEvent);
    }

    public final void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = Boolean.valueOf(enabled);
    }
}
