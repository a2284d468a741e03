/*
 * Scrolls the seller step-one fragment's partition view all the way to its right end when run.
 */
package app.ui.listeners;

import android.view.View;

import com.shop.ini.fragments.SellerRegStepOneFragment;

public final class ScrollPartitionRunnable implements Runnable {
    public final SellerRegStepOneFragment fragment;

    public ScrollPartitionRunnable(SellerRegStepOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // fullScroll with FOCUS_RIGHT jumps to the far right edge rather than moving by one page.
        fragment.getScrollPartition().fullScroll(View.FOCUS_RIGHT);
    }
}
