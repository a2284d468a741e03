/*
 * Toggles the fragment's footer between two button groups as the replace box changes. Checked
 * shows double_btn and hides agree_button, and unchecked does the reverse, so exactly one group is
 * visible after each change.
 */
package app.myorder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.shop.ini.R;
import com.shop.ini.myorder.ReplaceItemFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows specified button/s while checking and unchecking product check box
 */
public final class ReplaceCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final ReplaceItemFragment fragment;

    public ReplaceCheckChangeListener(ReplaceItemFragment replaceItemFragment) {
        this.fragment = replaceItemFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ReplaceItemFragment fragment = this.fragment;
        ReplaceItemFragment.Companion companion = ReplaceItemFragment.Companion;
        // Throws if the listener was built with a null fragment.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // State is read from the replace_check view itself, not from the isChecked argument, so
        // the result is the same whichever button the listener is attached to.
        if (((CheckBox) fragment.getRootView().findViewById(R.id.replace_check)).isChecked()) {
            LinearLayout agreeButton = (LinearLayout) fragment.getRootView().findViewById(R.id.agree_button);
            agreeButton.setVisibility(View.GONE);
            // double_btn is looked up through the fragment's view cache, while agree_button is
            // looked up through its root view.
            LinearLayout doubleButton = (LinearLayout) fragment._$_findCachedViewById(R.id.double_btn);
            doubleButton.setVisibility(View.VISIBLE);
            return;
        }
        LinearLayout agreeButton = (LinearLayout) fragment.getRootView().findViewById(R.id.agree_button);
        agreeButton.setVisibility(View.VISIBLE);
        LinearLayout doubleButton = (LinearLayout) fragment._$_findCachedViewById(R.id.double_btn);
        doubleButton.setVisibility(View.GONE);
    }
}
