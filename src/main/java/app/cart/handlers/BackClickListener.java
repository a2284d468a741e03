/*
 * Click listener that sends a tap through the activity's OnBackPressedDispatcher, so the tap runs
 * the same enabled back callbacks as the system back button and, when none is enabled, the
 * activity's default back handling.
 */
package app.cart.handlers;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.shop.ini.brandlist.cart.ShippingAddressActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class BackClickListener implements View.OnClickListener {
    public final ShippingAddressActivity activity;

    public BackClickListener(ShippingAddressActivity shippingAddressActivity) {
        this.activity = shippingAddressActivity;
    }

    @Override
    public final void onClick(View view) {
        ComponentActivity componentActivity = this.activity;
        KProperty<Object>[] propertyRefs = ShippingAddressActivity.propertyRefs;
        Intrinsics.checkNotNullParameter(componentActivity, "this$0");
        componentActivity.getOnBackPressedDispatcher().onBackPressed();
    }
}
