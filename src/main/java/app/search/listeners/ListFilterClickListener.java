/*
 * Opens the filter fragment on the details screen when filter values exist. The activity's product
 * name, Arabic name, filter map, price range and hit count are packed into a Bundle and set as
 * that fragment's arguments. The fragment then replaces the frameLayout content in a transaction
 * added to the back stack. When the map is null or empty, the click does nothing.
 */
package app.search.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.shop.ini.R;
import com.shop.ini.filter.FilterNewFragment;
import com.shop.ini.search.SearchListAlgoliaDetailsActivity;

import app.util.AppUtils;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ListFilterClickListener implements View.OnClickListener {
    public final SearchListAlgoliaDetailsActivity activity;

    public ListFilterClickListener(SearchListAlgoliaDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SearchListAlgoliaDetailsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        HashMap<String, List<String>> map = activity.mapFilterValue;
        if (map != null && !(map.size() == 0)) {
            Bundle bundle = new Bundle();
            AppUtils.placeholderText = "3";
            bundle.putString("id", "0");
            bundle.putString("title", activity.productName);
            bundle.putString("slug", activity.productArabicName);
            // "level" carries the map's toString text, for example {brand=[A, B]}, while
            // "json_filter" carries the map object itself as a Serializable.
            bundle.putString("level", map.toString());
            bundle.putString("algolia_slug", activity.productName);
            bundle.putSerializable("json_filter", activity.mapFilterValue);
            bundle.putDouble("min_price", activity.minPrice);
            bundle.putDouble("max_price", activity.maxPrice);
            bundle.putString("total_count", activity.nbHits);
            Fragment fragment = activity.filterFragment;
            // filterFragment must already be set whenever filters exist; a null value throws here,
            // so the null test below is always true when it is reached.
            Intrinsics.checkNotNull(fragment);
            fragment.setArguments(bundle);
            if (activity.filterFragment != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // With the back-stack entry, Back pops the filter fragment and restores the
                // previous content of the container.
                transaction.addToBackStack(null);
                FilterNewFragment filterFragment = activity.filterFragment;
                Intrinsics.checkNotNull(filterFragment);
                Intrinsics.checkNotNull(activity.filterFragment);
                transaction.replace(R.id.frameLayout, filterFragment, FilterNewFragment.class.getSimpleName());
                transaction.commit();
            }
        }
    }
}
