/*
 * Reacts to the cart's split-order switch. Turning it on only opens a dialog titled with
 * your_order_grouped, whose OK button passes control to SplitOrderDialogListener with "true";
 * nothing else changes until OK is pressed. Turning it off shows the cart scroll view and both
 * bottom bars, stores "false" under IS_SPLIT_ORDER and restarts the screen.
 */
package app.cart.handlers;

import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import com.shop.ini.R;
import com.shop.ini.brandlist.cart.CartActivity;

import app.util.PreferenceUtility;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import android.view.View;

public final class CartSplitSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final CartActivity activity;

    public CartSplitSwitchListener(CartActivity cartActivity) {
        this.activity = cartActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CartActivity cartActivity = this.activity;
        KProperty<Object>[] propertyRefs = CartActivity.propertyRefs;
        Intrinsics.checkNotNullParameter(cartActivity, "this$0");
        if (isChecked) {
            String message = cartActivity.getString(R.string.your_order_grouped);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.your_order_grouped)");
            com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(cartActivity, 0);
            builder.setTitle(message);
            builder.setPositiveButton(cartActivity.getString(R.string.ok), new SplitOrderDialogListener(cartActivity, "true"));
            builder.show();
            // Returning here keeps the turn-off steps below from running when the switch goes on.
            return;
        }
        ((NestedScrollView) cartActivity.getViewById(R.id.nsvCart)).setVisibility(View.VISIBLE);
        ((RelativeLayout) cartActivity.getViewById(R.id.rlBottomViewMain)).setVisibility(View.VISIBLE);
        ((RelativeLayout) cartActivity.getViewById(R.id.rlBottomView)).setVisibility(View.VISIBLE);
        // The preference is written before the restart, so it is already stored when the same
        // intent relaunches the screen.
        PreferenceUtility.getInstance(cartActivity).putString("IS_SPLIT_ORDER", "false");
        // Finishing and relaunching with the same intent rebuilds the cart; both
        // overridePendingTransition(0, 0) calls turn off the exit and enter animations, so the
        // restart looks like an in-place refresh.
        cartActivity.finish();
        cartActivity.overridePendingTransition(0, 0);
        cartActivity.startActivity(cartActivity.getIntent());
        cartActivity.overridePendingTransition(0, 0);
    }
}
