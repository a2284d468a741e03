/*
 * On click, opens a single-choice currency dialog offering dollar then dinar, preselects the
 * current currency, and hands the pick to CurrencyChoiceListener.
 */
package app.onboarding;

import android.app.AlertDialog;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.onboarding.OnBoardingActivity;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ShowCurrencyDialogListener implements View.OnClickListener {
    public final OnBoardingActivity activity;

    public ShowCurrencyDialogListener(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        OnBoardingActivity activity = this.activity;
        // This order fixes the indices CurrencyChoiceListener reads, 0 for dollar and 1 for dinar,
        // so the two must change together.
        String[] options = {activity.getString(R.string.doller), activity.getString(R.string.dinar)};
        // Dollar is preselected when it is the current currency, dinar otherwise
        int checkedItem = !Intrinsics.areEqual(AppUtils.currencyCode, activity.getString(R.string.usd_currency)) ? 1 : 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getResources().getString(R.string.choose_currency));
        builder.setSingleChoiceItems(options, checkedItem, new CurrencyChoiceListener(activity));
        // No buttons are added, so a tap on an item completes the choice through the listener's
        // dismiss.
        builder.create().show();
    }
}
