/*
 * Handles a tap on one variant option in a product-details attribute list. The adapter's
 * arrayMarker chooses the action: ask the details screen to select a first-level or second-level
 * variant, or reload product details for a third-level variant. Afterwards the tapped row becomes
 * the only checked row, and the list is redrawn. The adapter's variants list holds the checked
 * state for the whole list.
 */
package app.adapters;

import android.view.View;

import com.shop.ini.productDetails.ProductDetailsActivity;
import com.shop.ini.webservice.response.productDetails.Variant;

import java.util.ArrayList;
import java.util.Objects;

import app.productdetails.listeners.ProductDetailsViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AttributeVariantSizeClickListener implements View.OnClickListener {
    public final AttributeVariantAdapter owner;

    public final int position;

    public AttributeVariantSizeClickListener(AttributeVariantAdapter owner, int position) {
        this.owner = owner;
        this.position = position;

    }
    @Override
    public final void onClick(View it) {
        AttributeVariantAdapter adapter = this.owner;

        int position = this.position;

        Intrinsics.checkNotNullParameter(adapter, "this$0");

        // The marker comparison ignores case, so "First" or "SECOND" also match. Any other value,
        // including null, falls through to the third-level branch.
        if (StringsKt.equals(adapter.arrayMarker, "first", true)) {
            if (adapter.context instanceof ProductDetailsActivity)
                ((ProductDetailsActivity) adapter.context).selectFirstAttributeVariant(position);

        } else if (StringsKt.equals(adapter.arrayMarker, "second", true)) {
            if (adapter.context instanceof ProductDetailsActivity)
                ((ProductDetailsActivity) adapter.context).selectSecondAttributeVariant(position);

        } else {

            if (adapter.context instanceof ProductDetailsActivity) {

                Objects.requireNonNull((ProductDetailsActivity) adapter.context);
                ProductDetailsViewModel viewModel = ((ProductDetailsActivity) adapter.context).getViewModel();
                String userId = adapter.userId;

                // The product id is read from the activity's thirdLevelVariants at the same
                // position, not from the adapter's variants, so both lists must line up by index.
                // parseInt throws NumberFormatException on a non-numeric id.
                ArrayList<Variant> variants = ((ProductDetailsActivity) adapter.context).thirdLevelVariants;
                Integer productId = null;
                if (variants != null) {
                    Variant variant = variants.get(position);
                    if (variant != null) {
                        String productIdText = variant.getProductid();
                        if (productIdText != null) {
                            productId = Integer.parseInt(productIdText);
                        }
                    }
                }

                // If the list, the variant or its id text is null, productId stays null and this
                // check throws before any request is sent.
                Intrinsics.checkNotNull(productId);
                viewModel.getProductDetails(userId, productId, "");
            }
        }

        int size = adapter.variants.size();

        // Only the row at position ends up checked. With 3 rows and position 1, for example, the
        // flags become false, true, false. This runs after every branch, even when the context is
        // not a ProductDetailsActivity.
        for (int i = 0; i < size; i = i + 1) {
            if (i != position) {
                adapter.variants.get(i).set_size_check(false);
            } else {
                adapter.variants.get(i).set_size_check(true);
            }
        }

        adapter.notifyDataSetChanged();
    }
}
