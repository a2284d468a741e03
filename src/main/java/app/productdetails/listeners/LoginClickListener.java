/*
 * Opens the login screen through the AppUtils helper when tapped. Both branches of the login-state
 * check make the same call, so the state does not change the outcome.
 */
package app.productdetails.listeners;

import android.view.View;

import com.shop.ini.productDetails.ProductDetailsActivity;

import app.util.AppUtils;

public final class LoginClickListener implements View.OnClickListener {

    public final ProductDetailsActivity activity;

    public LoginClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if ("true".equals(activity.getLoginState())) {
            AppUtils.helpers.openLogin(activity);
        } else {
            AppUtils.helpers.openLogin(activity);
        }
    }
}
