/*
 * Checkbox handler in seller registration. It reports a child category's id, turned into text, and
 * its new checked state to the step-two fragment.
 */
package app.adapters;

import android.widget.CompoundButton;

import com.shop.ini.fragments.SellerRegStepTwoFragment;
import com.shop.ini.webservice.response.sellerRegistration.ChildX;

import kotlin.jvm.internal.Intrinsics;

public final class SellerCategoryCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    public final SellerRegStepTwoFragment fragment;

    public final ChildX parentCategory;

    public SellerCategoryCheckListener(SellerRegStepTwoFragment sellerRegStepTwoFragment, ChildX childX) {
        this.fragment = sellerRegStepTwoFragment;
        this.parentCategory = childX;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SellerRegStepTwoFragment $sellerRegStepTwoFragment = this.fragment;
        ChildX $parentCat = this.parentCategory;
        Intrinsics.checkNotNullParameter($sellerRegStepTwoFragment, "$sellerRegStepTwoFragment");
        Intrinsics.checkNotNullParameter($parentCat, "$parentCat");
        // String.valueOf turns a null id into the text "null", so the fragment receives that
        // string rather than the call failing.
        $sellerRegStepTwoFragment.updateSelection(String.valueOf($parentCat.getId()), isChecked);
    }
}
