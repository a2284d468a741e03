/*
 * Drives the brand list search. A non-empty text change clears the shown brands, hides the list
 * and stores the query on the activity. It then requests brands for the trimmed query with the
 * activity's page number and size, and calls loadBrands. Empty text takes the same path through
 * onQueryTextSubmit with an empty query.
 */
package app.brandlist;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.brandlist.BrandListActivity;
import com.shop.ini.webservice.response.brandlist.Brandlist;

import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final BrandListActivity activity;
    public SearchQueryListener(BrandListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Non-empty submits are ignored here, since onQueryTextChange already fetched for that
        // text.
        if (TextUtils.isEmpty(query)) {
            List<Brandlist> brands = this.activity.brands;
            if (brands != null) {
                brands.clear();
            }

            RecyclerView.Adapter adapter = this.activity.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // The search is reset before the fetch, so the request sends an empty trimmed query.
            this.activity.searchQuery = "";
            ((RecyclerView) this.activity.findCachedView(R.id.rvBrandList)).setVisibility(View.GONE);
            this.activity.viewModel.getBrandListDatafromApi(
                    StringsKt.trim(this.activity.searchQuery).toString(), this.activity.pageNumber, this.activity.pageSize
            );
            this.activity.loadBrands();
            // Returning false lets the SearchView also perform its default submit action.
            return false;
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Empty text is passed to onQueryTextSubmit, which resets it. Each non-empty change clears the list,
        // hides it and fetches again.
        if (!StringsKt.equals(query, "", true)) {
            List<Brandlist> brands = this.activity.brands;
            if (brands != null) {
                brands.clear();
            }

            RecyclerView.Adapter adapter = this.activity.adapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            // A null query also reaches this branch, because the ignore-case equals treats null as
            // unequal to "", and requireNonNull then throws.
            Objects.requireNonNull(query);
            this.activity.searchQuery = query;
            ((RecyclerView) this.activity.findCachedView(R.id.rvBrandList)).setVisibility(View.GONE);
            // Page number and size are taken from the activity unchanged, so a new query does not
            // reset paging here.
            this.activity.viewModel.getBrandListDatafromApi(
                    StringsKt.trim(this.activity.searchQuery).toString(), this.activity.pageNumber, this.activity.pageSize
            );
            this.activity.loadBrands();
            return false;
        }
        return onQueryTextSubmit(query);
    }
}
