/*
 * Handles a variant tap by first storing the variant's product id in the adapter and in the
 * replace-item fragment. The next step depends on the adapter's arrayMarker. "first" calls
 * onDecrement with the position, and "second" calls onSelect with it. Any other marker stores the
 * position as the ReplaceActivity's selected variant and loads that variant's image into the
 * product image view. Finally it marks only the tapped variant as checked and asks listUpdater to
 * refresh.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.shop.ini.R;
import com.shop.ini.myorder.ReplaceActivity;

import app.myorder.ProductAttribute;
import app.myorder.QuantityListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Handles a variant tap in ReplaceAttributeVariantAdapter. It differs from ReplaceOptionClickListener only in
 * setting the checked flag, not the edited flag.
 */
public final class ReplaceItemClickListener implements View.OnClickListener {
    public final ReplaceAttributeVariantAdapter parent;
    public final int position;

    public ReplaceItemClickListener(ReplaceAttributeVariantAdapter variantAdapter3, int i) {
        this.parent = variantAdapter3;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        ReplaceAttributeVariantAdapter adapter = parent;
        int i = position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        String productId = adapter.variants.get(i).productId;
        // A null product id throws here, before any state has changed.
        Intrinsics.checkNotNull(productId);
        adapter.variantProdId = productId;
        adapter.replaceItemFragment.setVariantProdId(productId);
        // The marker comparison ignores case, so "First" also matches. A null marker matches
        // neither string and falls through to the last branch.
        if (StringsKt.equals(adapter.arrayMarker, "first", true)) {
            QuantityListener replaceFragment = adapter.replaceFragment;
            // When no listener is set, the callback is skipped, but the checked flags below are
            // still updated.
            if (replaceFragment != null) {
                replaceFragment.onDecrement(i);
            }
        } else if (StringsKt.equals(adapter.arrayMarker, "second", true)) {
            QuantityListener replaceFragment2 = adapter.replaceFragment;
            if (replaceFragment2 != null) {
                replaceFragment2.onSelect(i);
            }
        } else {
            // This branch casts the adapter's activity to ReplaceActivity, so it throws
            // ClassCastException in any other host activity.
            FragmentActivity activity = adapter.context;
            Intrinsics.checkNotNull(activity);
            ((ReplaceActivity) activity).selectedVariant = i;
            RequestCreator load = Picasso.with(adapter.context).load(adapter.variants.get(i).attrImg);
            // The placeholder drawable is shown until the variant image loads; no load callback is
            // passed.
            load.placeholder(R.drawable.image_placeholder);
            load.into((ImageView) adapter.replaceItemFragment.findCachedViewById(R.id.product_img), null);
        }
        int size = adapter.variants.size();
        // The loop sets every flag, not just the tapped one. With three variants and a tap on
        // position 1, variants 0 and 2 become unchecked and 1 becomes checked, so exactly one is
        // checked afterwards.
        for (int i2 = 0; i2 < size; i2++) {
            ProductAttribute productAttribute = adapter.variants.get(i2);
            if (i2 != i) {
                productAttribute.isChecked = false;
            } else {
                productAttribute.isChecked = true;
            }
        }
        // This runs after the loop so the refresh sees the final flags.
        adapter.listUpdater.update();
    }
}
