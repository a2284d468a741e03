/*
 * Opens the cart screen with city, province and address ids chosen by login state, and clears
 * anything above an existing cart screen in the task.
 */
package app.productdetails.listeners;

import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.brandlist.cart.CartActivity;
import com.shop.ini.productDetails.ProductDetailsActivity;

import app.util.PreferenceUtility;

public final class OpenCartClickListener implements View.OnClickListener {

    public final ProductDetailsActivity activity;

    public OpenCartClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.getLoginState();
        String cityId;
        String provinceCode;
        String addressInfoId;
        // Only the exact string true counts as logged in; in that case the user's stored city,
        // province and address ids are sent.
        if (!"".equals(activity.getLoginState()) && activity.getLoginState().equals("true")) {
            cityId = String.valueOf(PreferenceUtility.getInstance(activity).getUserCityId());
            provinceCode = String.valueOf(PreferenceUtility.getInstance(activity).getUserProvinceId());
            addressInfoId = String.valueOf(PreferenceUtility.getInstance(activity).getUserAddressId());
        } else {
            // Guests send their stored guest city and province with a fixed address id of 0.
            cityId = String.valueOf(PreferenceUtility.getInstance(activity).getGuestCityId());
            provinceCode = String.valueOf(PreferenceUtility.getInstance(activity).getGuestProvinceId());
            addressInfoId = "0";
        }
        Intent intent = new Intent(activity, CartActivity.class);
        // All three ids travel as strings under keys taken from string resources, so CartActivity
        // has to read them with the same resource keys.
        intent.putExtra(activity.getString(R.string.cityId), cityId);
        intent.putExtra(activity.getString(R.string.provinceCode), provinceCode);
        intent.putExtra(activity.getString(R.string.address_info_id), addressInfoId);
        // CLEAR_TOP finishes any activities above an existing cart screen in this task before the
        // cart is shown.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
