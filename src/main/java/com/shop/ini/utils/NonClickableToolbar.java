/*
 * A Toolbar whose own onTouchEvent always returns false, so touches on its empty area are not
 * consumed and stay available to its parent. Child views such as the navigation button still
 * handle their own touches.
 */
package com.shop.ini.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.Toolbar;

import kotlin.jvm.internal.Intrinsics;

public final class NonClickableToolbar extends Toolbar {
    public NonClickableToolbar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNull(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "ev");
        return false;
    }
}
