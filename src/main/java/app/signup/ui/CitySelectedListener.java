/*
 * Reacts to a city chosen in the signup form's spinner. It records the matching area id from
 * cityIdMap. When the network is up, it shows the address progress bar, asks the view model to
 * load provinces for that area, and installs a province listener that records the province id.
 * Offline, it shows a connection toast instead. Nothing happens while cityIdMap is empty.
 */
package app.signup.ui;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.Spinner;

import com.shop.ini.R;
import com.shop.ini.socialMediaSignup.SocialMediaSignupActivity;

import java.util.Objects;

import app.util.AppUtils;
import app.util.FileUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CitySelectedListener implements AdapterView.OnItemSelectedListener {

    public final SocialMediaSignupActivity activity;

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        if (this.activity.cityIdMap.size() > 0) {
            SocialMediaSignupActivity viewActivity1 = this.activity;
            // The key is the selected item's text. A null adapter view makes the key the text
            // "null".
            viewActivity1.selectedAreaId = String.valueOf(viewActivity1.cityIdMap.get(String.valueOf(adapterView != null ? adapterView.getSelectedItem() : null)));
            this.activity.unusedCounter = position;
            if (AppUtils.helpers.isNetworkAvailable(this.activity)) {
                ((ProgressBar) this.activity.findCachedView(R.id.pbAddress)).setVisibility(View.VISIBLE);
                // Provinces are requested with the id stored just above, so that assignment has to
                // stay first.
                this.activity.getViewModel().loadProvinces(this.activity.selectedAreaId);
                ((Spinner) this.activity.findCachedView(R.id.spi_province)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    final SocialMediaSignupActivity signupActivity = CitySelectedListener.this.activity;

                    @Override
                    public void onItemSelected(AdapterView<?> adapterView2, View view2, int position2, long id2) {
                        SocialMediaSignupActivity viewActivity2 = signupActivity;
                        // The province id is looked up by the selected label in countryIdMap, not
                        // in cityIdMap.
                        viewActivity2.selectedTitleId = String.valueOf(viewActivity2.countryIdMap.get(String.valueOf(adapterView2 != null ? adapterView2.getSelectedItem() : null)));
                        Objects.requireNonNull(signupActivity);
                        Objects.requireNonNull(signupActivity);
                        Objects.requireNonNull(signupActivity);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                    }
                });
                return;
            }
            // When offline, selectedAreaId has already changed even though no provinces were
            // loaded for it.
            Activity activity = this.activity;
            String string = activity.getString(R.string.internet_connection);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.internet_connection)");
            FileUtils.showToast(activity, string);
        }
    }

    public CitySelectedListener(SocialMediaSignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
