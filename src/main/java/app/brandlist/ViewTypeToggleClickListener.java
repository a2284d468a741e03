/*
 * Switches the brand product list between a vertical list and a two-column grid. On each tap it
 * flips isGridView, then swaps the toggle icon and the layout manager. It finally builds a new
 * BrandProductAdapter over the already loaded items and attaches it.
 */
package app.brandlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.brandlist.BrandListAlgoliaDetailsActivity;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import java.util.List;
import java.util.Objects;

import app.adapters.BrandProductAdapter;

public final class ViewTypeToggleClickListener implements View.OnClickListener {
    public final BrandListAlgoliaDetailsActivity activity;
    public ViewTypeToggleClickListener(BrandListAlgoliaDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        BrandListAlgoliaDetailsActivity activity = this.activity;
        // Until productAdapter has been set, a tap does nothing and the layout stays as it is.
        if (activity.productAdapter != null) {
            BrandProductAdapter adapter;
            if (activity.isGridView) {
                // Grid to list: the button switches to the grid image, which is the mode the next
                // tap will select.
                activity.isGridView = false;
                ((ImageView) activity.findCachedView(R.id.brandbuttonViewType)).setBackgroundResource(R.drawable.gridmenu_icon);
                ((RecyclerView) activity.findCachedView(R.id.brandrvProductList))
                        .setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
                List<ProductListAlgoliaResponseItem> products = activity.loadedItems;
                // loadedItems must be non-null at this point, or requireNonNull throws a
                // NullPointerException.
                Objects.requireNonNull(products);
                boolean gridView = activity.isGridView;
                String title = ((TextView) activity.findCachedView(R.id.tvBrandListTitle)).getText().toString();
                // The adapter reads isGridView after the flip, so it receives the new mode; the
                // title is copied from tvBrandListTitle as it reads at tap time.
                adapter = new BrandProductAdapter(activity, products, gridView, "", null, "", null, title, null, 0);
            } else {
                activity.isGridView = true;
                ((ImageView) activity.findCachedView(R.id.brandbuttonViewType)).setBackgroundResource(R.drawable.format_list_bulleted_24);
                ((RecyclerView) activity.findCachedView(R.id.brandrvProductList))
                        .setLayoutManager(new GridLayoutManager(activity, 2));
                List<ProductListAlgoliaResponseItem> products = activity.loadedItems;
                Objects.requireNonNull(products);
                boolean gridView = activity.isGridView;
                String title = ((TextView) activity.findCachedView(R.id.tvBrandListTitle)).getText().toString();
                adapter = new BrandProductAdapter(activity, products, gridView, "", null, "", null, title, null, 0);
            }
            // The new adapter is stored on the activity before it is attached, so later code using
            // productAdapter sees the one on screen.
            activity.productAdapter = adapter;
            adapter.notifyDataSetChanged();
            ((RecyclerView) activity.findCachedView(R.id.brandrvProductList)).setAdapter(activity.productAdapter);
        }
    }
}
