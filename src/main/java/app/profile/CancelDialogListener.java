/*
 * Stateless dialog button listener that only cancels the dialog it was attached to.
 */
package app.profile;

import android.content.DialogInterface;

import com.shop.ini.myProfile.ProfileAddressActivity;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    /**
     * A single shared instance serves every dialog, since the listener holds no state.
     */
    public static final CancelDialogListener instance = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        kotlin.reflect.KProperty<Object>[] kPropertyArr = ProfileAddressActivity.propertyRefs;
        dialogInterface.cancel();
    }
}
