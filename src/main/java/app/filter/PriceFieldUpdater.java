/*
 * PriceTextSink for the filter fragment. Given the matching product count as text, it disables and
 * dims the apply control when the count is "0" and enables it otherwise. It then stores the count
 * and shows it.
 */
package app.filter;

import android.widget.TextView;

import com.shop.ini.filter.FilterNewFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PriceFieldUpdater implements PriceTextSink {

    public PriceFieldUpdater(FilterNewFragment filterNewFragment) {
        super();
        this.fragment = filterNewFragment;
    }

    @Override // app.filter.PriceTextSink
    public final void updatePriceText(String totalCount) {
        FilterNewFragment this_ = fragment;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        // This is an exact string match: "0" disables, while "00" or an empty string count as
        // non-zero and enable.
        if (Intrinsics.areEqual(totalCount, "0")) {
            TextView applyFiltersView = this_.applyFiltersView;
            Intrinsics.checkNotNull(applyFiltersView);
            // Clickable, enabled and focusable are all turned off, so the control ignores both
            // taps and keyboard focus.
            applyFiltersView.setClickable(false);
            TextView applyFiltersView2 = this_.applyFiltersView;
            Intrinsics.checkNotNull(applyFiltersView2);
            applyFiltersView2.setEnabled(false);
            TextView applyFiltersView3 = this_.applyFiltersView;
            Intrinsics.checkNotNull(applyFiltersView3);
            applyFiltersView3.setFocusable(false);
            TextView applyFiltersView4 = this_.applyFiltersView;
            Intrinsics.checkNotNull(applyFiltersView4);
            // Half alpha marks the disabled state; 1f below restores full opacity.
            applyFiltersView4.setAlpha(0.5f);
        } else {
            TextView applyFiltersView5 = this_.applyFiltersView;
            Intrinsics.checkNotNull(applyFiltersView5);
            applyFiltersView5.setClickable(true);
            TextView applyFiltersView6 = this_.applyFiltersView;
            Intrinsics.checkNotNull(applyFiltersView6);
            applyFiltersView6.setEnabled(true);
            TextView applyFiltersView7 = this_.applyFiltersView;
            Intrinsics.checkNotNull(applyFiltersView7);
            applyFiltersView7.setFocusable(true);
            TextView applyFiltersView8 = this_.applyFiltersView;
            Intrinsics.checkNotNull(applyFiltersView8);
            applyFiltersView8.setAlpha(1f);
        }
        // The count is saved after the button state is set, and each call overwrites the previous
        // value.
        this_.totalCount = totalCount;
        TextView textView = this_.productCountView;
        Intrinsics.checkNotNull(textView);
        // The count is shown exactly as given, with no formatting.
        textView.setText(totalCount);
    }

    public final FilterNewFragment fragment;
}
