/*
 * Keeps the guest-info activity's countryId in step with the country-code spinner. On each
 * selection it reads the spinner's selected text and stores it without plus signs. Clearing the
 * selection leaves the last stored value as it was.
 */
package app.chat.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.shop.ini.R;
import com.shop.ini.chat.AddGuestUserInfoActivity;

import kotlin.text.StringsKt;

public final class AddGuestCountrySelectListener implements AdapterView.OnItemSelectedListener {
    public final AddGuestUserInfoActivity activity;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // For an item "+44" the stored value is "44"; replace removes every "+" in the text, not
        // only a leading one.
        activity.countryId = StringsKt.replace(
                ((Spinner) activity.findCachedView(R.id.spCountryCode)).getSelectedItem().toString(),
                "+", "", false);
    }

    public AddGuestCountrySelectListener(AddGuestUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
