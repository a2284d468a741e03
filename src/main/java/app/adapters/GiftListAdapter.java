/*
 * Shows the products list as gift_product_layout rows. A tag on the photo marks items whose gift
 * flag is 1, Glide loads the image, and the title, description and price come in Arabic or English
 * depending on locale. Each row gets a GiftClickListener carrying the product plus the seller
 * shipping, goods, payment price and payment detail data and the three strings given to the
 * constructor. The adapter passes that order data through to the listener. A null products list is
 * accepted at construction but makes getItemCount throw.
 */
package app.adapters;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.shop.ini.R;
import com.shop.ini.place_order.GiftListActivity;
import com.shop.ini.webservice.response.cart.Good;
import com.shop.ini.webservice.response.cart.PaymentWisePrice;
import com.shop.ini.webservice.response.cart.SplitOrderSellerShipping;
import com.shop.ini.webservice.response.giftlist.Productlist;
import com.shop.ini.webservice.response.payment.PaymentDetailsModel;

import app.util.AppUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import shared.util.ViewUtils;

import net.wujingchao.android.view.SimpleTagImageView;

public final class GiftListAdapter extends RecyclerView.Adapter {
    public final List<Productlist> products;
    /**
     * Used as the Context for resource colors and passed on to each row's listener.
     */
    public GiftListActivity activity;
    public final List<SplitOrderSellerShipping> sellerShippings;
    public final List<Good> goods;
    public final List<PaymentWisePrice> paymentPrices;
    public final PaymentDetailsModel paymentDetails;
    /**
     * This field and the two strings below are checked non-null at construction and again at bind,
     * then handed unchanged to each GiftClickListener.
     */
    public final String splitOrderFlag;
    public final String additionalShippingPrice;
    public final String additionalShippingTax;

    public static final class GiftItemHolder extends RecyclerView.ViewHolder {
        public GiftItemHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

