/*
 * Shows a single-choice appearance dialog with light and dark entries, preselecting the fragment's
 * themeIndex and passing the choice to ThemeChoiceListener.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.fragments.ProfileFragment;

public final class ThemeDialogClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public ThemeDialogClickListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.getContext(), R.style.CustomDialogTheme);
        builder.setTitle(this.fragment.requireContext().getString(R.string.appearance));
        // The array order fixes the indices, 0 for light mode and 1 for dark mode, so themeIndex
        // must use the same numbering; -1 leaves nothing checked.
        builder.setSingleChoiceItems((CharSequence[]) new String[]{this.fragment.getString(R.string.lightmode), this.fragment.getString(R.string.darkmode)}, this.fragment.themeIndex, new ThemeChoiceListener(this.fragment));
        builder.show();
    }
}
