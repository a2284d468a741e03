/*
 * Acts on the choice made in the user-type picker that CouponTypeSpan builds. It starts the
 * matching registration screen and closes the picker held in the activity's errorDialog.
 */
package app.coupon;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.shop.ini.R;
import com.shop.ini.coupon.CouponListActivity;
import com.shop.ini.registration.RegistrationActivity;
import com.shop.ini.sellerRegistration.SellerRegistrationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UserTypeDialogClickListener implements DialogInterface.OnClickListener {

    public final CouponListActivity activity;

    public UserTypeDialogClickListener(CouponListActivity couponListActivity) {
        this.activity = couponListActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        CouponListActivity couponListActivity = this.activity;
        // Index 0 (the Customer label) opens RegistrationActivity. Index 1 (Seller) opens
        // SellerRegistrationActivity with an empty redirection extra and the NEW_TASK and
        // CLEAR_TOP flags. Any other index starts nothing, but the picker is still dismissed.
        if (i != 0) {
            if (i == 1) {
                Intent intent = new Intent(couponListActivity, SellerRegistrationActivity.class);
                intent.putExtra(couponListActivity.getString(R.string.redirection), "");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                couponListActivity.startActivity(intent);
            }
        } else {
            Intent intent = new Intent(couponListActivity, RegistrationActivity.class);
            couponListActivity.startActivity(intent);
        }
        AlertDialog alertDialog = couponListActivity.errorDialog;
        // Throws if errorDialog was never set, which is why CouponTypeSpan stores the dialog
        // before showing it.
        Intrinsics.checkNotNull(alertDialog);
        alertDialog.dismiss();
    }
}
