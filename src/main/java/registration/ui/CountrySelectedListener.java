/*
 * Keeps the activity's countryCode in step with the country-code spinner, storing the chosen entry
 * with its plus signs removed.
 */
package registration.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.shop.ini.R;
import com.shop.ini.registration.RegistrationActivity;

import kotlin.text.StringsKt;

public final class CountrySelectedListener implements AdapterView.OnItemSelectedListener {
    public final RegistrationActivity activity;

    public CountrySelectedListener(RegistrationActivity registrationActivity) {
        activity = registrationActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        activity.styleSpinnerItem(parent);
        // Reads the spinner through the view cache rather than through parent; for example "+44"
        // is stored as "44". The false flag makes the match case-sensitive.
        activity.countryCode = StringsKt.replace(((Spinner) activity.findViewCached(R.id.sp_country_code)).getSelectedItem().toString(), "+", "", false);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
