/*
 * Handles a tap on one variant row in the replace flow, marking it as the checked one. It stores
 * the variant's productId on the adapter and its replaceItemFragment, then branches on
 * arrayMarker, ignoring case. A value of "first" calls onRemove and "second" calls onIncrement on
 * the host listener. Anything else stores the selection on ReplaceActivity and loads the variant
 * image. Afterwards only the tapped row keeps isChecked, and the whole list redraws.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import app.myorder.ProductAttribute;
import app.myorder.QuantityListener;

import com.shop.ini.R;
import com.shop.ini.myorder.ReplaceActivity;

import androidx.fragment.app.FragmentActivity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import kotlin.jvm.internal.Intrinsics;

public final class ReplaceSelectClick implements View.OnClickListener {
    public final ReplaceVariantAdapter this$0;
    public final int $position;

    public ReplaceSelectClick(ReplaceVariantAdapter variantAdapter2, int i) {
        this.this$0 = variantAdapter2;
        this.$position = i;
    }

    @Override
    public final void onClick(View view) {
        ReplaceVariantAdapter this$0 = this.this$0;
        int i = this.$position;
        String productId = this$0.getFirstVariantArray().get(i).productId;
        // A null productId throws here, before anything on the adapter or fragment is changed.
        Intrinsics.checkNotNull(productId);
        this$0.variantProdId = productId;
        this$0.replaceItemFragment.setVariantProdId(productId);
        if (kotlin.text.StringsKt.equals(this$0.arrayMarker, "first", true)) {
            QuantityListener quantityListener = this$0.replaceFragmentHost;
            // Without a host listener the callback is skipped, while the check marks below are
            // still updated.
            if (quantityListener != null) {
                quantityListener.onRemove(i);
            }
        } else if (kotlin.text.StringsKt.equals(this$0.arrayMarker, "second", true)) {
            QuantityListener quantityListener2 = this$0.replaceFragmentHost;
            if (quantityListener2 != null) {
                quantityListener2.onIncrement(i);
            }
        } else {
            FragmentActivity activity = this$0.colorContext;
            // The cast below assumes colorContext is a ReplaceActivity.
            Intrinsics.checkNotNull(activity);
            ((ReplaceActivity) activity).selectedVariant = i;
            RequestCreator load = Picasso.with(this$0.colorContext).load(this$0.getFirstVariantArray().get(i).image);
            load.placeholder(R.drawable.image_placeholder);
            // The image_placeholder drawable shows while loading, and null means no completion
            // callback.
            load.into((ImageView) this$0.replaceItemFragment.findCachedViewById(R.id.product_img), null);
        }
        int size = this$0.getFirstVariantArray().size();
        // Enforces a single checked row: after tapping row 1 of 3, only row 1 has isChecked true.
        for (int i3 = 0; i3 < size; i3++) {
            ProductAttribute productAttribute = this$0.getFirstVariantArray().get(i3);
            if (i3 != i) {
                productAttribute.isChecked = false;
            } else {
                productAttribute.isChecked = true;
            }
        }
        // Every row is rebound, since any row's check mark may have flipped.
        this$0.notifyDataSetChanged();
    }
}
