/*
 * Starts checkout from the cart. Logged-in users go to the saved-address list. Guests go straight
 * to the address form, which is given the cart's order id and default address. Both paths carry
 * the cart's screenName under redirection_from, so the next screen knows it was reached from the
 * cart.
 */
package app.cart.handlers;

import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.brandlist.cart.CartActivity;
import com.shop.ini.brandlist.cart.ShippingAddressActivity;
import com.shop.ini.brandlist.cart.ShippingAddressListActivity;
import com.shop.ini.webservice.response.cart.DefaultAddressinfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class CartCheckoutClickListener implements android.view.View.OnClickListener {

    /**
     * The cart screen whose login flag, screenName, orderId and defaultAddress decide where the
     * click leads.
     */
    public final CartActivity activity;

    public CartCheckoutClickListener(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View _view) {
        CartActivity this$0 = this.activity;
        KProperty<Object>[] kPropertyArr = CartActivity.propertyRefs;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Unlike the address list, isLoggedIn is not null-checked first; StringsKt.equals treats
        // null as unequal to "true", so a null flag falls to the guest branch.
        if (StringsKt.equals(this$0.isLoggedIn, "true", false)) {
            String str = this$0.screenName;
            Intrinsics.checkNotNullParameter(this$0, "context");
            // A null screenName fails this check with an exception before any screen is started.
            Intrinsics.checkNotNullParameter(str, "from");
            Intent intent = new Intent(this$0, ShippingAddressListActivity.class);
            // This is the same redirection_from key the add-address button forwards from the list
            // to the form, so the origin value travels through both screens.
            intent.putExtra(this$0.getString(R.string.redirection_from), str);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this$0.startActivity(intent);
        } else {
            int orderIdInt = this$0.orderId;
            DefaultAddressinfo defaultAddressinfo = this$0.defaultAddress;
            String screenName = this$0.screenName;
            Intrinsics.checkNotNullParameter(this$0, "context");
            Intrinsics.checkNotNullParameter(screenName, "from");
            Intent intent = new Intent(this$0, ShippingAddressActivity.class);
            // These send the cart's real order id and default address, where the add-address
            // button sends 0 and null under the same keys.
            intent.putExtra(this$0.getString(R.string.order_id), orderIdInt);
            intent.putExtra(this$0.getString(R.string.defaultAddress), defaultAddressinfo);
            intent.putExtra(this$0.getString(R.string.redirection_from), screenName);
            this$0.startActivity(intent);
        }
    }
}
