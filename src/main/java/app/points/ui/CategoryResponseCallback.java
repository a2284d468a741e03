/*
 * Observes the category response for the points product screen and turns it into two horizontal
 * lists: the category strip, backed by a PointsCategoryAdapter built from the whole response, and
 * a "Category" filter group appended to the activity's shared filterGroups list and shown through
 * a DealsFilterAdapter. Each non-null response replaces the category adapter and clears the
 * activity's isLoading flag, while a null response changes nothing.
 */
package app.points.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.my_points.PointProductActivity;
import com.shop.ini.webservice.response.category.Category;
import com.shop.ini.webservice.response.category.ProductListCategoryResponse;

import java.util.ArrayList;
import java.util.Collection;

import app.adapters.PointsCategoryAdapter;
import app.filter.model.FilterGroup;
import app.filter.model.FilterOption;
import app.filter.ui.DealsFilterAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryResponseCallback implements Observer<ProductListCategoryResponse> {
    public final PointProductActivity activity;

    public CategoryResponseCallback(PointProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(ProductListCategoryResponse response) {
        if (response != null) {
            // The adapter is stored on the activity before the category list is checked, so it is
            // replaced even when it is never attached to the view.
            activity.categoryAdapter = new PointsCategoryAdapter(activity, response, activity.getComingFrom(), activity.getSellerId());
            RecyclerView categoryView = (RecyclerView) activity.findCachedView(R.id.rvCategory);
            if (categoryView != null) {
                categoryView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            }
            // Loading ends here whether or not any categories arrived.
            activity.isLoading = false;
            if (response.getCategory() != null) {
                RecyclerView adapterView = (RecyclerView) activity.findCachedView(R.id.rvCategory);
                if (adapterView != null) {
                    adapterView.setAdapter(activity.categoryAdapter);
                }
            }
            Collection<?> category = response.getCategory();
            // A null category list throws here, so the filter section below runs only with a
            // non-null list, and an empty list skips it.
            Intrinsics.checkNotNull(category);
            if (!category.isEmpty()) {
                // Builds the "Category" filter group from the received categories
                FilterGroup group = new FilterGroup();
                group.type = "Category";
                group.title = activity.getResources().getString(R.string.category);
                // The titleArabic value comes from a fixed escaped literal, not from a string
                // resource as title does.
                group.titleArabic = "\u0627\u0644\u0641\u0626\u0629";
                // String.valueOf turns a null link into the text "null", which would then prefix
                // every icon URL.
                String imageLink = String.valueOf(response.getCatImageLink());
                ArrayList<FilterOption> options = new ArrayList<>();
                int size = response.getCategory().size();
                for (int i = 0; i < size; i++) {
                    FilterOption option = new FilterOption();
                    option.name = response.getCategory().get(i).getName();
                    option.nameArabic = response.getCategory().get(i).getNameArabic();
                    // The option id is the category name, not a numeric id, so two categories with
                    // the same name give options with equal ids.
                    option.id = response.getCategory().get(i).getName();
                    option.imageUrl = imageLink + response.getCategory().get(i).getIconImage();
                    options.add(option);
                    group.options = options;
                }
                // Each non-empty response adds one more group, and groups already in filterGroups
                // are kept.
                ArrayList<FilterGroup> groups = activity.filterGroups;
                Intrinsics.checkNotNull(groups);
                groups.add(group);
                group.options.size();
                LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                ((RecyclerView) activity.findCachedView(R.id.rvFilteroption)).setLayoutManager(manager);
                ((RecyclerView) activity.findCachedView(R.id.rvFilteroption)).setAdapter(new DealsFilterAdapter(activity, activity.filterGroups, activity));
            }
        }
    }

}
