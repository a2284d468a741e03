package app.adapters;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ViewUtils;
import app.coupon.CouponItem;
import app.coupon.ResultCallback;
import app.util.AppUtils;
import com.shop.ini.R;
import com.shop.ini.coupon.CouponListActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * RecyclerView adapter for coupon rows. Each row shows a title, code, discount, end date and the
 * category, brand and option links.
 */
public final class CouponListAdapter extends RecyclerView.Adapter<CouponListAdapter.CouponViewHolder> {

    public CouponListActivity context;
    public ArrayList<CouponItem> couponData;
    public boolean isEnglish;
    public ResultCallback callback;

    public CouponListAdapter(CouponListActivity couponListActivity, ArrayList<CouponItem> couponData, boolean isEnglish) {
        Intrinsics.checkNotNullParameter(couponListActivity, "couponListActivity");
        Intrinsics.checkNotNullParameter(couponData, "couponData");
        this.context = couponListActivity;
        this.couponData = couponData;
        this.isEnglish = isEnglish;
        // The activity doubles as the result callback, so CouponListActivity has to implement
        // ResultCallback.
        this.callback = couponListActivity;
    }

    @Override
    public int getItemCount() {
        return this.couponData.size();
    }

    @Override
    public void onBindViewHolder(CouponViewHolder couponViewHolder, int position) {
        CouponViewHolder holder = couponViewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = this.couponData.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "couponData.get(position)");
        CouponItem couponItem = (CouponItem) item;
        CouponListActivity couponListActivity = this.context;
        boolean isEnglish = this.isEnglish;
        ResultCallback resultCallback = this.callback;
        Intrinsics.checkNotNullParameter(couponItem, "couponData");
        Intrinsics.checkNotNullParameter(couponListActivity, "context");
        ((TextView) holder.itemView.findViewById(R.id.couponTitleTv)).setText(isEnglish ? couponItem.getTitleAr() : couponItem.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.couponTv)).setText(Html.fromHtml(couponListActivity.getResources().getString(R.string.code_coupon) + "<FONT COLOR=#41A72E>" + couponItem.getCode() + "</FONT>"));
        Integer type = couponItem.getType();
        // Type 1 shows the discount as an amount with a currency suffix. Any other type, including
        // null, shows it with the percent resource.
        if (type != null && type.intValue() == 1) {
            if (isEnglish) {
                AppUtils.AppHelpers appHelpers = AppUtils.helpers;
                String currencyCode = AppUtils.currencyCode;
                // With no match against usd_currency, the amount goes through
                // formatPriceWithCurrency and gets the iqd_currency suffix.
                if (!ViewUtils.matchesResourceString(holder.itemView, R.string.usd_currency, currencyCode)) {
                    TextView discountTv = (TextView) holder.itemView.findViewById(R.id.discountTv);
                    String discount = couponItem.getDiscount();
                    // Throws when the discount is null. parseDouble also needs numeric text, e.g.
                    // "2500".
                    Intrinsics.checkNotNull(discount);
                    StringBuilder sb = new StringBuilder().append(appHelpers.toStringValue(String.valueOf(appHelpers.formatPriceWithCurrency(holder.itemView.getContext(), Double.parseDouble(discount))))).append(' ');
                    ViewUtils.appendResourceText(holder.itemView, R.string.iqd_currency, sb, discountTv);
                } else {
                    TextView discountTv = (TextView) holder.itemView.findViewById(R.id.discountTv);
                    String discount = couponItem.getDiscount();
                    Intrinsics.checkNotNull(discount);
                    StringBuilder sb = new StringBuilder().append(appHelpers.toStringValue(String.valueOf(Double.parseDouble(discount)))).append(' ');
                    discountTv.setText(ViewUtils.appendResourceString(holder.itemView, R.string.usd_currency, sb));
                }
            } else {
                AppUtils.AppHelpers appHelpers2 = AppUtils.helpers;
                String currencyCode2 = AppUtils.currencyCode;
                if (!ViewUtils.matchesResourceString(holder.itemView, R.string.usd_currency, currencyCode2)) {
                    TextView discountTv = (TextView) holder.itemView.findViewById(R.id.discountTv);
                    StringBuilder sb = new StringBuilder();
                    sb.append(holder.itemView.getContext().getString(R.string.flattxt));
                    String discount = couponItem.getDiscount();
                    Intrinsics.checkNotNull(discount);
                    sb.append(appHelpers2.formatPriceWithCurrency(holder.itemView.getContext(), Double.parseDouble(discount))).append(' ');
                    ViewUtils.appendResourceText(holder.itemView, R.string.iqd_currency, sb, discountTv);
                } else {
                    TextView discountTv = (TextView) holder.itemView.findViewById(R.id.discountTv);
                    String flatText = holder.itemView.getContext().getString(R.string.flattxt);
                    String discount = couponItem.getDiscount();
                    Intrinsics.checkNotNull(discount);
                    // parseDouble needs numeric text here, e.g. "10" or "10.5".
                    StringBuilder sb = new StringBuilder().append(flatText).append(appHelpers2.toStringValue(String.valueOf(Double.parseDouble(discount)))).append(' ');
                    discountTv.setText(ViewUtils.appendResourceString(holder.itemView, R.string.usd_currency, sb));
                }
            }
            TextView textView = (TextView) holder.itemView.findViewById(R.id.disconttxtTV);
            // This label is hidden for type 1 and shown for other types.
            textView.setVisibility(View.GONE);
        } else {
            String currencyCode3 = AppUtils.currencyCode;
            if (!ViewUtils.matchesResourceString(holder.itemView, R.string.usd_currency, currencyCode3)) {
                TextView discountTv = (TextView) holder.itemView.findViewById(R.id.discountTv);
                String discount = couponItem.getDiscount();
                Intrinsics.checkNotNull(discount);
                StringBuilder sb = new StringBuilder().append(discount);
                ViewUtils.appendResourceText(holder.itemView, R.string.percent, sb, discountTv);
            } else {
                TextView textView2 = (TextView) holder.itemView.findViewById(R.id.discountTv);
                StringBuilder sb2 = new StringBuilder().append(couponItem.getDiscount());
                ViewUtils.appendResourceText(holder.itemView, R.string.percent, sb2, textView2);
            }
            TextView textView3 = (TextView) holder.itemView.findViewById(R.id.disconttxtTV);
            textView3.setVisibility(View.VISIBLE);
        }
        ((TextView) holder.itemView.findViewById(R.id.couponofferdateTv)).setText(couponListActivity.getResources().getText(R.string.offer_valid_till) + couponItem.getEndDate());
        // The categories row stays visible when the category field for the current language is non-null.
        if (isEnglish ? couponItem.getCategoryAllowedAr() == null : couponItem.getCategoryAllowed() == null) {
            LinearLayout linearLayout = (LinearLayout) holder.itemView.findViewById(R.id.categories_ll);
            linearLayout.setVisibility(View.GONE);
        } else {
            LinearLayout linearLayout2 = (LinearLayout) holder.itemView.findViewById(R.id.categories_ll);
            linearLayout2.setVisibility(View.VISIBLE);
        }
        // This runs after the visibility set above, so a literal "false" hides the row even when
        // it was just shown.
        if (Intrinsics.areEqual(couponItem.getCategoryAllowed(), "false")) {
            LinearLayout linearLayout3 = (LinearLayout) holder.itemView.findViewById(R.id.categories_ll);
            linearLayout3.setVisibility(View.GONE);
        }
        // The brand and option rows are hidden, as the categories row is, when the shown
        // language's list is missing, since their dialogs list it.
        if (Intrinsics.areEqual(couponItem.getBrandAllowed(), "false") || (isEnglish ? couponItem.getBrandAllowedAr() : couponItem.getBrandAllowed()) == null) {
            LinearLayout linearLayout4 = (LinearLayout) holder.itemView.findViewById(R.id.brand_ll);
            linearLayout4.setVisibility(View.GONE);
        } else {
            ((LinearLayout) holder.itemView.findViewById(R.id.brand_ll)).setVisibility(View.VISIBLE);
        }
        if (Intrinsics.areEqual(couponItem.getCpnOptns(), "false") || (isEnglish ? couponItem.getCpnOptnsAr() : couponItem.getCpnOptns()) == null) {
            LinearLayout linearLayout5 = (LinearLayout) holder.itemView.findViewById(R.id.option_ll);
            linearLayout5.setVisibility(View.GONE);
        } else {
            ((LinearLayout) holder.itemView.findViewById(R.id.option_ll)).setVisibility(View.VISIBLE);
        }
        ((LinearLayout) holder.itemView.findViewById(R.id.categories_ll)).setOnClickListener(new CouponDialogClickListener(couponListActivity, isEnglish, couponItem));
        ((LinearLayout) holder.itemView.findViewById(R.id.brand_ll)).setOnClickListener(new BrandsDialogClickListener(couponListActivity, isEnglish, couponItem));
        ((LinearLayout) holder.itemView.findViewById(R.id.option_ll)).setOnClickListener(new CouponCategoryDialogListener(couponListActivity, isEnglish, couponItem));
        ((ImageView) holder.itemView.findViewById(R.id.copyIv)).setOnClickListener(new CouponCopyClickListener(couponListActivity, couponItem));
        ((TextView) holder.itemView.findViewById(R.id.applyTv)).setOnClickListener(new CouponLoginClickListener(couponListActivity, resultCallback, couponItem));
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View inflate = ViewUtils.inflateLayout(viewGroup, "parent", R.layout.couponlist_item_row, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "v");
        return new CouponViewHolder(inflate);
    }

    public static final class CouponViewHolder extends RecyclerView.ViewHolder {
        public CouponViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }
    }
}
