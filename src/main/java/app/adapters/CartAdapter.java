/*
 * Binds each cart line into a RecyclerView row, filling in the title, price, quantity, image,
 * variant text, stock state and payment-method state, and attaching the click handlers for
 * quantity, removal, wishlist and the image. Every bind also finds the PaymentWisePrice entry for
 * the selected payment method, subtracts the value of out-of-stock lines and pushes the totals to
 * the hosting CartActivity through updatePriceDetails. Rows are recycled, so each bind first
 * resets the background, the labels and the quantity listener, then applies the current item's
 * state. The goods list, payment method id and source string are read at every bind, so changes to
 * those fields show once the rows are bound again.
 */
package app.adapters;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.handlers.CartViewModel;
import app.util.AppUtils;
import app.util.PreferenceUtility;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.shop.ini.R;
import com.shop.ini.brandlist.cart.CartActivity;
import com.shop.ini.utils.ProportionalImageView;
import com.shop.ini.webservice.response.cart.Good;
import com.shop.ini.webservice.response.cart.PaymentWisePrice;
import com.shop.ini.webservice.response.cart.Productimage;

import common.helpers.ViewUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class CartAdapter extends RecyclerView.Adapter {

    /**
     * Per-payment-method totals. Each bind searches this list for the entry whose paymethodId
     * equals paymentMethodId, so it must not be null by the time a row binds.
     */
    public final List<PaymentWisePrice> paymentPrices;
    public final int extraInt;
    /**
     * Used for resources, preferences and colours. When it is a CartActivity, it also receives the
     * recalculated totals.
     */
    public final Context context;
    /**
     * Backing list for the adapter. The item count and every bind read it, and its size bounds the
     * out-of-stock total loop.
     */
    public List<Good> goods;
    /**
     * Prefix joined directly to each product's first image name to form the URL that Glide loads.
     */
    public final String imageBaseUrl;
    public final CartViewModel viewModel;
    /**
     * When this equals "payment", rows hide the quantity controls and the dropdown.
     */
    public String source;
    public int mode;
    /**
     * Selected payment method. When it is null, no row is greyed for a method mismatch and no
     * acceptance text is set.
     */
    public Integer paymentMethodId;

    /**
     * Keeps no view references, so each bind looks up its views by id.
     */
    public static final class CartViewHolder extends RecyclerView.ViewHolder {
        public CartViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }
    }

    /**
     * Stores the arguments as given. context, goods, viewModel and from fail fast when null;
     * imageBaseUrl, paymentMethodId and paymentPrices may still be null here.
     */
    public CartAdapter(
            Context context,
            List<Good> goods,
            String imageBaseUrl,
            CartViewModel viewModel,
            String from,
            int mode,
            Integer paymentMethodId,
            int extraInt,
            List<PaymentWisePrice> paymentPrices
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(goods, "cartlist");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(from, "from");
        this.context = context;
        this.goods = goods;
        this.imageBaseUrl = imageBaseUrl;
        this.viewModel = viewModel;
        this.source = from;
        this.mode = mode;
        this.paymentMethodId = paymentMethodId;
        this.extraInt = extraInt;
        this.paymentPrices = paymentPrices;
    }

    @Override
    public int getItemCount() {
        return this.goods.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int sizeOfGoods;
        List<Productimage> images;

        double totalProductPriceWithFee = 0.0;
        double totalTaxVal = 0.0;
        double totalAdditionalshippingcostVal = 0.0;
        double totalShipping = 0.0;
        double outOfStockPrice = 0.0;
        CartViewHolder cvh = (CartViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(cvh, "holder");
        // The item's payment type id is compared as text, ignoring case, with the selected method
        // id in the grey-out check below.
        String paymentType = this.goods.get(position).getPaymentTypeId();

        // Clear the grey (the row has no background of its own) and hide the out-of-stock label
        // before applying the states below.
        ((RelativeLayout) cvh.itemView.findViewById(R.id.rlList)).setBackground(null);
        ((TextView) cvh.itemView.findViewById(R.id.tv_out_of_stock)).setVisibility(View.GONE);

        // Grey out items that do not support the selected payment method
        if (!Intrinsics.areEqual(String.valueOf(this.paymentMethodId), "null") && String.valueOf(this.paymentMethodId).length() > 0 && !StringsKt.equals(paymentType, String.valueOf(this.paymentMethodId), true)) {
            // Reached only when paymentMethodId is non-null (String.valueOf of a null Integer
            // gives "null") and differs from the item's type, e.g. method 2 against type "1".
            RelativeLayout relativeLayout = (RelativeLayout) cvh.itemView.findViewById(R.id.rlList);
            relativeLayout.setBackgroundColor(ContextCompat.getColor(this.context, R.color.productListbg));
        }
        // Only the exact stock text "0" counts as out of stock. Such a row is greyed and shows its
        // label whatever the payment method.
        if (Intrinsics.areEqual(this.goods.get(position).getPstock(), "0")) {
            RelativeLayout relativeLayout2 = (RelativeLayout) cvh.itemView.findViewById(R.id.rlList);
            relativeLayout2.setBackgroundColor(ContextCompat.getColor(this.context, R.color.productListbg));
            ((TextView) cvh.itemView.findViewById(R.id.tv_out_of_stock)).setVisibility(View.VISIBLE);
        }
        ((TextView) cvh.itemView.findViewById(R.id.cardTestId)).setVisibility(View.GONE);

        Context context2 = this.context;
        Intrinsics.checkNotNull(context2);
        // The user id, login flag, device id and token read here are handed to the click listeners
        // built at the end of the bind.
        String userId = String.valueOf(PreferenceUtility.getInstance(context2).getString("USER_ID", ""));
        Context context3 = this.context;
        Intrinsics.checkNotNull(context3);
        String loggedIn = PreferenceUtility.getInstance(context3).getString("IS_LOGGED_IN", "");

        String uuId = AppUtils.helpers.getAndroidId(this.context);
        String deviceType = "android";
        Intrinsics.checkNotNull(uuId);
        Context context4 = this.context;
        Intrinsics.checkNotNull(context4);
        String token = String.valueOf(PreferenceUtility.getInstance(context4).getString("DEVICE_TOKEN", ""));
        List<PaymentWisePrice> list = this.paymentPrices;
        Intrinsics.checkNotNull(list);
        int sizeOfPaymentPrice = list.size();
        // If several entries share the method id, the last one wins; if none matches, all four
        // totals stay 0.0. Each total is parsed from text, so a non-numeric value throws
        // NumberFormatException.
        for (int i = 0; i < sizeOfPaymentPrice; i++) {
            if (Intrinsics.areEqual(this.paymentMethodId, this.paymentPrices.get(i).getPaymethodId())) {
                String productPriceText = this.paymentPrices.get(i).getTotalProductPrice();
                Intrinsics.checkNotNull(productPriceText);
                totalProductPriceWithFee = Double.parseDouble(productPriceText);
                String taxText = this.paymentPrices.get(i).getTotalTaxVal();
                Intrinsics.checkNotNull(taxText);
                totalTaxVal = Double.parseDouble(taxText);
                String additionalShippingText = this.paymentPrices.get(i).getTotalAdditionalshippingcostVal();
                Intrinsics.checkNotNull(additionalShippingText);
                totalAdditionalshippingcostVal = Double.parseDouble(additionalShippingText);
                String shippingAmount = this.paymentPrices.get(i).getShippingAmount();
                Intrinsics.checkNotNull(shippingAmount);
                // An empty shipping amount leaves totalShipping at 0.0 instead of being parsed.
                if (shippingAmount.length() > 0) {
                    String shippingAmountCheck = this.paymentPrices.get(i).getShippingAmount();
                    Intrinsics.checkNotNull(shippingAmountCheck);
                    if (!Intrinsics.areEqual(shippingAmountCheck, "")) {
                        String shippingText = this.paymentPrices.get(i).getShippingAmount();
                        Intrinsics.checkNotNull(shippingText);
                        totalShipping = Double.parseDouble(shippingText);
                    }
                }
            }
        }
        List<Good> list2 = this.goods;
        Integer numValueOf = list2 == null ? null : Integer.valueOf(list2.size());
        Intrinsics.checkNotNull(numValueOf);
        // Each pass sends the product total minus outOfStockPrice to the activity, so the last
        // pass decides the shown values. outOfStockPrice sums every out-of-stock line: price
        // "12.5" with count "2" adds 25.0.
        for (sizeOfGoods = 0; sizeOfGoods < numValueOf.intValue(); sizeOfGoods++) {
            if (Intrinsics.areEqual(this.goods.get(sizeOfGoods).getPstock(), "0")) {
                double parseDouble = Double.parseDouble(this.goods.get(sizeOfGoods).getPrice());
                double parseInt = (double) Integer.parseInt(this.goods.get(sizeOfGoods).getCount());
                Double.isNaN(parseInt);
                Double.isNaN(parseInt);
                outOfStockPrice += parseDouble * parseInt;
            }
            // Totals reach the screen only when the adapter was built with a CartActivity context.
            // The first argument passed is always 0.0.
            Context context5 = this.context;
            if (context5 instanceof CartActivity) {
                ((CartActivity) context5).updatePriceDetails(0.0, totalProductPriceWithFee - outOfStockPrice, totalAdditionalshippingcostVal, totalTaxVal, totalShipping);
            }
        }

        // Only a value of 1 gets the new-item text and the cart_gray1 tint; any other value gets
        // the used-item text and the passwordToggleColor tint.
        int isNew = this.goods.get(position).getProducts().getNew();
        FrameLayout frameLayout = (FrameLayout) cvh.itemView.findViewById(R.id.tagFlCart);
        frameLayout.setVisibility(View.GONE);
        if (isNew == 1) {
            ((ImageView) cvh.itemView.findViewById(R.id.prodTagIvCart)).setColorFilter(ContextCompat.getColor(this.context, R.color.cart_gray1));
            ((TextView) cvh.itemView.findViewById(R.id.prodtagTvCart)).setText(this.context.getResources().getString(R.string.newtxt));
        } else {
            ((ImageView) cvh.itemView.findViewById(R.id.prodTagIvCart)).setColorFilter(ContextCompat.getColor(this.context, R.color.passwordToggleColor));
            ((TextView) cvh.itemView.findViewById(R.id.prodtagTvCart)).setText(this.context.getResources().getString(R.string.usedtxt));
        }
        String price = this.goods.get(position).getPrice();
        Intrinsics.checkNotNull(price);

        // Line total for the price text. A unit price of "12.5" with count "2" gives d = 25.0, and
        // both strings must parse or the bind throws.
        double unitPrice = Double.parseDouble(price);
        double parseInt2 = (double) Integer.parseInt(this.goods.get(position).getCount());
        Double.isNaN(parseInt2);
        Double.isNaN(parseInt2);
        double d = unitPrice * parseInt2;

        // Payment method ids: 2 = credit card, 1 = wallet, 12 = cash on delivery
        Integer selectedMethod = this.paymentMethodId;
        // Only ids 2, 1 and 12 set the cardTestId text, each from the item's matching payment
        // flag. Any other id leaves the text as it was.
        if (selectedMethod != null) {
            selectedMethod.intValue();
            Integer num = this.paymentMethodId;
            if (num != null && num.intValue() == 2) {
                if (this.goods.get(position).getPayment_credit_card()) {
                    ((TextView) cvh.itemView.findViewById(R.id.cardTestId)).setText("Accepted");
                } else {
                    ((TextView) cvh.itemView.findViewById(R.id.cardTestId)).setText("Not Accepted");
                }
            }
            Integer num2 = this.paymentMethodId;
            if (num2 != null && num2.intValue() == 1) {
                if (this.goods.get(position).getPayment_wallet()) {
                    ((TextView) cvh.itemView.findViewById(R.id.cardTestId)).setText("Accepted");
                } else {
                    ((TextView) cvh.itemView.findViewById(R.id.cardTestId)).setText("Not Accepted");
                }
            }
            Integer num3 = this.paymentMethodId;
            if (num3 != null && num3.intValue() == 12) {
                if (this.goods.get(position).getPayment_cod()) {
                    ((TextView) cvh.itemView.findViewById(R.id.cardTestId)).setText("Accepted");
                } else {
                    ((TextView) cvh.itemView.findViewById(R.id.cardTestId)).setText("Not Accepted");
                }
            }
        }
        ((TextView) cvh.itemView.findViewById(R.id.tvCount)).setText(this.context.getString(R.string.qty) + this.goods.get(position).getCount());

        // From the payment source the row is read-only. Elsewhere the bottom bar is shown, and the
        // quantity listener left from an earlier item is removed before a new one is attached.
        if (Intrinsics.areEqual(this.source, "payment")) {
            RelativeLayout relativeLayout3 = (RelativeLayout) cvh.itemView.findViewById(R.id.bottomLayout);
            relativeLayout3.setVisibility(View.GONE);
            ((ImageView) cvh.itemView.findViewById(R.id.cart_dropdown)).setVisibility(View.GONE);
        } else {
            // Mutable flag object handed to the quantity picker listener, which holds it for the
            // clicks it handles.
            kotlin.jvm.internal.Ref.BooleanRef quantityRef = new kotlin.jvm.internal.Ref.BooleanRef();
            RelativeLayout relativeLayout4 = (RelativeLayout) cvh.itemView.findViewById(R.id.bottomLayout);
            relativeLayout4.setVisibility(View.VISIBLE);
            ((RelativeLayout) cvh.itemView.findViewById(R.id.rlQuantityUpdate)).setOnClickListener(null);

            // The quantity can be changed only for items that are in stock and are not bought with
            // points (isPoint() == 0).
            if (!Intrinsics.areEqual(this.goods.get(position).getPstock(), "0")) {
                if (this.goods.get(position).isPoint() == 0) {
                    RelativeLayout relativeLayout5 = (RelativeLayout) cvh.itemView.findViewById(R.id.rlQuantityUpdate);
                    relativeLayout5.setOnClickListener(new CartQuantityPickerClickListener(this, position, quantityRef, cvh, loggedIn, userId, "0", 0, 0, uuId, deviceType, token));
                }
            }
        }
        ((TextView) cvh.itemView.findViewById(R.id.tvCount)).setText(this.context.getString(R.string.qty) + this.goods.get(position).getCount());
        Good good = this.goods.get(position);
        Productimage productimage = null;
        // Only the first product image is shown; a null good or an empty image list shows none.
        if (good != null && (images = good.getProductimages()) != null && !images.isEmpty()) {
            productimage = images.get(0);
        }

        // The URL is imageBaseUrl followed directly by the image name. Glide shows
        // image_placeholder while loading and on error.
        if (productimage != null && productimage.getImgname() != null) {
            RequestManager glideManager = Glide.with(cvh.itemView.getContext());
            StringBuilder stringBuilder = new StringBuilder();
            String str = this.imageBaseUrl;
            stringBuilder.append(str);
            stringBuilder.append("");

            Good good2 = this.goods.get(position);
            List<Productimage> images2;
            // Reads the first image again from the goods list; the check above guarantees the list
            // is non-empty.
            Productimage image2 = (good2 == null || (images2 = good2.getProductimages()) == null) ? null : images2.get(0);

            Intrinsics.checkNotNull(image2);
            String imgName = image2.getImgname();

            String fullImagePath = stringBuilder.append(imgName).toString();

            ((RequestBuilder) ((RequestBuilder) glideManager
                    .load(fullImagePath)
                    .error(R.drawable.image_placeholder))
                    .placeholder(R.drawable.image_placeholder))
                    .into((ProportionalImageView) cvh.itemView.findViewById(R.id.cartProdImg));
        }

        String price2;
        // In an Arabic locale the row uses the Arabic product title. In both locales, points items
        // show their points followed by the points label.
        if (AppUtils.helpers.isArabicLocale(cvh.itemView.getContext())) {
            ((TextView) cvh.itemView.findViewById(R.id.productTitle)).setText(this.goods.get(position).getProducts().getProductTitleArabic());
            if (this.goods.get(position).isPoint() == 1) {
                price2 = AppUtils.helpers.toStringValue(this.goods.get(position).getPoints().toString()) + ' ' + this.context.getString(R.string.points);
            } else {
                // When the USD string resource matches AppUtils.currencyCode, the amount goes into
                // the strike_line format; otherwise the amount is followed by a space and the IQD
                // label.
                if (ViewUtils.stringResEquals(cvh.itemView, R.string.usd_currency, AppUtils.currencyCode)) {
                    price2 = cvh.itemView.getContext().getString(R.string.strike_line, ViewUtils.formatAmount(AppUtils.helpers, d));
                } else {
                    StringBuilder s = new StringBuilder();
                    ViewUtils.appendAmount(cvh.itemView, AppUtils.helpers, d, s);
                    s.append(' ');
                    s.append(cvh.itemView.getContext().getString(R.string.iqd_currency));
                    price2 = s.toString();
                }
            }
            ((TextView) cvh.itemView.findViewById(R.id.productPrice)).setText(price2);
        } else {
            if (this.goods.get(position).isPoint() == 1) {
                price2 = this.goods.get(position).getPoints() + ' ' + this.context.getString(R.string.points);
            } else {
                // Makes the same currency choice as the Arabic branch, but formats USD with
                // formatTwoDecimals. The IQD text is built with the currency label appended first
                // and the amount after it.
                if (ViewUtils.stringResEquals(cvh.itemView, R.string.usd_currency, AppUtils.currencyCode)) {
                    price2 = cvh.itemView.getContext().getString(R.string.strike_line, AppUtils.helpers.formatTwoDecimals(d));
                } else {
                    StringBuilder s2 = new StringBuilder();
                    ViewUtils.appendStringRes(cvh.itemView, R.string.iqd_currency, s2, ' ');
                    price2 = ViewUtils.appendAmountToString(cvh.itemView, AppUtils.helpers, d, s2);
                }
            }

            ((TextView) cvh.itemView.findViewById(R.id.productTitle)).setText(this.goods.get(position).getProducts().getName());
            ((TextView) cvh.itemView.findViewById(R.id.productPrice)).setText(price2);
        }
        ((TextView) cvh.itemView.findViewById(R.id.tvPaymentType)).setText(this.context.getString(R.string.payment_supports) + " " + this.goods.get(position).getPayment_type());
        ((TextView) cvh.itemView.findViewById(R.id.productSKU)).setText(this.context.getString(R.string.sku) + " : " + this.goods.get(position).getProducts().getSku());

        // The Arabic variant text is used only when updated_new_flow is 1, and is hidden when
        // empty. Every other case uses the default variant text, shown only when non-empty. Both
        // are rendered as HTML.
        if (AppUtils.helpers.isArabicLocale(this.context) && this.goods.get(position).getUpdated_new_flow() == 1) {
            ((TextView) cvh.itemView.findViewById(R.id.productVariant)).setVisibility(View.VISIBLE);
            ((TextView) cvh.itemView.findViewById(R.id.productVariant)).setText(Html.fromHtml(this.goods.get(position).getVariantInfoAr()));
            if (this.goods.get(position).getVariantInfoAr().equals("")) {
                ((TextView) cvh.itemView.findViewById(R.id.productVariant)).setVisibility(View.GONE);
            }
        } else if (!this.goods.get(position).getVariantInfo().equals("")) {
            ((TextView) cvh.itemView.findViewById(R.id.productVariant)).setVisibility(View.VISIBLE);
            ((TextView) cvh.itemView.findViewById(R.id.productVariant)).setText(Html.fromHtml(this.goods.get(position).getVariantInfo()));
        } else {
            ((TextView) cvh.itemView.findViewById(R.id.productVariant)).setVisibility(View.GONE);
        }

        ((ProportionalImageView) cvh.itemView.findViewById(R.id.cartProdImg)).setOnClickListener(new CartItemImageClickListener(this, position));
        ((RelativeLayout) cvh.itemView.findViewById(R.id.rlRemoveCart)).setOnClickListener(new CartRemoveClickListener(this, userId, position, cvh, "0", 0, 0));
        ((RelativeLayout) cvh.itemView.findViewById(R.id.rlWishlist)).setOnClickListener(new CartClickListener(this, userId, position, cvh, "0", 0, 0));
        // A guest has no wishlist: the row's own remove button takes the item out of the device's cart.
        if (!"true".equals(loggedIn)) {
            cvh.itemView.findViewById(R.id.llUserCart).setVisibility(View.GONE);
            cvh.itemView.findViewById(R.id.rlRemoveGuestCart).setVisibility(View.VISIBLE);
            // The guest remove listener receives only the adapter and position, not the user or
            // device values.
            cvh.itemView.findViewById(R.id.rlRemoveGuestCart).setOnClickListener(new GuestCartRemoveClickListener(this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates row_product_cartlist without attaching it to the parent, since RecyclerView
        // adds the row itself.
        View v = ViewUtils.inflate(viewGroup, "parent", R.layout.row_product_cartlist, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new CartViewHolder(v);
    }
}
