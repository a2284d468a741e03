/*
 * Expands or collapses the child-category list under a parent category during seller registration.
 * A click on an open list only hides it. Otherwise the parent id is passed to the fragment's
 * updateSelection. A parent with no children then just shows its name in a toast, while one with
 * children gets its checkbox ticked and a new vertical ChildCategoryAdapter bound to the recycler.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.FileUtils;
import com.shop.ini.fragments.SellerRegStepTwoFragment;
import com.shop.ini.webservice.response.sellerRegistration.Data;

public final class CategoryExpandListener implements View.OnClickListener {
    public final RecyclerView childRecycler;
    public final SellerRegStepTwoFragment fragment;
    public final Data parentCategory;
    public final Context context;
    public final CheckBox sellerCategoryCheck;

    @Override
    public final void onClick(View ignored) {
        // Visibility doubles as the expanded state, so a second click on an open list hides it and
        // leaves the recorded selection as it is.
        if (childRecycler.getVisibility() == View.VISIBLE) {
            childRecycler.setVisibility(View.GONE);
            return;
        }
        fragment.updateSelection(String.valueOf(parentCategory.getId()), true);
        if (parentCategory.getChild().size() == 0) {
            childRecycler.setVisibility(View.GONE);
            FileUtils.showToast(context, parentCategory.getName());
        } else {
            sellerCategoryCheck.setChecked(true);
            childRecycler.setVisibility(View.VISIBLE);
            // The layout manager and adapter are recreated on each expand, so child rows are
            // rebuilt from the parent's current child list every time.
            childRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            childRecycler.setAdapter(new ChildCategoryAdapter(context, parentCategory.getChild(), fragment, String.valueOf(parentCategory.getId())));
        }
    }

    public CategoryExpandListener(RecyclerView childRecycler, SellerRegStepTwoFragment fragment, Data parentCategory, Context context, CheckBox sellerCategoryCheck) {
        this.childRecycler = childRecycler;
        this.fragment = fragment;
        this.parentCategory = parentCategory;
        this.context = context;
        this.sellerCategoryCheck = sellerCategoryCheck;
    }
}
