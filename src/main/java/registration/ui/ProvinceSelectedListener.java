/*
 * Styles the chosen province row and stores the id mapped to its text in the activity's
 * selectedCity field, which submit and sign-up read as the province id.
 */
package registration.ui;

import android.view.View;
import android.widget.AdapterView;

import com.shop.ini.registration.RegistrationActivity;

public final class ProvinceSelectedListener implements AdapterView.OnItemSelectedListener {
    public final RegistrationActivity activity;

    public ProvinceSelectedListener(RegistrationActivity registrationActivity) {
        activity = registrationActivity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        activity.styleSpinnerItem(parent);
        // A text that provinceHash lacks is stored as the string "null".
        activity.selectedCity = String.valueOf(activity.provinceHash.get(String.valueOf(parent.getSelectedItem())));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
