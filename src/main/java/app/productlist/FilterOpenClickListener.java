/*
 * Click handler that opens the filter screen once the activity reports filters loaded and its
 * filter map has entries: it packs the category id, title, slug, price range, total count and the
 * map into a Bundle, hands it to the activity's filter fragment, hides the overlay frame and swaps
 * the fragment into the main container.
 */
package app.productlist;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.shop.ini.R;
import com.shop.ini.filter.FilterNewFragment;
import com.shop.ini.productList.ProductListActivity;

import java.util.HashMap;
import java.util.List;

import app.util.AppUtils;

public final class FilterOpenClickListener implements View.OnClickListener {
    public final ProductListActivity activity;

    public FilterOpenClickListener(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.isFilterLoaded) {
            HashMap<String, List<String>> filterItems = activity.mapFilerItems;
            if (filterItems.size() > 0) {
                Bundle bundle = new Bundle();
                AppUtils.placeholderText = "1";
                bundle.putString("id", String.valueOf(activity.categoryId));
                bundle.putString("title", activity.categoryTitle);
                bundle.putString("slug", activity.categorySlug);
                // "level" receives the map's toString text, while "json_filter" carries the map
                // itself as a Serializable.
                bundle.putString("level", filterItems.toString());
                // "algolia_slug" is filled from the category title, not the slug.
                bundle.putString("algolia_slug", activity.categoryTitle);
                bundle.putSerializable("json_filter", activity.mapFilerItems);
                bundle.putDouble("min_price", activity.minPrice);
                bundle.putDouble("max_price", activity.maxPrice);
                bundle.putString("total_count", activity.totalCount);
                Fragment fragment = activity.filterFragment;
                fragment.setArguments(bundle);
                ((FrameLayout) activity.findCachedViewById(R.id.frameParent)).setVisibility(View.GONE);
                if (activity.filterFragment != null) {
                    androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // The back stack entry lets the back button return from the filters to the
                    // list.
                    transaction.addToBackStack(null);
                    FilterNewFragment filterFragment = activity.filterFragment;
                    transaction.replace(R.id.frameLayout, filterFragment, FilterNewFragment.class.getSimpleName());
                    // Unlike commit, this does not throw after the activity has saved its state,
                    // but the change can be lost on restore.
                    transaction.commitAllowingStateLoss();
                }
            }
        }
    }
}
