/*
 * Dismisses the login bottom sheet when the new-user text view is tapped, as attached by
 * ShowLoginSheetClickListener.
 */
package app.landing;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.shop.ini.landing.LandingActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class DismissSheetOnNewUserClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public DismissSheetOnNewUserClickListener(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Dialog bottomSheetDialog = dialog;
        KProperty<Object>[] kPropertyArr = LandingActivity.$$delegatedProperties;
        Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
        // Only the sheet is closed here; nothing else about the tap is handled by this listener,
        // and the tapped view is ignored.
        bottomSheetDialog.dismiss();
    }
}
