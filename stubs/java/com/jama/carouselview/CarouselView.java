// Stand-in for CarouselView (com.jama.carouselview, not served here): a horizontal row of `size`
// items, each inflated from `resource` and filled by the CarouselViewListener, built by show().
// With auto-play on it moves to the next item every autoPlayDelay ms (back to the first after
// the last) while it is attached to a window.
package com.jama.carouselview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jama.carouselview.enums.OffsetType;

/**
 * This stub reads none of the view's XML attributes, unlike CarouselView, which can take its size,
 * item layout, offset, auto-play and delay from the layout file. Here only the setters count, and
 * the auto-play delay keeps its starting value because the stub has no setter for it.
 */
public class CarouselView extends FrameLayout {
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private int size;
    private int resource;
    private boolean autoPlay;
    private int autoPlayDelay = 2500;
    private OffsetType carouselOffset = OffsetType.CENTER;
    private CarouselViewListener carouselViewListener;
    private PagerSnapHelper snapHelper;
    private int currentItem;

    private final Runnable autoPlayStep = new Runnable() {
        @Override
        public void run() {
            if (size > 0) {
                currentItem = (currentItem + 1) % size;
                scrollToItem(currentItem);
            }
            handler.postDelayed(this, autoPlayDelay);
        }
    };

    public CarouselView(Context context) {
        this(context, null);
    }

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setSize(int size) {
        this.size = size;
    }

    /** The layout each item is inflated from. */
    public void setResource(int resource) {
        this.resource = resource;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setCarouselOffset(OffsetType offsetType) {
        carouselOffset = offsetType;
    }

    public void setCarouselViewListener(CarouselViewListener listener) {
        carouselViewListener = listener;
    }

    /** Builds the items and starts auto-play if it is on. */
    public void show() {
        if (carouselOffset == OffsetType.CENTER && snapHelper == null) {
            snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);
        } else if (carouselOffset == OffsetType.START && snapHelper != null) {
            snapHelper.attachToRecyclerView(null);
            snapHelper = null;
        }
        recyclerView.setAdapter(new ItemAdapter());
        currentItem = 0;
        stopAutoPlay();
        if (autoPlay && isAttachedToWindow()) {
            startAutoPlay();
        }
    }

    private void scrollToItem(int position) {
        if (carouselOffset == OffsetType.START) {
            layoutManager.scrollToPositionWithOffset(position, 0);
        } else {
            recyclerView.smoothScrollToPosition(position);
        }
    }

    private void startAutoPlay() {
        handler.postDelayed(autoPlayStep, autoPlayDelay);
    }

    private void stopAutoPlay() {
        handler.removeCallbacks(autoPlayStep);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay && recyclerView.getAdapter() != null) {
            stopAutoPlay();
            startAutoPlay();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (carouselViewListener != null) {
                carouselViewListener.onBindView(holder.itemView, position);
            }
        }

        @Override
        public int getItemCount() {
            return size;
        }
    }
}
