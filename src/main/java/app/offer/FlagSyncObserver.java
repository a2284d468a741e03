/*
 * On each emitted string, asks the view model for product categories only when isLoading and
 * resetList differ, flipping isLoading to match resetList; when they already agree nothing is
 * requested.
 */
package app.offer;

import androidx.lifecycle.Observer;

import com.shop.ini.offer.OfferFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class FlagSyncObserver implements Observer {
    public final OfferFragment fragment;

    public FlagSyncObserver(OfferFragment offerFragment) {
        fragment = offerFragment;
    }

    @Override
    public final void onChanged(Object it) {
        String itString = (String) it;
        KProperty<Object>[] kPropertyArr = OfferFragment.propertyDelegates;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A null emission throws here, before any flag changes.
        itString.toString();
        // Reload the categories whenever the filter state and the loading flag disagree
        if (!fragment.isLoading) {
            if (fragment.resetList) {
                // After this branch isLoading equals resetList, so the second check cannot also
                // fire in the same call.
                fragment.isLoading = true;
                OfferViewModel viewModel = fragment.getViewModel();
                Intrinsics.checkNotNullExpressionValue(itString, "it");
                viewModel.fetchProductCategories(itString);
            }
        }
        if (fragment.isLoading) {
            if (!fragment.resetList) {
                fragment.isLoading = false;
                OfferViewModel viewModel = fragment.getViewModel();
                Intrinsics.checkNotNullExpressionValue(itString, "it");
                viewModel.fetchProductCategories(itString);
            }
        }
    }
}
