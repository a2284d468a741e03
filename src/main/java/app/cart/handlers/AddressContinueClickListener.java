/*
 * Handles the continue button on the shipping address list. If the list was opened from the cart,
 * it reopens the cart with the city, province and address ids to use. Otherwise it just goes back.
 * Logged-in users send the ids stored for their account. Guests send the stored guest city and
 * province ids and a fixed address id of "0".
 */
package app.cart.handlers;

import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.brandlist.cart.CartActivity;
import com.shop.ini.brandlist.cart.ShippingAddressListActivity;

import app.util.PreferenceUtility;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class AddressContinueClickListener implements android.view.View.OnClickListener {
    public final ShippingAddressListActivity activity;

    public AddressContinueClickListener(ShippingAddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View _view) {
        ShippingAddressListActivity this$0 = this.activity;
        KProperty<Object>[] kPropertyArr = ShippingAddressListActivity.propertyRefs;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String str = this$0.redirectionFrom;
        // The branch is chosen by redirectionFrom against the "cart" literal. When that check
        // fails, the screen goes back instead of opening the cart.
        if (str != null && !Intrinsics.areEqual(str, "") && Intrinsics.areEqual(this$0.redirectionFrom, "cart")) {
            String isLoggedIn = this$0.isLoggedIn;
            // Only a non-null, non-empty isLoggedIn equal to "true" in exact case counts as logged
            // in; StringsKt.equals with ignoreCase false means "True", "", or null all take the
            // guest branch.
            if (isLoggedIn != null && !Intrinsics.areEqual(isLoggedIn, "") && StringsKt.equals(this$0.isLoggedIn, "true", false)) {
                // String.valueOf turns each stored value into a string and never returns null, so
                // the parameter checks below cannot fail on these three.
                String valueOf = String.valueOf(PreferenceUtility.getInstance(this$0).getUserCityId());
                String valueOf2 = String.valueOf(PreferenceUtility.getInstance(this$0).getUserProvinceId());
                String valueOf3 = String.valueOf(PreferenceUtility.getInstance(this$0).getUserAddressId());
                Intrinsics.checkNotNullParameter(this$0, "context");
                Intrinsics.checkNotNullParameter(valueOf, "cityId");
                Intrinsics.checkNotNullParameter(valueOf2, "provinceCode");
                Intrinsics.checkNotNullParameter(valueOf3, "address_info_id");
                Intent intent = new Intent(this$0, CartActivity.class);
                intent.putExtra(this$0.getString(R.string.cityId), valueOf);
                intent.putExtra(this$0.getString(R.string.provinceCode), valueOf2);
                intent.putExtra(this$0.getString(R.string.address_info_id), valueOf3);
                // NEW_TASK with CLEAR_TOP closes the activities stacked above an existing cart in
                // the task, so the address screens do not remain on top of the cart.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this$0.startActivity(intent);
            } else {
                String valueOf4 = String.valueOf(PreferenceUtility.getInstance(this$0).getGuestCityId());
                String valueOf5 = String.valueOf(PreferenceUtility.getInstance(this$0).getGuestProvinceId());
                Intrinsics.checkNotNullParameter(this$0, "context");
                Intrinsics.checkNotNullParameter(valueOf4, "cityId");
                Intrinsics.checkNotNullParameter(valueOf5, "provinceCode");
                // Guests send the literal "0" as address_info_id, where logged-in users send their
                // stored address id; the same three keys are used in both branches.
                Intrinsics.checkNotNullParameter("0", "address_info_id");
                Intent intent2 = new Intent(this$0, CartActivity.class);
                intent2.putExtra(this$0.getString(R.string.cityId), valueOf4);
                intent2.putExtra(this$0.getString(R.string.provinceCode), valueOf5);
                intent2.putExtra(this$0.getString(R.string.address_info_id), "0");
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                this$0.startActivity(intent2);
            }
        } else {
            // The back dispatcher runs any registered back callbacks before the default behaviour,
            // so this behaves like the system back button rather than a plain finish.
            this$0.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
