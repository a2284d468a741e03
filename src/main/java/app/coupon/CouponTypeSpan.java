/*
 * Makes a span of text open a user-type picker when clicked, with the labels chosen by locale. The
 * dialog is kept in the activity's errorDialog so UserTypeDialogClickListener can dismiss it after
 * a choice.
 */
package app.coupon;

import android.app.AlertDialog;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.coupon.CouponListActivity;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CouponTypeSpan extends ClickableSpan {

    public final CouponListActivity activity;

    public CouponTypeSpan(CouponListActivity couponListActivity) {
        this.activity=couponListActivity;
    }

    @Override
    public void onClick(View view) {
        CouponListActivity couponListActivity=this.activity;
        AlertDialog.Builder builder = new AlertDialog.Builder(couponListActivity);
        builder.setTitle(couponListActivity.getString(R.string.user_type));
        // Item order matters. Index 0 is the customer label and 1 is the seller label, matching
        // the indexes UserTypeDialogClickListener checks; -1 preselects nothing.
        builder.setSingleChoiceItems(AppUtils.helpers.isArabicLocale(couponListActivity) ? new String[]{" الزبون "," تاجر"} : new CharSequence[]{" Customer ", " Seller"}, -1, new UserTypeDialogClickListener(couponListActivity));
        AlertDialog create = builder.create();
        couponListActivity.errorDialog = create;
        Intrinsics.checkNotNull(create);
        create.show();
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // super is not called, so besides removing the underline, the span leaves the paint's
        // existing colour unchanged.
        textPaint.setUnderlineText(false);
    }
}
