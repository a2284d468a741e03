/*
 * Opens the shipping address form from the address list so a new address can be added. On each
 * click it reads the list screen's redirectionFrom value and forwards it to the form, so the form
 * receives the same origin the list was given.
 */
package app.cart.handlers;

import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.brandlist.cart.ShippingAddressActivity;
import com.shop.ini.brandlist.cart.ShippingAddressListActivity;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class AddAddressClickListener implements android.view.View.OnClickListener {
    /**
     * The list screen that supplies the redirection value and also starts the form.
     */
    public final ShippingAddressListActivity activity;

    public AddAddressClickListener(ShippingAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View _view) {
        ShippingAddressListActivity this$0 = this.activity;
        KProperty<Object>[] kPropertyArr = ShippingAddressListActivity.propertyRefs;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String str = this$0.redirectionFrom;
        Intrinsics.checkNotNullParameter(this$0, "context");
        // checkNotNullParameter rejects a null redirectionFrom with an exception, so the list
        // screen must have a value set before this button is pressed.
        Intrinsics.checkNotNullParameter(str, "from");
        Intent intent = new Intent(this$0, ShippingAddressActivity.class);
        // Order id 0 and a null default address are sent here, whereas the cart's checkout path
        // sends the cart's own order id and default address under the same keys.
        intent.putExtra(this$0.getString(R.string.order_id), 0);
        intent.putExtra(this$0.getString(R.string.defaultAddress), (Serializable) null);
        intent.putExtra(this$0.getString(R.string.redirection_from), str);
        this$0.startActivity(intent);
    }
}
