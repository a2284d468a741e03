/*
 * Switches the group listing's RecyclerView between a one-column list and a two-column grid.
 * Nothing happens until the activity has a productAdapter. After that, each tap flips isGridView,
 * swaps the toggle icon and the layout manager, and builds a new ProductListAdapter over
 * displayedItems with the new mode and the current group title. The new adapter is stored on the
 * activity and attached to the RecyclerView.
 */
package app.group.listing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ProductListAdapter;

import com.shop.ini.R;
import com.shop.ini.group.GroupListAlgoliaDetailsActivity;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

    public final class ViewTypeToggleClickListener implements View.OnClickListener {
        public final GroupListAlgoliaDetailsActivity activity;

        public ViewTypeToggleClickListener(GroupListAlgoliaDetailsActivity groupListAlgoliaDetailsActivity) {
            this.activity = groupListAlgoliaDetailsActivity;
        }

        @Override
        public final void onClick(View it) {
            GroupListAlgoliaDetailsActivity groupListAlgoliaDetailsActivity = this.activity;
            KProperty[] kPropertyArr = GroupListAlgoliaDetailsActivity.delegates;
            Intrinsics.checkNotNullParameter(groupListAlgoliaDetailsActivity, "this$0");
            // A null adapter means the list has not been set up yet, so the tap is ignored and
            // isGridView keeps its value.
            if (groupListAlgoliaDetailsActivity.productAdapter != null) {
                ProductListAdapter productListAdapter;
                // Going from grid to list shows the gridmenu_icon background and sets a vertical,
                // non-reversed LinearLayoutManager, which places one item per row.
                if (groupListAlgoliaDetailsActivity.isGridView) {
                    groupListAlgoliaDetailsActivity.isGridView = false;
                    ((ImageView) groupListAlgoliaDetailsActivity.findCachedView(R.id.brandbuttonViewType)).setBackgroundResource(R.drawable.gridmenu_icon);
                    ((RecyclerView) groupListAlgoliaDetailsActivity.findCachedView(R.id.brandrvProductList)).setLayoutManager(new LinearLayoutManager(groupListAlgoliaDetailsActivity, LinearLayoutManager.VERTICAL, false));
                    List<ProductListAlgoliaResponseItem> list = groupListAlgoliaDetailsActivity.displayedItems;
                    // displayedItems must be non-null at this point, or checkNotNull throws
                    // NullPointerException.
                    Intrinsics.checkNotNull(list);
                    // isGridView is read after it was changed, so the adapter is built in the new
                    // mode (false here). The title is copied from the current text of
                    // tvGroupTitle.
                    productListAdapter = new ProductListAdapter(groupListAlgoliaDetailsActivity, list, groupListAlgoliaDetailsActivity.isGridView, "", null, "", null, ((TextView) groupListAlgoliaDetailsActivity.findCachedView(R.id.tvGroupTitle)).getText().toString(), null, 0);
                } else {
                    // Going from list to grid shows the format_list_bulleted_24 background and
                    // sets a GridLayoutManager with span count 2, which places two items per row.
                    groupListAlgoliaDetailsActivity.isGridView = true;
                    ((ImageView) groupListAlgoliaDetailsActivity.findCachedView(R.id.brandbuttonViewType)).setBackgroundResource(R.drawable.format_list_bulleted_24);
                    ((RecyclerView) groupListAlgoliaDetailsActivity.findCachedView(R.id.brandrvProductList)).setLayoutManager(new GridLayoutManager(groupListAlgoliaDetailsActivity, 2));
                    List<ProductListAlgoliaResponseItem> list = groupListAlgoliaDetailsActivity.displayedItems;
                    Intrinsics.checkNotNull(list);
                    productListAdapter = new ProductListAdapter(groupListAlgoliaDetailsActivity, list, groupListAlgoliaDetailsActivity.isGridView, "", null, "", null, ((TextView) groupListAlgoliaDetailsActivity.findCachedView(R.id.tvGroupTitle)).getText().toString(), null, 0);
                }
                // The new adapter replaces the old one on the activity, so later code uses the
                // adapter for the current mode.
                groupListAlgoliaDetailsActivity.productAdapter = productListAdapter;
                Intrinsics.checkNotNull(productListAdapter);
                // The adapter is attached after the layout manager swap, so the RecyclerView lays
                // out its items with the new manager.
                productListAdapter.notifyDataSetChanged();
                ((RecyclerView) groupListAlgoliaDetailsActivity.findCachedView(R.id.brandrvProductList)).setAdapter(groupListAlgoliaDetailsActivity.productAdapter);
            }
        }
    }
