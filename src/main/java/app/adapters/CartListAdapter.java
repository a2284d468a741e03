/*
 * Binds each cart entry in cartItems to a row_product_cartlist row. It shades rows whose payment
 * type differs from the selected method or that are out of stock, sets the new/used tag, and shows
 * price or points text chosen by locale and currency, plus SKU and variant text. It also attaches
 * handlers for quantity, removal, wishlist and product details. Every bind also rebuilds the price
 * summary: it takes the totals for paymentMethod from paymentPrices, subtracts the out-of-stock
 * items found in sellerShippings, and pushes the result to the hosting CartActivity. With any
 * context that is not a CartActivity, those activity updates are skipped.
 */
package app.adapters;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.shop.ini.R;
import com.shop.ini.brandlist.cart.CartActivity;
import com.shop.ini.utils.ProportionalImageView;
import com.shop.ini.webservice.response.cart.AllProduct;
import com.shop.ini.webservice.response.cart.PaymentWisePrice;
import com.shop.ini.webservice.response.cart.ProductimageX;
import com.shop.ini.webservice.response.cart.SplitOrderSellerShipping;

import app.cart.handlers.CartPreferenceWriter;
import app.cart.handlers.CartViewModel;
import app.util.AppUtils;
import app.util.PreferenceUtility;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import shared.util.ViewUtils;

/**
 * Implementing NumberPicker.OnValueChangeListener lets a picker report its value straight into the
 * quantity field through onValueChange.
 */
public final class CartListAdapter extends RecyclerView.Adapter implements NumberPicker.OnValueChangeListener {
    public final Context context;
    public final String imageLink;
    public final CartViewModel viewModel;
    /**
     * Rows to show. Each position given to onBindViewHolder indexes this list, and getItemCount
     * returns its size.
     */
    public List<AllProduct> cartItems;
    /**
     * The value "payment" makes rows read-only by hiding the bottom controls and the dropdown. Any
     * other value shows them and wires the quantity handler.
     */
    public String origin;
    /**
     * Starts with the constructor argument and is later overwritten by onValueChange.
     */
    public int quantity = 0;
    /**
     * Id of the selected payment method, or null. It selects the matching PaymentWisePrice entry
     * and decides which rows are shaded. For ids 2, 1 and 12 it picks the accept flag that fills
     * the card label.
     */
    public Integer paymentMethod;
    public final String city;
    public final Integer paymentFilter;
    public final Integer statusFilter;
    /**
     * Products grouped per seller. This list is scanned on every bind to total the prices of
     * out-of-stock items.
     */
    public final List<SplitOrderSellerShipping> sellerShippings;
    public final CartActivity cartActivity;
    public final int listMode;
    /**
     * Per-payment-method totals. May be null at construction, but onBindViewHolder checks it and
     * throws if it is still null.
     */
    public final List<PaymentWisePrice> paymentPrices;
    /**
     * Starts as the cartActivity argument, so that activity receives CartPreferenceWriter calls
     * unless this field is replaced.
     */
    public CartPreferenceWriter callback;

    /**
     * Holds only itemView. Every child view is looked up with findViewById on each bind.
     */
    public static final class CartItemHolder extends RecyclerView.ViewHolder {
        public CartItemHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

    /**
     * Only the arguments checked below must be non-null. paymentMethod, paymentFilter,
     * statusFilter and paymentPrices may be null. The cart list is stored as passed, not copied,
     * so later changes to it show in the adapter.
     */
    public CartListAdapter(Context context, List<AllProduct> cartlist, String imageLink, CartViewModel viewModel,
                           String from, int quantity, Integer paymentMethod, String city, Integer paymentFilter,
                           Integer statusFilter, List<SplitOrderSellerShipping> sellerList, CartActivity cartActivity,
                           int listMode, List<PaymentWisePrice> paymentPrices) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cartlist, "cartlist");
        Intrinsics.checkNotNullParameter(imageLink, "imageLink");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(sellerList, "sellerList");
        Intrinsics.checkNotNullParameter(cartActivity, "cartActivity");

