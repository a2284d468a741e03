/*
 * Drives seller search from the SearchView. Clearing the text resets the query to empty, and
 * submitting non-empty text searches with the trimmed text. Both paths follow the same steps in
 * order: clear the shared static sellerList, notify the adapter, hide the RecyclerView, ask the
 * view model for data with the user id, the trimmed query, the page and the page size, and then
 * call loadSellers. Both callbacks return false, so the SearchView keeps its default handling.
 */
package app.sellerlist;

import android.text.TextUtils;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.sellerlist.SellerListActivity;
import com.shop.ini.webservice.response.sellerlist.Data;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class SellerSearchListener implements SearchView.OnQueryTextListener {

    public final SellerListActivity activity;

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing other text does nothing here. Only a text change to empty or null triggers a
        // reload.
        if (TextUtils.isEmpty(newText)) {
            Objects.requireNonNull(SellerListActivity.Companion);
            List<Data> list = SellerListActivity.sellerList;
            if (list != null) {
                // The list is cleared before the adapter is notified, so the adapter redraws with
                // no rows instead of stale ones.
                list.clear();
            }
            RecyclerView.Adapter adapter = activity.sellerAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            SellerListActivity sellerListActivity = activity;
            sellerListActivity.searchQuery = "";
            ((RecyclerView) sellerListActivity.findCachedView(R.id.rvSellerList)).setVisibility(View.GONE);
            SellerListActivity sellerListActivity2 = activity;
            SellerListViewModel sellerListViewModel = sellerListActivity2.viewModel;
            if (sellerListViewModel == null) {
                // A view model that was never set throws UninitializedPropertyAccessException
                // instead of a plain NullPointerException.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            sellerListViewModel.getSellerListData(sellerListActivity2.userId, kotlin.text.StringsKt.trim((CharSequence) sellerListActivity2.searchQuery).toString(), activity.page, activity.pageSize);
            activity.loadSellers();
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String newText) {
        // This case-insensitive check matches only the exact empty string. A query of spaces
        // passes it, is trimmed to "", and then searches exactly like a cleared box.
        boolean isEmptyQuery = kotlin.text.StringsKt.equals(newText, "", true);
        if (!isEmptyQuery) {
            Objects.requireNonNull(SellerListActivity.Companion);
            List<Data> list = SellerListActivity.sellerList;
            if (list != null) {
                list.clear();
            }
            RecyclerView.Adapter adapter = activity.sellerAdapter;
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            SellerListActivity sellerListActivity = activity;
            // A null submitted text gets past the check above and throws NullPointerException
            // here.
            Intrinsics.checkNotNull(newText);
            sellerListActivity.searchQuery = kotlin.text.StringsKt.trim((CharSequence) newText).toString();
            ((RecyclerView) activity.findCachedView(R.id.rvSellerList)).setVisibility(View.GONE);
            SellerListActivity sellerListActivity2 = activity;
            SellerListViewModel sellerListViewModel = sellerListActivity2.viewModel;
            if (sellerListViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            sellerListViewModel.getSellerListData(sellerListActivity2.userId, kotlin.text.StringsKt.trim((CharSequence) sellerListActivity2.searchQuery).toString(), activity.page, activity.pageSize);
            activity.loadSellers();
        }
        return false;
    }

    public SellerSearchListener(SellerListActivity activity) {
        this.activity = activity;
    }
}
