/*
 * Forwards a checkbox change for one child category to SellerRegStepTwoFragment.updateSelection,
 * passing the id as a string with the new checked state; e.g. id 7 being checked gives ("7",
 * true).
 */
package app.adapters;

import android.widget.CompoundButton;

import com.shop.ini.fragments.SellerRegStepTwoFragment;
import com.shop.ini.webservice.response.sellerRegistration.Child;

public final class ChildCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SellerRegStepTwoFragment fragment;
    public final Child child;

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SellerRegStepTwoFragment sellerRegStepTwoFragment = fragment;
        Child childCat = child;
        sellerRegStepTwoFragment.updateSelection(String.valueOf(childCat.getId()), isChecked);
    }

    public ChildCheckListener(SellerRegStepTwoFragment sellerRegStepTwoFragment, Child childCat) {
        this.fragment = sellerRegStepTwoFragment;
        this.child = childCat;
    }
}
