/*
 * Takes a product count as text, saves it in the fragment's totalCount, displays it in
 * productCountView and sets whether the apply view can be used.
 */
package app.filter;

import android.widget.TextView;

import com.shop.ini.filter.FilterNewFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PriceLabelUpdaterC implements PriceTextSink {
    /**
     * The fragment's applyFiltersView and productCountView must be set before an update, because
     * each read is null-checked and a null throws.
     */
    public final FilterNewFragment fragment;

    @Override
    public final void updatePriceText(String count) {

        FilterNewFragment fragment = this.fragment;

        // A count of "0" means nothing matches, so the apply view is disabled and dimmed.
        if (Intrinsics.areEqual(count, "0")) {

            TextView clickableView = fragment.applyFiltersView;
            Intrinsics.checkNotNull(clickableView);
            // Clickable, enabled and focusable are all switched off, so neither a touch nor
            // keyboard focus can activate the view.
            clickableView.setClickable(false);
            TextView enabledView = fragment.applyFiltersView;
            Intrinsics.checkNotNull(enabledView);
            enabledView.setEnabled(false);
            TextView focusableView = fragment.applyFiltersView;
            Intrinsics.checkNotNull(focusableView);
            focusableView.setFocusable(false);
            TextView dimmedView = fragment.applyFiltersView;
            Intrinsics.checkNotNull(dimmedView);
            dimmedView.setAlpha(0.5f);
        } else {
            TextView clickableView = fragment.applyFiltersView;
            Intrinsics.checkNotNull(clickableView);
            clickableView.setClickable(true);
            TextView enabledView = fragment.applyFiltersView;
            Intrinsics.checkNotNull(enabledView);
            enabledView.setEnabled(true);
            TextView focusableView = fragment.applyFiltersView;
            Intrinsics.checkNotNull(focusableView);
            focusableView.setFocusable(true);
            TextView dimmedView = fragment.applyFiltersView;
            Intrinsics.checkNotNull(dimmedView);
            dimmedView.setAlpha(1.0f);
        }
        // totalCount is assigned before the text is set, so it keeps the value even if
        // productCountView is null and the check throws.
        fragment.totalCount = count;
        TextView countView = fragment.productCountView;
        Intrinsics.checkNotNull(countView);
        countView.setText(count);
    }

    public PriceLabelUpdaterC(FilterNewFragment fragment) {
        this.fragment = fragment;
    }
}
