/*
 * Handles a tap on a variant in a product-details variant list and moves the check mark to it. The
 * adapter's arrayMarker picks the level. "first" and "second", ignoring case, call the matching
 * select method on ProductDetailsActivity. Any other value loads product details for the
 * third-level variant at this position. In every case the tapped row is then the only one checked,
 * and the whole list is redrawn.
 */
package app.adapters;

import android.content.Context;
import android.view.View;

import com.shop.ini.productDetails.ProductDetailsActivity;

import app.productdetails.listeners.ProductDetailsViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class VariantCheckClickListener implements View.OnClickListener {
    public final int position;
    public final VariantAdapter owner;

    public VariantCheckClickListener(VariantAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        int i = 0;
        // The match ignores case, so "First" works as well. A null marker matches neither and
        // takes the third-level branch.
        if (kotlin.text.StringsKt.equals(owner.arrayMarker, "first", true)) {
            Context context = owner.context;
            // When the context is not a ProductDetailsActivity, the selection call is skipped but
            // the check marks below are still updated.
            if (context instanceof ProductDetailsActivity) ((ProductDetailsActivity) context).selectFirstVariant(position);
        } else if (kotlin.text.StringsKt.equals(owner.arrayMarker, "second", true)) {
            Context context = owner.context;
            if (context instanceof ProductDetailsActivity) ((ProductDetailsActivity) context).selectSecondVariant(position);
        } else {
            Context context = owner.context;
            if (context instanceof ProductDetailsActivity) {
                ProductDetailsViewModel viewModel = ((ProductDetailsActivity) owner.context).getViewModel();
                String userId = owner.userId;
                // The third-level product id string is parsed to an int, for example "1042" gives
                // 1042. A null list, entry or id gives null, and the check below throws.
                Integer productId = ((ProductDetailsActivity) owner.context).thirdLevelVariants != null ? ((ProductDetailsActivity) owner.context).thirdLevelVariants.get(position) != null ? (((ProductDetailsActivity) owner.context).thirdLevelVariants.get(position)).getProductid() != null ? Integer.parseInt((((ProductDetailsActivity) owner.context).thirdLevelVariants.get(position)).getProductid()) : null : null : null;
                Intrinsics.checkNotNull(productId);
                viewModel.getProductDetails(userId, productId, "");
            }
        }
        // For example, with three variants and position 1 the flags end as false, true, false.
        while (i < owner.variants.size()) {
            if (i != position) {
                (owner.variants.get(i)).set_check(false);
            } else {
                (owner.variants.get(i)).set_check(true);
            }
            i++;
        }
        // The full data set is refreshed because up to two rows change: the old selection and the
        // new one.
        owner.notifyDataSetChanged();
    }
}
