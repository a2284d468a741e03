/*
 * Click handler that expands or collapses the filter activity's checkbox panel and sets the arrow
 * icon to match: down when collapsed, up when expanded.
 */
package app.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.shop.ini.R;
import com.shop.ini.filter.FilterActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ExpandArrowClickListener implements View.OnClickListener {

    public ExpandArrowClickListener(FilterActivity filterActivity) {
        super();
        this.activity = filterActivity;
    }

    @Override
    public final void onClick(View view) {
        FilterActivity this_ = activity;
        KProperty<Object>[] kPropertyArr = FilterActivity.propertyDelegates;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        // getCachedView must find the panel; a null result fails this check and the click throws.
        View llcheckbox = (LinearLayout) this_.getCachedView(R.id.llcheckbox);
        Intrinsics.checkNotNullExpressionValue(llcheckbox, "llcheckbox");
        // Only VISIBLE counts as expanded, so a panel that is INVISIBLE or GONE gets opened.
        boolean checked = llcheckbox.getVisibility() == View.VISIBLE;
        LinearLayout llcheckbox2 = (LinearLayout) this_.getCachedView(R.id.llcheckbox);
        if (checked) {
            // GONE rather than INVISIBLE, so the collapsed panel gives up its layout space.
            llcheckbox2.setVisibility(View.GONE);
            ((ImageView) this_.getCachedView(R.id.ivArrow)).setImageResource(R.drawable.arrow_down);
        } else {
            llcheckbox2.setVisibility(View.VISIBLE);
            ((ImageView) this_.getCachedView(R.id.ivArrow)).setImageResource(R.drawable.arrow_up);
        }
    }

    public final FilterActivity activity;
}
