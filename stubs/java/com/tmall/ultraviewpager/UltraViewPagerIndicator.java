// Stand-in for UltraViewPager (com.tmall.ultraviewpager; the served AAR is pre-AndroidX): the page
// dots drawn over the pager, one per page of the app's adapter, the current one in the focus
// colour, placed by the gravity and laid out by the orientation.
package com.tmall.ultraviewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class UltraViewPagerIndicator extends View implements IUltraIndicatorBuilder {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final UltraViewPager pager;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            invalidate();
        }
    };

    private int focusColor = Color.WHITE;
    private int normalColor = Color.GRAY;
    private int radius;
    private UltraViewPager.Orientation orientation = UltraViewPager.Orientation.HORIZONTAL;
    private int gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

    UltraViewPagerIndicator(Context context, UltraViewPager pager) {
        super(context);
        this.pager = pager;
        radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        pager.getViewPager().addOnPageChangeListener(pageListener);
    }

    void detach() {
        pager.getViewPager().removeOnPageChangeListener(pageListener);
    }

    @Override
    public IUltraIndicatorBuilder setFocusColor(int focusColor) {
        this.focusColor = focusColor;
        invalidate();
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        invalidate();
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setRadius(int radius) {
        this.radius = radius;
        invalidate();
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setOrientation(UltraViewPager.Orientation orientation) {
        this.orientation = orientation;
        invalidate();
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public void build() {
        pager.showIndicator(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pager.getPageCount();
        if (count <= 0 || radius <= 0) {
            return;
        }
        int current = pager.getCurrentPage();
        float step = radius * 4f;
        boolean horizontal = orientation == UltraViewPager.Orientation.HORIZONTAL;
        float length = radius * 2f + step * (count - 1);
        float along = horizontal ? getWidth() : getHeight();
        float across = horizontal ? getHeight() : getWidth();
        int alongGravity = horizontal ? gravity & Gravity.HORIZONTAL_GRAVITY_MASK : gravity & Gravity.VERTICAL_GRAVITY_MASK;
        int acrossGravity = horizontal ? gravity & Gravity.VERTICAL_GRAVITY_MASK : gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        float start;
        if (alongGravity == Gravity.LEFT || alongGravity == Gravity.TOP) {
            start = radius * 2f;
        } else if (alongGravity == Gravity.RIGHT || alongGravity == Gravity.BOTTOM) {
            start = along - length - radius * 2f;
        } else {
            start = (along - length) / 2f;
        }
        float offset;
        if (acrossGravity == Gravity.LEFT || acrossGravity == Gravity.TOP) {
            offset = radius * 2f;
        } else if (acrossGravity == Gravity.RIGHT || acrossGravity == Gravity.BOTTOM) {
            offset = across - radius * 2f;
        } else {
            offset = across / 2f;
        }
        for (int i = 0; i < count; i++) {
            float center = start + radius + step * i;
            paint.setColor(i == current ? focusColor : normalColor);
            if (horizontal) {
                canvas.drawCircle(center, offset, radius, paint);
            } else {
                canvas.drawCircle(offset, center, radius, paint);
            }
        }
    }
}
