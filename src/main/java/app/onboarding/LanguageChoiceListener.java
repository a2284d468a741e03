/*
 * Handles a pick in the language dialog: index 0 chooses "ar", index 1 "en", storing the index on
 * the activity before asking it to switch language.
 */
package app.onboarding;

import android.content.DialogInterface;

import com.shop.ini.onboarding.OnBoardingActivity;

public final class LanguageChoiceListener implements DialogInterface.OnClickListener {
    public final OnBoardingActivity activity;

    public LanguageChoiceListener(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        OnBoardingActivity activity = this.activity;
        String language;
        if (which != 0) {
            if (which != 1) {
                // Any other index is ignored, leaving language, stored index and dialog unchanged.
                return;
            }
            activity.languageIndex = 1;
            language = "en";
        } else {
            activity.languageIndex = 0;
            language = "ar";
        }
        activity.changeLanguage(language, dialog);
    }
}
