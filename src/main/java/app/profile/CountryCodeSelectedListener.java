/*
 * Keeps the address activity's monthValue field in step with the country-code spinner. It stores
 * the selected entry's text with every plus sign removed, and it ignores a cleared selection.
 */
package app.profile;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.shop.ini.R;
import com.shop.ini.myProfile.ProfileAddressActivity;

import java.util.Objects;

import kotlin.text.StringsKt;

public final class CountryCodeSelectedListener implements AdapterView.OnItemSelectedListener {
    public final ProfileAddressActivity activity;

    public CountryCodeSelectedListener(ProfileAddressActivity profileAddressActivity) {
        this.activity = profileAddressActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        ProfileAddressActivity profileAddressActivity = this.activity;
        // The value comes from the spinner's selected item, not from position. replace with
        // ignoreCase false removes every "+", so "+44" is stored as "44".
        profileAddressActivity.monthValue = StringsKt.replace(((Spinner) profileAddressActivity.findCachedViewById(R.id.sp_countryCode)).getSelectedItem().toString(), "+", "", false);
        Objects.requireNonNull(this.activity);
    }

    /**
     * With nothing selected, monthValue keeps the last code that was chosen.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
