/*
 * Handles a tap on a size variant and moves the size check to it. arrayMarker "first" or "second",
 * ignoring case, calls the matching select method on ProductDetailsActivity. Any other marker
 * loads product details for the tapped third-level variant, but only when the activity has at
 * least one such variant. After that, only the tapped row keeps its size-check flag, and the
 * adapter redraws everything.
 */
package app.adapters;

import android.content.Context;
import android.view.View;

import com.shop.ini.productDetails.ProductDetailsActivity;

import app.productdetails.listeners.ProductDetailsViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class VariantSizeClickListener implements View.OnClickListener {
    public final int position;
    public final VariantAdapter owner;

    public VariantSizeClickListener(VariantAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        int i = 0;
        if (kotlin.text.StringsKt.equals(owner.arrayMarker, "first", true)) {
            Context context = owner.context;
            if (context instanceof ProductDetailsActivity) ((ProductDetailsActivity) context).selectFirstVariant(position);
        } else if (kotlin.text.StringsKt.equals(owner.arrayMarker, "second", true)) {
            Context context = owner.context;
            if (context instanceof ProductDetailsActivity) ((ProductDetailsActivity) context).selectSecondVariant(position);
        } else {
            {
                // This branch needs owner.context to be a ProductDetailsActivity, since it is cast
                // before any type check. A null variant list gives a null size, and checkNotNull
                // throws.
                Integer size = (((ProductDetailsActivity) owner.context).thirdLevelVariants != null ? ((ProductDetailsActivity) owner.context).thirdLevelVariants.size() : null);
                Intrinsics.checkNotNull(size);
                // With an empty third-level list no details are loaded, but the size flags below
                // are still updated.
                if (size > 0) {
                    Context context = owner.context;
                    if (context instanceof ProductDetailsActivity) {
                        ProductDetailsViewModel viewModel = ((ProductDetailsActivity) owner.context).getViewModel();
                        String userId = owner.userId;
                        // The variant's product id string becomes an int, for example "87" gives
                        // 87. Any null along the chain gives null, and the check below throws.
                        Integer productId = ((ProductDetailsActivity) owner.context).thirdLevelVariants != null ? ((ProductDetailsActivity) owner.context).thirdLevelVariants.get(position) != null ? (((ProductDetailsActivity) owner.context).thirdLevelVariants.get(position)).getProductid() != null ? Integer.parseInt((((ProductDetailsActivity) owner.context).thirdLevelVariants.get(position)).getProductid()) : null : null : null;
                        Intrinsics.checkNotNull(productId);
                        viewModel.getProductDetails(userId, productId, "");
                    }
                }
            }
        }
        // For example, with four variants and position 2 the size flags end as false, false, true,
        // false.
        while (i < owner.variants.size()) {
            if (i != position) {
                (owner.variants.get(i)).set_size_check(false);
            } else {
                (owner.variants.get(i)).set_size_check(true);
            }
            i++;
        }

        // A full refresh redraws both the row that lost its size check and the row that gained it.
        owner.notifyDataSetChanged();
    }
}
