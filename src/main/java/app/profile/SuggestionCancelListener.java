/*
 * Stateless dialog button listener for the suggestion screen that only cancels its dialog.
 */
package app.profile;

import android.content.DialogInterface;

import com.shop.ini.myProfile.SuggestionActivity;

public final class SuggestionCancelListener implements DialogInterface.OnClickListener {
    /**
     * One shared instance is enough because the listener keeps no state.
     */
    public static final SuggestionCancelListener instance = new SuggestionCancelListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        kotlin.reflect.KProperty<Object>[] kPropertyArr = SuggestionActivity.propertyRefs;
        dialogInterface.cancel();
    }
}
