/*
 * Opens the filter fragment from the search screen when cached filter values exist. The query
 * text, Arabic name, filterCache map, minimum and maximum price and lastQuery value are packed
 * into a Bundle and given to the activity's filterFragment. That fragment then replaces the
 * frameLayout content in a back-stack transaction. A null or empty filterCache makes the click do
 * nothing.
 */
package app.search.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.shop.ini.R;
import com.shop.ini.filter.FilterNewFragment;
import com.shop.ini.search.SearchActivity;

import app.util.AppUtils;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchFilterClickListener implements View.OnClickListener {
    public final SearchActivity activity;

    public SearchFilterClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SearchActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        HashMap<String, List<String>> map = activity.filterCache;
        if (map != null && !(map.size() == 0)) {
            Bundle bundle = new Bundle();
            AppUtils.placeholderText = "3";
            bundle.putString("id", "0");
            bundle.putString("title", activity.queryText);
            bundle.putString("slug", activity.productArabicName);
            // "level" gets the map's string form, for example {color=[Red]}, while "json_filter"
            // carries the map itself as a Serializable.
            bundle.putString("level", map.toString());
            bundle.putString("algolia_slug", activity.queryText);
            bundle.putSerializable("json_filter", activity.filterCache);
            bundle.putDouble("min_price", activity.minPriceValue);
            bundle.putDouble("max_price", activity.maxPriceValue);
            bundle.putString("total_count", activity.lastQuery);
            Fragment fragment = activity.filterFragment;
            // filterFragment must be non-null whenever filterCache has entries; otherwise this
            // throws, and the later null test can never be false when reached.
            Intrinsics.checkNotNull(fragment);
            fragment.setArguments(bundle);
            if (activity.filterFragment != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The back-stack entry lets Back remove the filter fragment and show the earlier
                // content again.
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
