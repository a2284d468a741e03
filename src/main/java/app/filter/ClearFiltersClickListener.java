/*
 * Click handler that resets the filter activity: it empties all selection collections, drops
 * filterModel and rebuilds the filter list from the cleared state.
 */
package app.filter;

import android.view.View;

import com.shop.ini.filter.FilterActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ClearFiltersClickListener implements View.OnClickListener {

    public ClearFiltersClickListener(FilterActivity filterActivity) {
        super();
        this.activity = filterActivity;
    }

    @Override
    public final void onClick(View view) {
        FilterActivity this_ = activity;
        KProperty<Object>[] kPropertyArr = FilterActivity.propertyDelegates;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        this_.selectedValues.clear();
        this_.selectedItems.clear();
        this_.selectedFilters.clear();
        // -1 is the value NewUsedClickListener stores when both new and used are checked, which
        // sets no condition.
        this_.selectedIndex = -1;
        this_.filterModel = null;
        this_.setupFilterList();
    }

    public final FilterActivity activity;
}
