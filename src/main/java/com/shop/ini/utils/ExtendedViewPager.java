/*
 * A ViewPager that lets a TouchImageView keep horizontal drags. The pager changes pages only once
 * that image cannot scroll further in the drag's direction; other views use ViewPager's normal
 * check.
 */
package com.shop.ini.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ExtendedViewPager extends ViewPager {
    public ExtendedViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean canScroll(View view, boolean checkV, int dx, int x, int y) {
        if (view instanceof TouchImageView) {
            TouchImageView touchImageView = (TouchImageView) view;
            // dx is the drag delta, so it is negated into a scroll direction. A positive dx asks
            // whether the image can still scroll left.
            return touchImageView.canScrollHorizontally(-dx);
        }
        return super.canScroll(view, checkV, dx, x, y);
    }
}
