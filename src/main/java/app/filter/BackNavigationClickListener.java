/*
 * Click handler for the filter fragment's back control: it pops the top entry off the host
 * activity's support fragment back stack.
 */
package app.filter;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.shop.ini.filter.FilterNewFragment;

import kotlin.jvm.internal.Intrinsics;

public final class BackNavigationClickListener implements View.OnClickListener {

    public BackNavigationClickListener(FilterNewFragment filterNewFragment) {
        super();
        this.fragment = filterNewFragment;
    }

    @Override
    public final void onClick(View view) {
        FilterNewFragment this_ = fragment;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        FragmentActivity hostActivity = this_.getActivity();
        // A detached fragment has no activity, so the click then does nothing.
        if (hostActivity != null) {
            FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
            if (fragmentManager != null) {
                // popBackStack only schedules the pop, which runs asynchronously after this call
                // returns.
                fragmentManager.popBackStack();
            }
        }
    }

    public final FilterNewFragment fragment;
}
