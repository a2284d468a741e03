/*
 * Positive-button listener for the dialog that EmailSwitchListener opens when the email switch is
 * turned off; it hides the activity's txtEmail field.
 */
package app.cart.handlers;

import android.content.DialogInterface;

import com.google.android.material.textfield.TextInputLayout;
import com.shop.ini.R;
import com.shop.ini.brandlist.cart.ShippingAddressActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import android.view.View;

public final class ShippingEmailHideListener implements DialogInterface.OnClickListener {
    public final ShippingAddressActivity activity;

    public ShippingEmailHideListener(ShippingAddressActivity shippingAddressActivity) {
        this.activity = shippingAddressActivity;
    }

    /**
     * Hides txtEmail only after OK is pressed; the field also gives up its layout space.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ShippingAddressActivity shippingAddressActivity = this.activity;
        KProperty<Object>[] propertyRefs = ShippingAddressActivity.propertyRefs;
        // Hiding does not clear the field's text, so a later guest save in
        // SaveAddressClickListener still reads and sends whatever email it holds; turning the
        // switch on again makes the field visible.
        Intrinsics.checkNotNullParameter(shippingAddressActivity, "this$0");
        ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtEmail)).setVisibility(View.GONE);
    }
}
