/*
 * Clears the category filter: the product list loses its adapter, the clear control is hidden,
 * paging state goes back to its start, and a new search plus fetchProducts are started.
 */
package app.offer;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.offer.OfferFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ClearCategoryClickListener implements View.OnClickListener {
    public final OfferFragment fragment;

    public ClearCategoryClickListener(OfferFragment offerFragment) {
        fragment = offerFragment;
    }

    @Override
    public final void onClick(View v) {
        OfferFragment fragment = this.fragment;
        KProperty<Object>[] kPropertyArr = OfferFragment.propertyDelegates;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ((RecyclerView) fragment.getRoot().findViewById(R.id.rv_offeralgoliaproducts)).setAdapter((RecyclerView.Adapter) null);
        ((TextView) fragment.getRoot().findViewById(R.id.categoryClear)).setVisibility(View.GONE);
        // These resets must come before searchProducts, which is passed the same fields; an empty
        // filter, page 0 and resetList true ask for the first page of an unfiltered list.
        fragment.categoryFilter = "";
        fragment.previousTotal = 0;
        fragment.loading = true;
        fragment.resetList = true;
        fragment.page = 0;
        OfferViewModel viewModel = fragment.getViewModel();
        viewModel.searchProducts(
                fragment.serverTimestamp,
                fragment.query,
                fragment.pageSize,
                fragment.page,
                fragment.categoryFilter,
                fragment.resetList);
        fragment.fetchProducts();
    }
}
