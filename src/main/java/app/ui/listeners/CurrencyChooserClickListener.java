/*
 * Opens a single-choice dialog for picking the display currency from two entries, dollar and
 * dinar. The selection itself is handed to CurrencyDialogListener together with the profile
 * fragment.
 */
package app.ui.listeners;

import android.app.AlertDialog;
import android.view.View;

import app.util.AppUtils;

import com.shop.ini.R;
import com.shop.ini.fragments.ProfileFragment;

public final class CurrencyChooserClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public CurrencyChooserClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        String[] currencies = {fragment.getString(R.string.doller), fragment.getString(R.string.dinar)};
        // The dollar entry is checked when the current currency is USD
        int checkedItem = !fragment.getString(R.string.usd_currency).equals(AppUtils.currencyCode) ? 1 : 0;
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
        builder.setTitle(fragment.getResources().getString(R.string.choose_currency));
        // The item order in the array sets the indexes that the dialog listener receives: 0 for
        // dollar, 1 for dinar.
        builder.setSingleChoiceItems(currencies, checkedItem, new CurrencyDialogListener(fragment));
        builder.create().show();
    }
}
