/*
 * Takes the user from the cart to the landing screen. It passes the translated menu_home text as
 * the redirection value and an empty order_rev_id.
 */
package app.cart.handlers;

import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.brandlist.cart.CartActivity;
import com.shop.ini.landing.LandingActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class CartHomeClickListener implements android.view.View.OnClickListener {
    public final CartActivity activity;

    public CartHomeClickListener(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View _view) {
        CartActivity this$0 = this.activity;
        KProperty<Object>[] kPropertyArr = CartActivity.propertyRefs;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The redirection extra carries the localized menu_home label, not a fixed key, so its
        // value changes with the app language.
        String str = this$0.getString(R.string.menu_home);
        Intrinsics.checkNotNullParameter(this$0, "context");
        Intent intent2 = new Intent(this$0, LandingActivity.class);
        intent2.putExtra(this$0.getString(R.string.redirection), str);
        intent2.putExtra(this$0.getString(R.string.order_rev_id), "");
        // The flags close any activities stacked above an existing landing screen in the task
        // instead of adding another landing screen on top.
        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this$0.startActivity(intent2);
    }
}
