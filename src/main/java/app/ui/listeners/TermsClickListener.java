package app.ui.listeners;

import android.text.Html;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.shop.ini.R;
import com.shop.ini.fragments.SellerRegStepTwoFragment;

/**
 * Seller registration terms check box: ticking it shows the terms text the sign-up data request
 * loaded (fragment.termsCondition, HTML). Unticking, or no text loaded yet, shows nothing.
 */
public final class TermsClickListener implements View.OnClickListener {
    public final SellerRegStepTwoFragment fragment;

    public TermsClickListener(SellerRegStepTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        if (!fragment.cbTerms.isChecked() || fragment.termsCondition.isEmpty()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
        builder.setTitle(fragment.getString(R.string.terms_and_condition));
        builder.setMessage(Html.fromHtml(fragment.termsCondition, Html.FROM_HTML_MODE_COMPACT));
        builder.setPositiveButton(fragment.getString(R.string.agree), null);
        builder.show();
    }
}
