/*
 * Shows a dialog listing the categories a coupon is allowed for, in a two-column grid, when
 * tapped. The isCoupon flag, fixed at construction, picks between the Arabic and the default
 * allowed-category text. That comma-separated text is split into entries, wrapped in a
 * CouponCategoryAdapter and attached to the dialog's RecyclerView before the dialog is shown.
 * Unlike the brands dialog, no title is set here, so the layout's own title text stays.
 */
package app.adapters;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.shop.ini.R;
import com.shop.ini.coupon.CouponListActivity;

import app.coupon.CouponItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

public final class CouponDialogClickListener implements View.OnClickListener {
    public final CouponListActivity f$0;
    public final boolean f$1;
    public final CouponItem f$2;

    public CouponDialogClickListener(CouponListActivity couponListActivity, boolean isCoupon, CouponItem couponItem) {
        this.f$0 = couponListActivity;
        this.f$1 = isCoupon;
        this.f$2 = couponItem;
    }

    @Override
    public final void onClick(View view) {
        CouponListActivity context = this.f$0;
        boolean isCoupon = this.f$1;
        CouponItem couponData = this.f$2;

        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(couponData, "$couponData");
        // Each tap builds and shows a new dialog, and nothing here keeps a reference to it.
        Dialog categoryDialog = new Dialog(context);
        categoryDialog.setContentView(R.layout.couponcat_dialog);
        View findViewById = categoryDialog.findViewById(R.id.rv_couponcat);
        Intrinsics.checkNotNullExpressionValue(findViewById, "categoryDialog.findViewById(R.id.rv_couponcat)");
        RecyclerView rv = (RecyclerView) findViewById;
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        CouponCategoryAdapter adapter;
        // A null category field throws at checkNotNull before any list is built.
        if (isCoupon) {
            String categories = couponData.getCategoryAllowedAr();
            Intrinsics.checkNotNull(categories);
            // Splitting on commas keeps empty pieces, so "Shoes,Bags" gives two entries and
            // "Shoes," gives "Shoes" and "".
            List<String> list = StringsKt.split(categories, new String[]{","}, false, 0);
            adapter = new CouponCategoryAdapter(context, list);
        } else {
            String categories = couponData.getCategoryAllowed();
            Intrinsics.checkNotNull(categories);
            List<String> list = StringsKt.split(categories, new String[]{","}, false, 0);
            adapter = new CouponCategoryAdapter(context, list);
        }
        rv.setAdapter(adapter);
        categoryDialog.show();
    }
}
