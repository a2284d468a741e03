/*
 * Dismisses the login bottom sheet that it holds from construction when its close button is
 * tapped, as wired by ShowLoginSheetClickListener.
 */
package app.landing;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.shop.ini.landing.LandingActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class CloseSheetClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public CloseSheetClickListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Dialog bottomSheetDialog = dialog;
        KProperty<Object>[] kPropertyArr = LandingActivity.$$delegatedProperties;
        Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
        // Closing the sheet is the only effect; the tapped view is not used, and a null dialog
        // fails the check above before dismiss.
        bottomSheetDialog.dismiss();
    }
}
