package app.ui.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.fragments.ProfileFragment;

import app.util.AppUtils;

import kotlin.jvm.internal.Ref;

/**
 * Profile language row: a single-choice dialog of Arabic and English, preselecting the current
 * locale. LanguageChoiceListener applies the choice and dismisses the dialog kept in
 * fragment.dialog.
 */
public final class LanguageDialogClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public LanguageDialogClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // Options stay in the order LanguageChoiceListener maps: index 0 to "ar", index 1 to "en".
        Ref.IntRef checkedItem = new Ref.IntRef();
        checkedItem.element = AppUtils.helpers.isArabicLocale(fragment.requireContext()) ? 0 : 1;
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext(), R.style.CustomDialogTheme);
        builder.setTitle(fragment.getString(R.string.lang_options));
        builder.setSingleChoiceItems(new String[]{fragment.getString(R.string.lang_choice_2),
                fragment.getString(R.string.lang_choice_1)}, checkedItem.element,
                new LanguageChoiceListener(checkedItem, fragment));
        fragment.dialog = builder.create();
        fragment.dialog.show();
    }
}
