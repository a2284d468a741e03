/*
 * Opens the filter screen for the current brand. When the activity holds a non-empty filter map,
 * it packs the brand names, the filter map, the price range and the hit count into arguments on
 * the activity's FilterNewFragment. It then swaps that fragment into frameLayout and adds the
 * change to the back stack.
 */
package app.brandlist;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.shop.ini.R;
import com.shop.ini.brandlist.BrandListAlgoliaDetailsActivity;
import com.shop.ini.filter.FilterNewFragment;

import java.util.HashMap;
import java.util.List;

import app.util.AppUtils;

public final class FilterOpenClickListener implements View.OnClickListener {
    public final BrandListAlgoliaDetailsActivity activity;
    public FilterOpenClickListener(BrandListAlgoliaDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        BrandListAlgoliaDetailsActivity activity = this.activity;
        HashMap<String, List<String>> jsonFilter = activity.filterMap;
        // A null or empty filterMap makes the tap a no-op; the size check below repeats the same
        // condition on the same map.
        if (jsonFilter != null && !jsonFilter.isEmpty()) {
            HashMap<String, List<String>> currentFilter = activity.filterMap;
            if (currentFilter.size() > 0) {
                Bundle bundle = new Bundle();
                // "0" tells the filter fragment it was opened from a brand; the fragment arguments
                // carry category id 0.
                AppUtils.placeholderText = "0";
                bundle.putString("id", "0");
                bundle.putString("title", activity.productName);
                bundle.putString("slug", activity.productArabicName);
                // level gets the map's toString text, while json_filter carries the same HashMap
                // as a Serializable.
                bundle.putString("level", jsonFilter.toString());
                bundle.putString("algolia_slug", activity.productName);
                bundle.putSerializable("json_filter", activity.filterMap);
                // Prices and nbHits are read at tap time, so the fragment receives the values
                // current when the filter is opened.
                bundle.putDouble("min_price", activity.minPrice);
                bundle.putDouble("max_price", activity.maxPrice);
                bundle.putString("total_count", activity.nbHits);
                Fragment fragment = activity.filterFragment;
                fragment.setArguments(bundle);
                if (activity.filterFragment != null) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // addToBackStack lets back pop the filter fragment and restore what
                    // frameLayout held before; the fragment's simple class name serves as its tag.
                    transaction.addToBackStack(null);
                    FilterNewFragment filterFragment = activity.filterFragment;
                    transaction.replace(R.id.frameLayout, filterFragment, FilterNewFragment.class.getSimpleName());
                    transaction.commit();
                }
            }
        }
    }
}
