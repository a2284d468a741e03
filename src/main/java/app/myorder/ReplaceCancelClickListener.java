/*
 * Finishes the activity that hosts the given ReplaceItemFragment when the view this listener is
 * attached to is clicked.
 */
package app.myorder;

import android.app.Activity;
import android.view.View;

import com.shop.ini.myorder.ReplaceItemFragment;

public final class ReplaceCancelClickListener implements View.OnClickListener {
    public final ReplaceItemFragment fragment;

    public ReplaceCancelClickListener(ReplaceItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Activity activity = fragment.getActivity();
        // getActivity() returns null once the fragment is detached, so a late click does nothing.
        if (activity != null) {
            activity.finish();
        }
    }
}
