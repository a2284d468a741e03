/*
 * Handles a pick in the currency dialog: choice 0 selects dollars and any other choice selects
 * dinars. Either way it sets the currency code on AppUtils.helpers, stores the same string under
 * "user_currency" in preferences, then dismisses the dialog. The dinar branch also copies the
 * stored exchange rate into the helpers.
 */
package app.onboarding;

import android.app.Activity;
import android.content.DialogInterface;

import com.shop.ini.R;
import com.shop.ini.onboarding.OnBoardingActivity;

import app.util.AppUtils;
import app.util.PreferenceUtility;

import kotlin.jvm.internal.Intrinsics;

public final class CurrencyChoiceListener implements DialogInterface.OnClickListener {
    public final OnBoardingActivity activity;

    public CurrencyChoiceListener(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        Activity activity = this.activity;
        // Index 0 is the dollar item, matching the option order built in
        // ShowCurrencyDialogListener; any other index, not only 1, falls to dinars.
        if (which == 0) {
            String currency = activity.getString(R.string.usd_currency);
            AppUtils.helpers.setCurrencyCode(currency);
            PreferenceUtility preferences = PreferenceUtility.getInstance(activity);
            String storedCurrency = activity.getString(R.string.usd_currency);
            preferences.putString("user_currency", storedCurrency);
            String savedCurrency = PreferenceUtility.getInstance(activity).getString("user_currency", "");
            Intrinsics.checkNotNull(savedCurrency);
        } else {
            String currency = activity.getString(R.string.iqd_currency);
            AppUtils.helpers.setCurrencyCode(currency);
            PreferenceUtility preferences = PreferenceUtility.getInstance(activity);
            String storedCurrency = activity.getString(R.string.iqd_currency);
            preferences.putString("user_currency", storedCurrency);
            // Reads the rate stored under AppUtils.exchangeRateKey with an empty string as
            // default; checkNotNull throws NullPointerException if the lookup yields null.
            String exchangeRate = PreferenceUtility.getInstance(activity).getString(AppUtils.exchangeRateKey, "");
            Intrinsics.checkNotNull(exchangeRate);
            AppUtils.helpers.setExchangeRate(exchangeRate);
            String savedCurrency = PreferenceUtility.getInstance(activity).getString("user_currency", "");
            Intrinsics.checkNotNull(savedCurrency);
        }
        dialog.dismiss();
    }
}
