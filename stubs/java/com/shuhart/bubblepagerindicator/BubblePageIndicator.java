// Stand-in for BubblePageIndicator (com.shuhart.bubblepagerindicator, not served here): one dot
// per page of the ViewPager it is given, the current page's dot filled and larger; it follows
// page changes and adapter changes.
package com.shuhart.bubblepagerindicator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * This stub reads no bpi_ XML attributes, unlike BubblePageIndicator, whose colours, radius and
 * spacing can be set in the layout; here they are fixed in the constructor.
 */
public class BubblePageIndicator extends View {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;

    private ViewPager viewPager;
    private PagerAdapter adapter;
    private int currentPage;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            currentPage = position;
            invalidate();
        }
    };

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
            invalidate();
        }
    };

    private final ViewPager.OnAdapterChangeListener adapterListener = (pager, oldAdapter, newAdapter) -> attachAdapter(newAdapter);

    public BubblePageIndicator(Context context) {
        this(context, null);
    }

    public BubblePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        gap = radius * 2;
        fillPaint.setColor(Color.DKGRAY);
        pagePaint.setColor(Color.LTGRAY);
    }

    public void setViewPager(ViewPager view) {
        if (viewPager == view) {
            return;
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
            viewPager.removeOnAdapterChangeListener(adapterListener);
        }
        viewPager = view;
        if (view == null) {
            attachAdapter(null);
            return;
        }
        view.addOnPageChangeListener(pageListener);
        view.addOnAdapterChangeListener(adapterListener);
        attachAdapter(view.getAdapter());
        currentPage = view.getCurrentItem();
        invalidate();
    }

    private void attachAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        requestLayout();
        invalidate();
    }

    private int pageCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * radius * 2 + Math.max(0, count - 1) * gap + radius);
        int height = (int) (getPaddingTop() + getPaddingBottom() + radius * 3);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count == 0) {
            return;
        }
        float total = count * radius * 2 + (count - 1) * gap;
        float x = (getWidth() - total) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            if (i == currentPage) {
                canvas.drawCircle(x, y, radius * 1.4f, fillPaint);
            } else {
                canvas.drawCircle(x, y, radius, pagePaint);
            }
            x += radius * 2 + gap;
        }
    }
}
