/*
 * Opens the filter screen for the seller list when the filter control is clicked. It reads the
 * activity's current filter map, price filter, price range and total count. It packs them into a
 * Bundle and sets that as the arguments of the activity's FilterNewFragment. It then swaps that
 * fragment into R.id.frameLayout through a back-stacked transaction. Nothing happens unless a
 * non-empty filter map exists and the price filter is the empty string.
 */
package app.sellerlist;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.shop.ini.R;
import com.shop.ini.filter.FilterNewFragment;
import com.shop.ini.sellerlist.SellerListAlgoliaDetailsActivity;

import java.util.HashMap;
import java.util.List;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class SellerFilterClickListener implements View.OnClickListener {

    public final SellerListAlgoliaDetailsActivity activity;

    @Override
    public final void onClick(View view) {
        SellerListAlgoliaDetailsActivity activity = this.activity;
        KProperty<Object>[] delegatedProperties = SellerListAlgoliaDetailsActivity.propertyRefs;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        HashMap<String, List<String>> filters = activity.filterMap;
        // Guard: a null or empty filter map, or any non-empty price filter, makes the click do
        // nothing.
        if (filters != null && !filters.isEmpty() && Intrinsics.areEqual(activity.priceFilter, "")) {
            HashMap<String, List<String>> hashMap = activity.filterMap;
            Intrinsics.checkNotNull(hashMap);
            // Inside the guard the map is non-empty, so this branch is entered only when
            // totalCount is "0", and that case returns without opening the filter screen.
            if (hashMap.size() <= 0 || Intrinsics.areEqual(activity.totalCount, "0")) {
                HashMap<String, List<String>> hashMap2 = activity.filterMap;
                Intrinsics.checkNotNull(hashMap2);
                if (hashMap2.size() <= 0 || Intrinsics.areEqual(activity.totalCount, "0")) {
                    return;
                }
                Bundle bundle = new Bundle();
                AppUtils.placeholderText = "2";
                bundle.putString("id", String.valueOf(activity.sellerId));
                bundle.putString("title", activity.title);
                bundle.putString("slug", activity.productArabicName);
                bundle.putString("level", filters.toString());
                bundle.putString("algolia_slug", activity.title);
                bundle.putSerializable("json_filter", activity.filterMap);
                bundle.putDouble("min_price", activity.minPrice);
                bundle.putDouble("max_price", activity.maxPrice);
                bundle.putString("total_count", activity.totalCount);
                bundle.putString("cat_id", activity.priceFilter.toString());
                Fragment filterNewFragment = activity.filterFragment;
                Intrinsics.checkNotNull(filterNewFragment);
                filterNewFragment.setArguments(bundle);
                ((FrameLayout) activity.findCachedView(R.id.frameParent)).setVisibility(View.GONE);
                if (activity.filterFragment == null) {
                    return;
                }
                androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction backStackRecord = fragmentManager.beginTransaction();
                backStackRecord.addToBackStack(null);
                FilterNewFragment frag = activity.filterFragment;
                Intrinsics.checkNotNull(frag);
                Intrinsics.checkNotNull(activity.filterFragment);
                String simpleName = FilterNewFragment.class.getSimpleName();
                backStackRecord.replace(R.id.frameLayout, frag, simpleName);
                backStackRecord.commitAllowingStateLoss();
                return;
            }
            // Main path: the bundle carries the category id, and cat_id is set to an empty string.
            Bundle bundle2 = new Bundle();
            AppUtils.placeholderText = "2";
            bundle2.putString("id", activity.categoryId.toString());
            bundle2.putString("title", activity.title);
            bundle2.putString("slug", activity.productArabicName);
            // The level is the map's toString text, while json_filter carries the map itself as a
            // Serializable, so the fragment gets both a readable form and the structured one.
            bundle2.putString("level", filters.toString());
            bundle2.putString("algolia_slug", activity.title);
            bundle2.putSerializable("json_filter", activity.filterMap);
            bundle2.putDouble("min_price", activity.minPrice);
            bundle2.putDouble("max_price", activity.maxPrice);
            bundle2.putString("total_count", activity.totalCount);
            bundle2.putString("cat_id", "");
            Fragment filterNewFragment2 = activity.filterFragment;
            Intrinsics.checkNotNull(filterNewFragment2);
            // Arguments are attached before the transaction below adds the fragment, so the
            // fragment reads this bundle when it is created.
            filterNewFragment2.setArguments(bundle2);
            if (activity.filterFragment == null) {
                return;
            }
            androidx.fragment.app.FragmentManager fragmentManager2 = activity.getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction backStackRecord2 = fragmentManager2.beginTransaction();
            // A null back-stack name still records the entry, so Back pops the filter screen and
            // restores what R.id.frameLayout showed before.
            backStackRecord2.addToBackStack(null);
            FilterNewFragment frag2 = activity.filterFragment;
            Intrinsics.checkNotNull(frag2);
            Intrinsics.checkNotNull(activity.filterFragment);
            String simpleName2 = FilterNewFragment.class.getSimpleName();
            // replace removes whatever fragment R.id.frameLayout holds, and the tag is the class's
            // simple name, so the fragment can be found again with findFragmentByTag.
            backStackRecord2.replace(R.id.frameLayout, frag2, simpleName2);
            // Unlike commit, this does not throw if the activity has already saved its state, but
            // the transaction can then be lost when the state is restored.
            backStackRecord2.commitAllowingStateLoss();
        }
    }

    public SellerFilterClickListener(SellerListAlgoliaDetailsActivity activity) {
        this.activity = activity;
    }
}
