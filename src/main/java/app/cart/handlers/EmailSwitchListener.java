/*
 * Listens to the shipping form's email switch and keeps the txtEmail field in step with it, with
 * ShippingEmailHideListener as the dialog step that carries out the hide when the switch is turned
 * off.
 */
package app.cart.handlers;

import com.google.android.material.textfield.TextInputLayout;
import com.shop.ini.R;
import com.shop.ini.brandlist.cart.ShippingAddressActivity;
import com.suke.widget.SwitchButton;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import android.view.View;

public final class EmailSwitchListener implements SwitchButton.OnCheckedChangeListener {
    public final ShippingAddressActivity activity;

    public EmailSwitchListener(ShippingAddressActivity shippingAddressActivity) {
        this.activity = shippingAddressActivity;
    }

    @Override
    public final void onCheckedChanged(SwitchButton switchButton, boolean isChecked) {
        ShippingAddressActivity shippingAddressActivity = this.activity;
        KProperty<Object>[] propertyRefs = ShippingAddressActivity.propertyRefs;
        // Throws NullPointerException when the listener was built with a null activity.
        Intrinsics.checkNotNullParameter(shippingAddressActivity, "this$0");
        // Switching on shows txtEmail at once. Switching off only warns, and
        // the field stays visible until the dialog's OK hides it.
        if (isChecked) {
            ((TextInputLayout) shippingAddressActivity.findCachedViewById(R.id.txtEmail)).setVisibility(View.VISIBLE);
        } else {
            // Only a positive button is set, so closing the dialog any other way leaves txtEmail
            // visible while the switch stays off; the switch is not turned back on either.
            com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(shippingAddressActivity, 0);
            String message = shippingAddressActivity.getString(R.string.email_issue);
            builder.setTitle(message);
            builder.setPositiveButton(shippingAddressActivity.getString(R.string.ok), new ShippingEmailHideListener(shippingAddressActivity));
            builder.show();
        }
    }
}
