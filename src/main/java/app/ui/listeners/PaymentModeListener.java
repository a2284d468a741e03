/*
 * Maps the checked payment radio button to a step number on the seller registration fragment:
 * cod_rb gives 3, credit_card_rb gives 1 and prepaid_rb gives 2.
 */
package app.ui.listeners;

import android.widget.RadioGroup;

import com.shop.ini.R;
import com.shop.ini.fragments.SellerRegStepThreeFragment;

public final class PaymentModeListener implements RadioGroup.OnCheckedChangeListener {
    public final SellerRegStepThreeFragment fragment;

    public PaymentModeListener(SellerRegStepThreeFragment sellerRegStepThreeFragment) {
        this.fragment = sellerRegStepThreeFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int stepNumber;
        SellerRegStepThreeFragment sellerRegStepThreeFragment = this.fragment;
        if (i != R.id.cod_rb) {
            // Any other id, including the -1 that a RadioGroup reports when its check is cleared,
            // yields -1.
            stepNumber = i != R.id.credit_card_rb ? i != R.id.prepaid_rb ? -1 : 2 : 1;
        } else {
            stepNumber = 3;
        }
        sellerRegStepThreeFragment.setStepNumber(stepNumber);
    }
}
