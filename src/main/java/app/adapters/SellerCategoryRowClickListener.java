/*
 * When a parent category row in the second seller-registration step is tapped, passes that
 * category's id as text, together with true, to the fragment's updateSelection. The category is
 * fixed when the listener is built, so each row needs its own listener.
 */
package app.adapters;

import android.view.View;

import com.shop.ini.fragments.SellerRegStepTwoFragment;
import com.shop.ini.webservice.response.sellerRegistration.ChildX;

public final class SellerCategoryRowClickListener implements View.OnClickListener {
    public final SellerRegStepTwoFragment fragment;
    public final ChildX parentCat;

    public SellerCategoryRowClickListener(SellerRegStepTwoFragment sellerRegStepTwoFragment, ChildX childX) {
        this.fragment = sellerRegStepTwoFragment;
        this.parentCat = childX;
    }

    @Override
    public final void onClick(View view) {
        SellerRegStepTwoFragment fragment = this.fragment;
        ChildX parentCat = this.parentCat;
        fragment.updateSelection(String.valueOf(parentCat.getId()), true);
    }
}
