/*
 * Expands or collapses the nested child-category list under one seller category during seller
 * registration. A visible list is hidden. A hidden list for a category without children stays
 * hidden, shows the category name as a toast and marks that category id as selected in
 * SellerRegStepTwoFragment. Otherwise the list is shown with a SellerCategoryAdapter over the
 * children, which gets the same fragment, so deeper levels report to it as well.
 */
package app.adapters;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.fragments.SellerRegStepTwoFragment;
import com.shop.ini.webservice.response.sellerRegistration.Child;

import app.util.FileUtils;

public final class ChildCategoryClickListener implements View.OnClickListener {
    public final RecyclerView recycler;
    public final Child child;
    public final Context context;
    public final SellerRegStepTwoFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i;
        RecyclerView rvChildSellerCat = recycler;
        Child childCat = child;
        Context ctx = context;
        SellerRegStepTwoFragment sellerRegStepTwoFragment = fragment;
        // Tapping a visible list collapses it.
        if (rvChildSellerCat.getVisibility() == View.VISIBLE) {
            i = 1;
        } else {
            i = 0;
        }
        if (i != 0) {
            rvChildSellerCat.setVisibility(View.GONE);
        } else if (childCat.getChild().size() == 0) {
            rvChildSellerCat.setVisibility(View.GONE);
            FileUtils.showToast(ctx, childCat.getName());
            sellerRegStepTwoFragment.updateSelection(String.valueOf(childCat.getId()), true);
        } else {
            rvChildSellerCat.setVisibility(View.VISIBLE);
            // A fresh layout manager and adapter are set on each expansion, so the nested list is
            // rebuilt from childCat's current children every time.
            rvChildSellerCat.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false));
            rvChildSellerCat.setAdapter(new SellerCategoryAdapter(ctx, childCat.getChild(), sellerRegStepTwoFragment));
        }
    }

    public ChildCategoryClickListener(RecyclerView rvChildSellerCat, Child childCat, Context context, SellerRegStepTwoFragment sellerRegStepTwoFragment) {
        this.recycler = rvChildSellerCat;
        this.child = childCat;
        this.context = context;
        this.fragment = sellerRegStepTwoFragment;
    }
}
