/*
 * Opens a dialog listing a coupon's options when its view is tapped. Each tap builds a new Dialog
 * from couponcat_dialog, sets the title from R.string.optiontxt, and lays out the option
 * RecyclerView as a two-column vertical staggered grid. The comma-separated option string is split
 * into a list and handed to CouponCategoryAdapter. The loggedIn flag, captured at construction,
 * decides which of the coupon's two option strings is used.
 */
package app.adapters;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.shop.ini.R;
import com.shop.ini.coupon.CouponListActivity;

import java.util.List;

import app.coupon.CouponItem;
import kotlin.jvm.internal.Intrinsics;

public final class CouponCategoryDialogListener implements View.OnClickListener {
    public final CouponListActivity activity;
    public final boolean loggedIn;
    public final CouponItem couponData;

    public CouponCategoryDialogListener(CouponListActivity activity, boolean loggedIn, CouponItem couponData) {
        this.activity = activity;
        this.loggedIn = loggedIn;
        this.couponData = couponData;
    }

    @Override
    public final void onClick(View view) {
        CouponListActivity activity = this.activity;
        boolean loggedIn = this.loggedIn;
        CouponItem couponData = this.couponData;
        Intrinsics.checkNotNullParameter(activity, "$context");
        Intrinsics.checkNotNullParameter(couponData, "$couponData");

        // A fresh dialog is built on every tap, so two taps show two dialogs.
        Dialog optionDialog = new Dialog(activity);
        optionDialog.setContentView(R.layout.couponcat_dialog);
        View findViewById = optionDialog.findViewById(R.id.rv_couponcat);
        Intrinsics.checkNotNullExpressionValue(findViewById, "optionDialog.findViewById(R.id.rv_couponcat)");
        RecyclerView categoryRecyclerView = (RecyclerView) findViewById;
        View findViewById2 = optionDialog.findViewById(R.id.titleTv);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "optionDialog.findViewById(R.id.titleTv)");
        ((TextView) findViewById2).setText(activity.getResources().getText(R.string.optiontxt));
        // Two columns; with staggered layout, rows of unequal height do not align across columns.
        categoryRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        CouponCategoryAdapter adapter = null;
        // When the flag is true the Arabic option string getCpnOptnsAr is used, otherwise
        // getCpnOptns.
        if (loggedIn) {
            CouponListActivity couponListActivity = activity;
            String optionsAr = couponData.getCpnOptnsAr();
            // A null option string throws here and no dialog is shown.
            Intrinsics.checkNotNull(optionsAr);
            // Splits on commas with limit 0, meaning no limit, and without trimming: "A, B" gives
            // ["A", " B"], and an empty string gives one empty entry.
            List optionList = kotlin.text.StringsKt.split(
                    optionsAr,
                    new String[]{","},
                    false, 0);
            adapter = new CouponCategoryAdapter(couponListActivity, optionList);
        } else {
            CouponListActivity couponListActivity2 = activity;
            String options = couponData.getCpnOptns();
            // Same null rule as the other branch: a missing option string stops the tap before the
            // dialog appears.
            Intrinsics.checkNotNull(options);
            List optionList2 = kotlin.text.StringsKt.split(
                    options,
                    new String[]{","},
                    false,
                    0);
            adapter = new CouponCategoryAdapter(couponListActivity2, optionList2);
        }
        categoryRecyclerView.setAdapter(adapter);
        optionDialog.show();
    }
}
