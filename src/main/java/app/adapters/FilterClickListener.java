package app.adapters;

import android.view.View;

import com.shop.ini.filter.FilterActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the filter value adapter whose context is checked against FilterActivity on click.
 */
public final class FilterClickListener implements View.OnClickListener {
    public final FilterValueAdapter owner;

    public FilterClickListener(FilterValueAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        FilterValueAdapter owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        if (owner.context instanceof FilterActivity) {
        }
    }
}
