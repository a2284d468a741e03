// Stand-in for UltraViewPager (com.tmall.ultraviewpager): the served AAR is built on the
// pre-AndroidX support library and can't load here. An AndroidX ViewPager in a RelativeLayout
// with: an infinite loop (the app's pages repeat both ways), auto-scroll to the next page every
// interval while shown and not touched, page dots (initIndicator, then build) and a margin
// inside each page.
package com.tmall.ultraviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * This stub reads no upv_ XML attributes, unlike UltraViewPager, which can set looping,
 * auto-scroll and similar options from the layout; here only the setters change them.
 */
public class UltraViewPager extends RelativeLayout {
    public enum ScrollMode {
        HORIZONTAL
    }

    public enum Orientation {
        HORIZONTAL, VERTICAL
    }

    /** In a loop the app's pages are repeated this many times, starting in the middle. */
    private static final int LOOP_REPEAT = 400;

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PagerAdapter adapter;
    private LoopAdapter loopAdapter;
    private boolean infiniteLoop;
    private int autoScrollInterval;
    private boolean autoScrollRunning;
    private UltraViewPagerIndicator indicator;
    private final int[] itemMargin = new int[4];
    private boolean itemMarginSet;

    private final Runnable autoScrollStep = new Runnable() {
        @Override
        public void run() {
            autoScrollRunning = false;
            scrollNextPage();
            startAutoScroll();
        }
    };

    public UltraViewPager(Context context) {
        this(context, null);
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * The body is empty, so the argument is ignored and paging stays horizontal, unlike
     * UltraViewPager, which can also page vertically.
     */
    public void setScrollMode(ScrollMode scrollMode) {
        // only horizontal scrolling is used
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(PagerAdapter adapter) {
        if (loopAdapter != null) {
            loopAdapter.release();
        }
        this.adapter = adapter;
        loopAdapter = adapter == null ? null : new LoopAdapter(adapter);
        viewPager.setAdapter(loopAdapter);
        moveToLoopStart();
        if (indicator != null) {
            indicator.invalidate();
        }
    }

    /** The pages repeat both ways (when there are two or more). */
    public void setInfiniteLoop(boolean enableLoop) {
        if (infiniteLoop == enableLoop) {
            return;
        }
        int page = getCurrentPage();
        infiniteLoop = enableLoop;
        if (loopAdapter != null) {
            loopAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(loopStart() + page, false);
        }
    }

    /** Moves to the next page every intervalInMillis while shown; 0 changes nothing. */
    public void setAutoScroll(int intervalInMillis) {
        if (intervalInMillis == 0) {
            return;
        }
        stopAutoScroll();
        autoScrollInterval = intervalInMillis;
        startAutoScroll();
    }

    /** Redraws the pages from the app's adapter. */
    public void refresh() {
        if (loopAdapter != null) {
            loopAdapter.notifyDataSetChanged();
        }
    }

    /** Room kept inside each page, in pixels. */
    public void setItemMargin(int left, int top, int right, int bottom) {
        itemMargin[0] = left;
        itemMargin[1] = top;
        itemMargin[2] = right;
        itemMargin[3] = bottom;
        itemMarginSet = true;
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            viewPager.getChildAt(i).setPadding(left, top, right, bottom);
        }
    }

    /** Starts new page dots; they show once build() is called on what this returns. */
    public IUltraIndicatorBuilder initIndicator() {
        if (indicator != null) {
            removeView(indicator);
            indicator.detach();
        }
        indicator = new UltraViewPagerIndicator(getContext(), this);
        return indicator;
    }

    public IUltraIndicatorBuilder getIndicator() {
        return indicator;
    }

    void showIndicator(UltraViewPagerIndicator built) {
        removeView(built);
        addView(built, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    int getPageCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    int getCurrentPage() {
        int count = getPageCount();
        return count == 0 ? 0 : viewPager.getCurrentItem() % count;
    }

    private boolean looping() {
        return infiniteLoop && getPageCount() > 1;
    }

    private int loopStart() {
        return looping() ? getPageCount() * (LOOP_REPEAT / 2) : 0;
    }

    private void moveToLoopStart() {
        if (loopAdapter != null) {
            viewPager.setCurrentItem(loopStart(), false);
        }
    }

    /** Moves to the next page; after the last one, back to the first. Returns whether it moved on. */
    public boolean scrollNextPage() {
        if (loopAdapter == null || getPageCount() == 0) {
            return false;
        }
        int next = viewPager.getCurrentItem() + 1;
        if (next >= loopAdapter.getCount()) {
            // the end of a plain list, or of the repeated pages: back to the start
            viewPager.setCurrentItem(loopStart(), false);
            return false;
        }
        viewPager.setCurrentItem(next, true);
        return true;
    }

    private void startAutoScroll() {
        if (autoScrollInterval > 0 && !autoScrollRunning && isAttachedToWindow() && getVisibility() == VISIBLE) {
            autoScrollRunning = true;
            handler.postDelayed(autoScrollStep, autoScrollInterval);
        }
    }

    private void stopAutoScroll() {
        handler.removeCallbacks(autoScrollStep);
        autoScrollRunning = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            startAutoScroll();
        } else {
            stopAutoScroll();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopAutoScroll();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startAutoScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Shows the app's adapter, its pages repeated when looping, each with the item margin. */
    private final class LoopAdapter extends PagerAdapter {
        private final PagerAdapter inner;
        private final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
                if (indicator != null) {
                    indicator.invalidate();
                }
            }
        };

        LoopAdapter(PagerAdapter inner) {
            this.inner = inner;
            inner.registerDataSetObserver(observer);
        }

        void release() {
            inner.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            int count = inner.getCount();
            return looping() ? count * LOOP_REPEAT : count;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = inner.instantiateItem(container, position % inner.getCount());
            for (int i = 0; i < container.getChildCount(); i++) {
                View child = container.getChildAt(i);
                if (itemMarginSet && inner.isViewFromObject(child, item)) {
                    child.setPadding(itemMargin[0], itemMargin[1], itemMargin[2], itemMargin[3]);
                }
            }
            return item;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            inner.destroyItem(container, position % inner.getCount(), object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return inner.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public void startUpdate(ViewGroup container) {
            inner.startUpdate(container);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            inner.finishUpdate(container);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            inner.setPrimaryItem(container, position % inner.getCount(), object);
        }

        @Override
        public Parcelable saveState() {
            return inner.saveState();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            inner.restoreState(state, loader);
        }
    }
}
