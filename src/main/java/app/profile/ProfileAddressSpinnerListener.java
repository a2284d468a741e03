package app.profile;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import com.shop.ini.R;
import com.shop.ini.myProfile.ProfileAddressActivity;

import app.util.AppUtils;
import app.util.NextResult;

/**
 * City spinner of the profile address form: keeps the chosen city's id in dayValue (the id from
 * errorCodes, keyed by the label) and loads that city's provinces into the province spinner,
 * whose listener keeps the chosen province's id (from fieldCounts) in yearValue.
 * The "select city" entry (-1) and offline selections load nothing.
 */
public final class ProfileAddressSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final ProfileAddressActivity activity;

    public ProfileAddressSpinnerListener(ProfileAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        Integer cityId = activity.errorCodes.get(String.valueOf(parent.getSelectedItem()));
        if (cityId == null) {
            return;
        }
        activity.dayValue = String.valueOf(cityId);
        if (cityId != -1 && AppUtils.helpers.isNetworkAvailable(activity)) {
            ((ProgressBar) activity.getCachedView(R.id.pbAddress)).setVisibility(View.VISIBLE);
            activity.getCartViewModel().loadProvinces(activity.dayValue);
            NextResult.observe(activity.getCartViewModel().provinceData, activity, new ProvinceResponseCallback(activity));
            ((Spinner) activity.getCachedView(R.id.spi_province)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> provinces, View item, int place, long itemId) {
                    activity.yearValue = String.valueOf(activity.fieldCounts.get(String.valueOf(provinces.getSelectedItem())));
                }

                @Override
                public void onNothingSelected(AdapterView<?> provinces) {
                }
            });
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