        this.context = context;
        this.cartItems = cartlist;
        this.imageLink = imageLink;
        this.viewModel = viewModel;
        this.origin = from;
        this.quantity = quantity;
        this.paymentMethod = paymentMethod;
        this.city = city;
        this.paymentFilter = paymentFilter;
        this.statusFilter = statusFilter;
        this.sellerShippings = sellerList;
        this.cartActivity = cartActivity;
        this.listMode = listMode;
        this.paymentPrices = paymentPrices;
        this.callback = cartActivity;
    }

    /**
     * Every view type gets the same row layout, inflated without being attached to parent.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflate(parent, "parent", R.layout.row_product_cartlist, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new CartItemHolder(v);
    }

    /**
     * Row views are recycled, so each bind must set or reset every view property that some branch
     * changes. Otherwise a row keeps text, visibility or colors from the item it showed before.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CartItemHolder holder = (CartItemHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");

        if (context instanceof CartActivity) {
            CartActivity cartActivity2 = (CartActivity) context;
            // Each bind overwrites the activity's orderId, so the activity holds the order id of
            // the row bound most recently.
            cartActivity2.orderId = cartItems.get(position).getOrderId();
        }

        ((RelativeLayout) holder.itemView.findViewById(R.id.rlList)).setBackground(null);
        // The background was cleared just above so that shading from a recycled row does not
        // remain. String.valueOf of a null paymentMethod gives "null", so with no method selected
        // nothing is shaded here. Example: with method 2, a row whose payment type id is "1" gets
        // productListbg, while "2" stays clear. The comparison ignores case.
        String payment_type_id_ = cartItems.get(position).getPaymentTypeId();
        if (!Intrinsics.areEqual(String.valueOf(paymentMethod), "null") &&
                String.valueOf(paymentMethod).length() > 0 &&
                !kotlin.text.StringsKt.equals(payment_type_id_, String.valueOf(paymentMethod), true)) {

            ((RelativeLayout) holder.itemView.findViewById(R.id.rlList)).setVisibility(View.VISIBLE);
            ((RelativeLayout) holder.itemView.findViewById(R.id.rlList)).setBackgroundColor(ContextCompat.getColor(context, R.color.productListbg));
        }

        // Only a stock of exactly 0 counts as out of stock, which shades the row and shows the
        // label. Any other value hides the label but leaves whatever shading the payment check
        // applied.
        if (cartItems.get(position).getPstock() == 0) {
            ((RelativeLayout) holder.itemView.findViewById(R.id.rlList)).setBackgroundColor(ContextCompat.getColor(context, R.color.productListbg));
            ((TextView) holder.itemView.findViewById(R.id.tv_out_of_stock)).setVisibility(View.VISIBLE);
        } else {
            ((TextView) holder.itemView.findViewById(R.id.tv_out_of_stock)).setVisibility(View.GONE);
        }

        ((TextView) holder.itemView.findViewById(R.id.cardTestId)).setVisibility(View.GONE);

        // These login, device and token values are read on every bind and passed to the click
        // listeners created further down.
        String userId = String.valueOf(PreferenceUtility.getInstance(context).getString("USER_ID", ""));
        String isLoggedIn = PreferenceUtility.getInstance(context).getString("IS_LOGGED_IN", "");
        final String deviceId = AppUtils.helpers.getAndroidId(context);
        // getAndroidId must return non-null, or binding throws here.
        Intrinsics.checkNotNull(deviceId);
        String deviceType = "android";
        String tokenId = String.valueOf(PreferenceUtility.getInstance(context).getString("DEVICE_TOKEN", ""));

        // Running totals for the price summary. They stay 0.0 when no paymentPrices entry matches
        // paymentMethod.
        double totalAmount = 0.0;
        double productTotalAmount = 0.0;
        double totalTaxAmount = 0.0;
        double totalAdditionalShippingAmount = 0.0;
        double shippingAmount = 0.0;

        Intrinsics.checkNotNull(paymentPrices);
        // When several entries share the method id, the last one wins. Double.parseDouble throws
        // NumberFormatException on non-numeric text. Only the shipping amount is guarded against
        // an empty string, and in that case it stays 0.0.
        for (int index = 0; index < paymentPrices.size(); index++) {
            if (Intrinsics.areEqual(paymentMethod, paymentPrices.get(index).getPaymethodId())) {
                productTotalAmount = Double.parseDouble(paymentPrices.get(index).getTotalProductPrice());
                totalTaxAmount = Double.parseDouble(paymentPrices.get(index).getTotalTaxVal());
                totalAdditionalShippingAmount = Double.parseDouble(paymentPrices.get(index).getTotalAdditionalshippingcostVal());
                if (paymentPrices.get(index).getShippingAmount().length() > 0 && !Intrinsics.areEqual(paymentPrices.get(index).getShippingAmount(), "")) {
                    shippingAmount = Double.parseDouble(paymentPrices.get(index).getShippingAmount());
                }
            }
        }
        // sellerShippings was checked non-null in the constructor, so this is its size.
        Integer n = sellerShippings != null ? sellerShippings.size() : null;
        Intrinsics.checkNotNull(n);
        int index = n;

        // Pushes the selected payment method's totals, less the out-of-stock amount, to the cart screen
        for (int i = 0; i < index; i++) {
            // Each seller's product list must be non-null, or checkNotNull throws.
            Integer size = sellerShippings.get(i).getAllProducts() != null ? sellerShippings.get(i).getAllProducts().size() : null;
            Intrinsics.checkNotNull(size);
            int size2 = size;
            for (int j = 0; j < size2; j++) {
                if (context instanceof CartActivity) {
                    sellerShippings.get(i).getAllProducts().get(j).getCount();
                }
                // totalAmount adds up price × count of every out-of-stock product seen. For
                // example, price "12.5" with count 2 adds 25.0, and the sum is subtracted from
                // productTotalAmount.
                if (sellerShippings.get(i).getAllProducts().get(j).getPstock() == 0) {
                    totalAmount += Double.parseDouble(sellerShippings.get(i).getAllProducts().get(j).getPrice()) *
                            (double) sellerShippings.get(i).getAllProducts().get(j).getCount();
                }
                // The call runs once per product with the running figures, so the activity first
                // receives partial totals. The last call, after the final product, carries the
                // full out-of-stock sum. Example: a product total of 100.0 with out-of-stock items
                // worth 25.0 ends at 75.0. The first argument is always 0.0, and with no products
                // there is no call at all.
                if (context instanceof CartActivity) {
                    ((CartActivity) context).updatePriceDetails(0.0, (productTotalAmount - totalAmount),
                            totalAdditionalShippingAmount, totalTaxAmount, shippingAmount);
                }
            }
        }

        // getNew() equal to 1 selects the gray tint and the new text; any other value is shown as
        // used. The tag frame is set GONE first in both cases.
        int newOrUsedFlag = cartItems.get(position).getProducts().getNew();
        ((FrameLayout) holder.itemView.findViewById(R.id.tagFlCart)).setVisibility(View.GONE);
        if (newOrUsedFlag == 1) {
            ((ImageView) holder.itemView.findViewById(R.id.prodTagIvCart)).setColorFilter(ContextCompat.getColor(context, R.color.cart_gray1));
            ((TextView) holder.itemView.findViewById(R.id.prodtagTvCart)).setText(context.getResources().getString(R.string.newtxt));
        } else {
            ((ImageView) holder.itemView.findViewById(R.id.prodTagIvCart)).setColorFilter(ContextCompat.getColor(context, R.color.passwordToggleColor));
            ((TextView) holder.itemView.findViewById(R.id.prodtagTvCart)).setText(context.getResources().getString(R.string.usedtxt));
        }

        // Row total is unit price times count, e.g. "12.50" with count 3 gives 37.5. Both price
        // strings must parse as doubles, or Double.parseDouble throws.
        double totalPrice = Double.parseDouble(cartItems.get(position).getPrice()) * (double) cartItems.get(position).getCount();
        double originalPrice = Double.parseDouble(cartItems.get(position).getOriginalPrice());
        // The card label text follows the flag that matches the selected method: 2 uses the credit
        // card flag, 1 the wallet flag and 12 the cash-on-delivery flag. Other ids and a null
        // method leave the text as it was. The label was set GONE earlier in this bind.
        Integer num = paymentMethod;
        if (num != null) {
            num.intValue();
            Integer num2 = paymentMethod;
            if (num2 != null && num2.intValue() == 2) {
                if (cartItems.get(position).getPayment_credit_card()) {
                    ((TextView) holder.itemView.findViewById(R.id.cardTestId)).setText("Accepted");
                } else {
                    ((TextView) holder.itemView.findViewById(R.id.cardTestId)).setText("Not Accepted");
                }
            }

            Integer num3 = paymentMethod;
            if (num3 != null && num3.intValue() == 1) {
                if (cartItems.get(position).getPayment_wallet()) {
                    ((TextView) holder.itemView.findViewById(R.id.cardTestId)).setText("Accepted");
                } else {
                    ((TextView) holder.itemView.findViewById(R.id.cardTestId)).setText("Not Accepted");
                }
            }

            Integer num4 = paymentMethod;
            if (num4 != null && num4.intValue() == 12) {
                if (cartItems.get(position).getPayment_cod()) {
                    ((TextView) holder.itemView.findViewById(R.id.cardTestId)).setText("Accepted");
                } else {
                    ((TextView) holder.itemView.findViewById(R.id.cardTestId)).setText("Not Accepted");
                }
            }
        }

        ((TextView) holder.itemView.findViewById(R.id.tvCount)).setText(context.getString(R.string.qty) + cartItems.get(position).getCount());

        // origin was checked non-null in the constructor, so equals here cannot throw.
        if (origin.equals("payment")) {
            ((RelativeLayout) holder.itemView.findViewById(R.id.bottomLayout)).setVisibility(View.GONE);
            ((ImageView) holder.itemView.findViewById(R.id.cart_dropdown)).setVisibility(View.GONE);
        } else {
            // Only the exact lowercase "true" counts as logged in, which shows the user cart
            // controls. Any other value, including the empty default, shows the guest remove
            // button instead.
            if (kotlin.text.StringsKt.equals(isLoggedIn, "true", false)) {
                ((LinearLayout) holder.itemView.findViewById(R.id.llUserCart)).setVisibility(View.VISIBLE);
                ((RelativeLayout) holder.itemView.findViewById(R.id.rlRemoveGuestCart)).setVisibility(View.GONE);

            } else {

                ((LinearLayout) holder.itemView.findViewById(R.id.llUserCart)).setVisibility(View.GONE);
                ((RelativeLayout) holder.itemView.findViewById(R.id.rlRemoveGuestCart)).setVisibility(View.VISIBLE);
            }

            ((RelativeLayout) holder.itemView.findViewById(R.id.bottomLayout)).setVisibility(View.VISIBLE);
            // A new flag is created on every bind and shared only with this row's quantity
            // listener, so rows never share its state.
            final kotlin.jvm.internal.Ref.BooleanRef isClicked = new kotlin.jvm.internal.Ref.BooleanRef();
            // Only items with isPoint equal to 0 can change quantity. For all others the listener
            // is cleared so that a recycled row cannot keep a handler bound to its previous item.
            if (cartItems.get(position).isPoint() == 0) {
                ((RelativeLayout) holder.itemView.findViewById(R.id.rlQuantityUpdate)).setOnClickListener(new CartListQuantityPickerClickListener(this, position, isClicked,
                        holder, isLoggedIn, userId, deviceId, deviceType, tokenId));
            } else {
                ((RelativeLayout) holder.itemView.findViewById(R.id.rlQuantityUpdate)).setOnClickListener(null);
            }
        }

        AllProduct product = cartItems.get(position);
        List<ProductimageX> productImages = product != null ? product.getProductimages() : null;
        // A null or empty image list shows no image. The image URL is imageLink followed directly
        // by the file name.
        ProductimageX firstImage = productImages != null && !productImages.isEmpty() ? productImages.get(0) : null;
        // The URL re-reads the first image from cartItems; it is the same element as firstImage.
        // The placeholder shows while loading and again if loading fails.
        if (firstImage != null && firstImage.getImgname() != null) {
            Glide.with(holder.itemView.getContext())
                    .load(imageLink + "" + cartItems.get(position).getProductimages().get(0).getImgname())
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .into((ProportionalImageView) holder.itemView.findViewById(R.id.cartProdImg));
        }

        AppUtils.AppHelpers helpers = AppUtils.helpers;
        // In this locale the Arabic title is set before the point check, so it applies to both
        // priced items and point items.
        if (helpers.isArabicLocale(holder.itemView.getContext())) {
            ((TextView) holder.itemView.findViewById(R.id.productTitle)).setText(cartItems.get(position).getProducts().getProductTitleArabic());
            // An isPoint value other than 1 shows a money total; a value of 1 shows the points
            // count followed by the points label.
            if (cartItems.get(position).isPoint() != 1) {
                String str = AppUtils.currencyCode;
                // When ViewUtils.isCurrency matches the usd_currency resource against
                // AppUtils.currencyCode, the formatted total goes into the strike_line string.
                // Otherwise ViewUtils.appendPrice writes the number, and the iqd_currency text
                // follows after a space.
                if (ViewUtils.isCurrency(holder.itemView, R.string.usd_currency, str)) {
                    TextView textView = (TextView) holder.itemView.findViewById(R.id.productPrice);
                    textView.setText(holder.itemView.getContext().getString(R.string.strike_line, ViewUtils.formatPrice(helpers, totalPrice)));
                } else {
                    StringBuilder sb = new StringBuilder();
                    ViewUtils.appendPrice(holder.itemView, helpers, totalPrice, sb);
                    sb.append(' ');
                    ((TextView) holder.itemView.findViewById(R.id.productPrice)).setText(sb.append(holder.itemView.getContext().getString(R.string.iqd_currency)).toString());
                }
            } else {
                TextView textView2 = (TextView) holder.itemView.findViewById(R.id.productPrice);
                // Only this locale passes the points through helpers.toStringValue; the other
                // branch appends the raw value.
                textView2.setText(new StringBuilder().append(helpers.toStringValue(String.valueOf(cartItems.get(position).getPoints()))).append(' ').append(context.getString(R.string.points)).toString());
            }
        } else {
            // Outside the Arabic locale, the title is set for both priced items and point
            // items.
            if (cartItems.get(position).isPoint() != 1) {
                String str2 = AppUtils.currencyCode;
                // Same currency split as the Arabic branch. Here the USD case uses
                // formatTwoDecimals, and the other case leaves building the text to
                // ViewUtils.formatPriceWithCurrency.
                if (ViewUtils.isCurrency(holder.itemView, R.string.usd_currency, str2)) {
                    TextView textView3 = (TextView) holder.itemView.findViewById(R.id.productPrice);
                    textView3.setText(holder.itemView.getContext().getString(R.string.strike_line, helpers.formatTwoDecimals(totalPrice)));
                } else {
                    TextView textView4 = (TextView) holder.itemView.findViewById(R.id.productPrice);
                    StringBuilder sb2 = new StringBuilder();
                    ViewUtils.appendCurrencyText(holder.itemView, R.string.iqd_currency, sb2, ' ');
                    textView4.setText(ViewUtils.formatPriceWithCurrency(holder.itemView, helpers, totalPrice, sb2));
                }
                ((TextView) holder.itemView.findViewById(R.id.productTitle)).setText(cartItems.get(position).getProducts().getName());
            } else {
                ((TextView) holder.itemView.findViewById(R.id.productTitle)).setText(cartItems.get(position).getProducts().getName());
                TextView textView5 = (TextView) holder.itemView.findViewById(R.id.productPrice);
                textView5.setText(new StringBuilder().append(cartItems.get(position).getPoints()).append(' ').append(context.getString(R.string.points)).toString());
            }
        }

        ((TextView) holder.itemView.findViewById(R.id.tvPaymentType)).setText(context.getString(R.string.payment_supports) + " " + cartItems.get(position).getPayment_type());
        ((TextView) holder.itemView.findViewById(R.id.productSKU)).setText(context.getString(R.string.sku) + " : " + cartItems.get(position).getProducts().getSku());
        // In the Arabic locale with updated_new_flow equal to 1, the Arabic variant HTML is set
        // and then hidden if empty. Every other case shows the English variant only when it is
        // non-empty. Html.fromHtml turns the markup into styled text.
        if (helpers.isArabicLocale(context)) {
            if (cartItems.get(position).getUpdated_new_flow() == 1) {
                ((TextView) holder.itemView.findViewById(R.id.productVariant)).setVisibility(View.VISIBLE);
                ((TextView) holder.itemView.findViewById(R.id.productVariant)).setText(Html.fromHtml(cartItems.get(position).getVariantInfoAr()));
                if (cartItems.get(position).getVariantInfoAr().equals("")) {
                    ((TextView) holder.itemView.findViewById(R.id.productVariant)).setVisibility(View.GONE);
                }

            } else {
                if (!cartItems.get(position).getVariantInfo().equals("")) {
                    ((TextView) holder.itemView.findViewById(R.id.productVariant)).setVisibility(View.VISIBLE);
                    ((TextView) holder.itemView.findViewById(R.id.productVariant)).setText(Html.fromHtml(cartItems.get(position).getVariantInfo()));
                } else {
                    ((TextView) holder.itemView.findViewById(R.id.productVariant)).setVisibility(View.GONE);
                }
            }
        } else {
            if (!cartItems.get(position).getVariantInfo().equals("")) {
                ((TextView) holder.itemView.findViewById(R.id.productVariant)).setVisibility(View.VISIBLE);
                ((TextView) holder.itemView.findViewById(R.id.productVariant)).setText(Html.fromHtml(cartItems.get(position).getVariantInfo()));
            } else {
                ((TextView) holder.itemView.findViewById(R.id.productVariant)).setVisibility(View.GONE);
            }
        }
        ((ProportionalImageView) holder.itemView.findViewById(R.id.cartProdImg)).setOnClickListener(new ProductDetailsClick(this, position));

        ((RelativeLayout) holder.itemView.findViewById(R.id.rlRemoveGuestCart)).setOnClickListener(new FavSellerCall(this, deviceId, position, holder, deviceType, tokenId));
        ((RelativeLayout) holder.itemView.findViewById(R.id.rlRemoveCart)).setOnClickListener(new GoodIdClickListener(this, position));
        ((RelativeLayout) holder.itemView.findViewById(R.id.rlWishlist)).setOnClickListener(new ProductItemClickListener(this, position));
    }

    /**
     * Reads the current cartItems on every call, so after the list changes the adapter has to be
     * notified before the rows follow.
     */
    @Override
    public int getItemCount() {
        return this.cartItems.size();
    }

    /**
     * Reads the value from the picker itself rather than from newVal. A null picker leaves
     * quantity unchanged.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (picker != null) {
            quantity = picker.getValue();
        }
    }
}