    /**
     * Only activity and the three strings must be non-null. The lists and paymentDetails may be
     * null, although a null products list makes getItemCount throw.
     */
    public GiftListAdapter(List<Productlist> products, GiftListActivity activity, List<SplitOrderSellerShipping> sellerShippings,
                           List<Good> goods, List<PaymentWisePrice> paymentPrices, PaymentDetailsModel paymentDetails,
                           String splitOrderFlag, String additionalShippingPrice, String additionalShippingTax) {
        Intrinsics.checkNotNullParameter(activity, "context");
        Intrinsics.checkNotNullParameter(splitOrderFlag, "isSplitOrder");
        Intrinsics.checkNotNullParameter(additionalShippingPrice, "additional_shipping_price");
        Intrinsics.checkNotNullParameter(additionalShippingTax, "additional_shipping_tax");

        this.products = products;
        this.activity = activity;
        this.sellerShippings = sellerShippings;
        this.goods = goods;
        this.paymentPrices = paymentPrices;
        this.paymentDetails = paymentDetails;
        this.splitOrderFlag = splitOrderFlag;
        this.additionalShippingPrice = additionalShippingPrice;
        this.additionalShippingTax = additionalShippingTax;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same row layout, inflated without being attached to parent.
        View v = ViewUtils.inflate(parent, "parent", R.layout.gift_product_layout, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new GiftItemHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A null element at position skips binding, so the row keeps whatever the recycled view
        // last showed.
        Productlist dealsDayDataModel = products != null ? products.get(position) : null;
        if (dealsDayDataModel != null) {
            // Locals copy the fields, and the checks below repeat the constructor's; they throw
            // NullPointerException if any of these were null.
            GiftListActivity context = activity;
            List<SplitOrderSellerShipping> sellerShippings = this.sellerShippings;
            List<Good> goods = this.goods;
            List<PaymentWisePrice> paymentPrices = this.paymentPrices;
            PaymentDetailsModel paymentDetails = this.paymentDetails;
            String splitOrderFlag = this.splitOrderFlag;
            String additionalShippingPrice = this.additionalShippingPrice;
            String additionalShippingTax = this.additionalShippingTax;
            Intrinsics.checkNotNullParameter(dealsDayDataModel, "dealsDayDataModel");
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(splitOrderFlag, "isSplitOrder");
            Intrinsics.checkNotNullParameter(additionalShippingPrice, "additional_shipping_price");
            Intrinsics.checkNotNullParameter(additionalShippingTax, "additional_shipping_tax");

            // Only a gift flag of exactly 1 enables the photo tag with its fixed tag color; any
            // other value disables it. Both branches set the same transparent background, so a
            // recycled row is reset either way.
            if (dealsDayDataModel.getGiftApplicable() == 1) {
                ((LinearLayout) holder.itemView.findViewById(com.shop.ini.R.id.mainLayout)).setBackgroundColor(ContextCompat.getColor(context, com.shop.ini.R.color.float_transparent));
                ((SimpleTagImageView) holder.itemView.findViewById(com.shop.ini.R.id.cardGiftPhoto)).setTagEnable(true);
                ((SimpleTagImageView) holder.itemView.findViewById(com.shop.ini.R.id.cardGiftPhoto)).setTagBackgroundColor(Color.parseColor("#0000fe"));
            } else {
                ((LinearLayout) holder.itemView.findViewById(com.shop.ini.R.id.mainLayout)).setBackgroundColor(ContextCompat.getColor(context, com.shop.ini.R.color.float_transparent));
                ((SimpleTagImageView) holder.itemView.findViewById(com.shop.ini.R.id.cardGiftPhoto)).setTagEnable(false);
            }
            Glide.with(holder.itemView.getContext())
                    .load(dealsDayDataModel.getImage())
                    .placeholder(com.shop.ini.R.drawable.image_placeholder)
                    .error(com.shop.ini.R.drawable.image_placeholder)
                    .into((SimpleTagImageView) holder.itemView.findViewById(com.shop.ini.R.id.cardGiftPhoto));
            // The price string must be non-null and numeric, or checkNotNull or Double.parseDouble
            // throws.
            String it = dealsDayDataModel.getPrice();
            Intrinsics.checkNotNull(it);
            double d = Double.parseDouble(it);
            AppUtils.AppHelpers helpers = AppUtils.helpers;
            // The Arabic branch formats the price with helpers.formatPriceWithCurrency, passes it
            // through toStringValue and appends a fixed Arabic currency suffix. The other branch
            // puts formatTwoDecimals output into the txt_deal_price string.
            if (helpers.isArabicLocale(holder.itemView.getContext())) {
                ((TextView) holder.itemView.findViewById(com.shop.ini.R.id.cardGiftTitle)).setText(dealsDayDataModel.getProductTitleArabic());
                ((TextView) holder.itemView.findViewById(com.shop.ini.R.id.cardGiftDesc)).setText(dealsDayDataModel.getSmallDescriptionArabic());
                ((TextView) holder.itemView.findViewById(com.shop.ini.R.id.card_price_discounted)).setText(new StringBuilder().append(helpers.toStringValue(String.valueOf(helpers.formatPriceWithCurrency(holder.itemView.getContext(), d)))).append(" د.ع").toString());
            } else {
                ((TextView) holder.itemView.findViewById(com.shop.ini.R.id.cardGiftTitle)).setText(dealsDayDataModel.getProductTitleEnglish());
                ((TextView) holder.itemView.findViewById(com.shop.ini.R.id.cardGiftDesc)).setText(dealsDayDataModel.getSmallDescriptionEnglish());
                ((TextView) holder.itemView.findViewById(com.shop.ini.R.id.card_price_discounted)).setText(holder.itemView.getContext().getString(R.string.txt_deal_price, helpers.formatTwoDecimals(d)));
            }
            // A new listener is built on every bind with this row's product, so a tap hands that
            // product and the shared order data to GiftClickListener.
            holder.itemView.setOnClickListener(new GiftClickListener(dealsDayDataModel, context, sellerShippings, goods, paymentPrices, paymentDetails, splitOrderFlag, additionalShippingPrice, additionalShippingTax));
        }
    }

    @Override
    public int getItemCount() {
        // A null products list yields a null count here, and checkNotNull throws instead of
        // returning zero.
        List<Productlist> products2 = products;
        Integer num = products2 != null ? products2.size() : null;
        Intrinsics.checkNotNull(num);
        return num;
    }
}
