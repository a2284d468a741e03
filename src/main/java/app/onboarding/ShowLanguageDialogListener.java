/*
 * On click, opens a themed single-choice language dialog preselecting the activity's languageIndex
 * and passes the pick to LanguageChoiceListener.
 */
package app.onboarding;

import android.app.AlertDialog;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.onboarding.OnBoardingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ShowLanguageDialogListener implements View.OnClickListener {
    public final OnBoardingActivity activity;

    public ShowLanguageDialogListener(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        OnBoardingActivity activity = this.activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomDialogTheme);
        Intrinsics.checkNotNull(activity);
        builder.setTitle(activity.getString(R.string.lang_options));
        // Item 0 is lang_choice_2 and item 1 lang_choice_1; LanguageChoiceListener maps 0 to "ar"
        // and 1 to "en", so these strings must keep that order.
        builder.setSingleChoiceItems(new String[]{activity.getString(R.string.lang_choice_2),
                activity.getString(R.string.lang_choice_1)}, activity.languageIndex, new LanguageChoiceListener(activity));
        AlertDialog dialog = builder.create();
        // Tapping outside closes the dialog without making a choice.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
}
