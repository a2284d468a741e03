/*
 * Click handler for a dialog button. It dismisses the dialog, then calls applyTheme on the
 * presenter only when the string PreferenceUtility returns for the key "" is non-empty.
 */
package app.deeplink;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.shop.ini.application.MyApplication;

import app.util.PreferenceUtility;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final AppStartPresenter activity;

    public DialogDismissListener(Dialog dialogVal, AppStartPresenter activityVal) {
        dialog = dialogVal;
        activity = activityVal;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog_ = dialog;
        AppStartPresenter block = activity;
        // Dismissal comes first, so the dialog closes even if a later check throws.
        dialog_.dismiss();
        Context mContextRef = MyApplication.appContext;
        // Throws NullPointerException if MyApplication.appContext has not been set yet.
        Intrinsics.checkNotNull(mContextRef);
        String storedBuyerID = PreferenceUtility.getInstance(mContextRef).getString("", "");
        // Throws rather than letting the equals call below fail on a null value.
        Intrinsics.checkNotNull(storedBuyerID);
        if (!storedBuyerID.equals(""))
            block.applyTheme();
    }
}
