package app.adapters;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.shop.ini.R;
import com.shop.ini.coupon.CouponListActivity;

import app.coupon.CouponItem;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.List;

/**
 * Shows the same grid dialog as the category listener, retitled with brandstxt. The cells come
 * from the coupon's allowed brands, and the Ar list is used when the flag is true.
 */
public final class BrandsDialogClickListener implements View.OnClickListener {
    public final CouponListActivity f$0;
    public final boolean f$1;
    public final CouponItem f$2;

    public BrandsDialogClickListener(CouponListActivity couponListActivity, boolean isCoupon, CouponItem couponItem) {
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
        Dialog brandDialog = new Dialog(context);
        brandDialog.setContentView(R.layout.couponcat_dialog);
        View findViewById = brandDialog.findViewById(R.id.rv_couponcat);
        Intrinsics.checkNotNullExpressionValue(findViewById, "brandDialog.findViewById(R.id.rv_couponcat)");
        RecyclerView rv = (RecyclerView) findViewById;
        View findViewById2 = brandDialog.findViewById(R.id.titleTv);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "brandDialog.findViewById(R.id.titleTv)");
        ((TextView) findViewById2).setText(context.getResources().getText(R.string.brandstxt));
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        CouponCategoryAdapter adapter;
        if (isCoupon) {
            String brands = couponData.getBrandAllowedAr();
            // A null list throws NullPointerException before the dialog is shown.
            Intrinsics.checkNotNull(brands);
            // Each comma-separated part becomes one cell: "A,B" shows two cells, and a list
            // without commas shows a single cell. Spaces around parts are kept.
            List<String> list = StringsKt.split(brands, new String[]{","}, false, 0);
            adapter = new CouponCategoryAdapter(context, list);
        } else {
            String brands = couponData.getBrandAllowed();
            Intrinsics.checkNotNull(brands);
            List<String> list = StringsKt.split(brands, new String[]{","}, false, 0);
            adapter = new CouponCategoryAdapter(context, list);
        }
        rv.setAdapter(adapter);
        brandDialog.show();
    }
}
