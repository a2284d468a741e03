/*
 * Stores the chosen country code as digits only. It takes the country code spinner's selected
 * text, removes every plus sign, and saves the result in the activity's selectedGenderId.
 */
package app.signup.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.shop.ini.R;
import com.shop.ini.socialMediaSignup.SocialMediaSignupActivity;

import java.util.Objects;

public final class CountryCodeSelectedListener implements AdapterView.OnItemSelectedListener {

    public final SocialMediaSignupActivity activity;

    @Override
    public void onItemSelected(AdapterView<?> view, View view1, int position, long id) {
        SocialMediaSignupActivity socialActivity1 = this.activity;
        // For example, "+12" becomes "12". The replacement is case-sensitive and hits every "+".
        // With no selected item, toString throws NullPointerException.
        socialActivity1.selectedGenderId = kotlin.text.StringsKt.replace(((Spinner) socialActivity1.findCachedView(R.id.sp_countryCode)).getSelectedItem().toString(), "+", "", false);
        Objects.requireNonNull(this.activity);
    }

    @Override
    public void onNothingSelected(AdapterView<?> view) {

    }

    public CountryCodeSelectedListener(SocialMediaSignupActivity activity) {
        this.activity = activity;
    }
}
