/*
 * Binds one cart product row per entry of cartList, showing stock state, a new or used tag, the
 * first image, title, price, SKU and variant text, and wiring quantity, removal, wishlist and
 * image click listeners. Rows whose payment type differs from the selected paymentId are hidden.
 * Each bind also writes back into a hosting CartActivity: it sets orderId and calls
 * updatePriceDetails with totals taken from paymentPrices and sellerList. The from flag and the
 * stored login state decide which row controls appear, and the NumberPicker callback only records
 * the picked value in selectedQuantity.
 */
package app.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.cart.handlers.CartViewModel;
import app.util.AppUtils;
import app.util.PreferenceUtility;

import com.shop.ini.R;
import com.shop.ini.brandlist.cart.CartActivity;
import com.shop.ini.utils.ProportionalImageView;
import com.shop.ini.webservice.response.cart.AllProduct;
import com.shop.ini.webservice.response.cart.PaymentWisePrice;
import com.shop.ini.webservice.response.cart.ProductimageX;
import com.shop.ini.webservice.response.cart.SplitOrderSellerShipping;

import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;

import java.util.List;

public final class CartProductAdapter extends RecyclerView.Adapter<CartProductAdapter.CartViewHolder> implements NumberPicker.OnValueChangeListener {

    /**
     * Used for strings, colors and preferences; when it is a CartActivity, binding also pushes
     * orderId and price totals into it.
     */
    public final Context context;
    /**
     * Items shown; each adapter position indexes straight into this list, and every item counts
     * toward getItemCount.
     */
    public List<AllProduct> cartList;
    /**
     * Prefix that is joined directly to an image file name to form the Glide URL.
     */
    public final String imageLink;
    public final CartViewModel viewModel;
    /**
     * When equal to "payment", quantity and removal controls are hidden.
     */
    public String from;
    /**
     * Selected payment method id; it is matched against each item's payment type and each
     * PaymentWisePrice method id, and null turns both the row filter and the acceptance label off.
     */
    public Integer paymentId;
    /**
     * Must be non-null by the time rows are bound, because the seller count is null-checked and
     * throws otherwise.
     */
    public final List<SplitOrderSellerShipping> sellerList;
    /**
     * Must be non-null when binding, since its size is read after a null check that throws.
     */
    public final List<PaymentWisePrice> paymentPrices;
    public final String isSplitOrder;

    /**
     * Last value read from the NumberPicker in onValueChange, starting from the constructor
     * argument.
     */
    public int selectedQuantity;

    public CartProductAdapter(Context context, List<AllProduct> cartlist,
                              String imageLink,
                              CartViewModel viewModel,
                              String from, int selectedQuantity, Integer paymentId,
                              List<SplitOrderSellerShipping> sellerList,
                              String isSplitOrder, List<PaymentWisePrice> paymentPrices
    ) {
        this.context = context;
        this.cartList = cartlist;

        this.imageLink = imageLink;
        this.viewModel = viewModel;
        this.from = from;
        this.selectedQuantity = selectedQuantity;
        this.paymentId = paymentId;
        this.sellerList = sellerList;
        this.isSplitOrder = isSplitOrder;
        this.paymentPrices = paymentPrices;
    }

    @Override
    public CartProductAdapter.CartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so layout params are resolved.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_cartlist, parent, false);
        return new CartViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CartViewHolder holder, int position) {
        // These totals start at zero and keep that value when no PaymentWisePrice matches
        // paymentId; itemsTotal ends up holding the parsed shipping amount, not a sum of items.
        double itemsTotal = 0.0D;
        double productTotal = 0.0D;
        double taxAmount = 0.0D;
        double additonshippingAmount = 0.0D;

        Context activityContext = this.context;
        // Every bind overwrites orderId, so the activity ends up with the order id of the most
        // recently bound row.
        if (activityContext instanceof CartActivity) {
            ((CartActivity) activityContext).orderId = this.cartList.get(position).getOrderId();
        }

        // Compared case-insensitively with the text of paymentId; a null paymentId turns into
        // "null" through String.valueOf, which the check excludes, so every row stays visible.
        // Example: type "2" with paymentId 2 stays shown, type "12" is hidden.
        String orderedPlatform1 = this.cartList.get(position).getPaymentTypeId();

        (holder.itemView.findViewById(R.id.rlList)).setVisibility(View.VISIBLE);
        (holder.itemView.findViewById(R.id.rlList)).setBackground(null);
        ((TextView)holder.itemView.findViewById(R.id.tv_out_of_stock)).setVisibility(View.GONE);

        // Hide items whose payment type doesn't match the selected payment method
        if (!Intrinsics.areEqual(String.valueOf(this.paymentId), "null") && String.valueOf(this.paymentId).length() > 0
                && !StringsKt.equals(orderedPlatform1, String.valueOf(this.paymentId), true)) {
            (holder.itemView.findViewById(R.id.rlList)).setVisibility(View.GONE);
        }

        // Visibility and background were reset just above because ViewHolders are reused; without
        // that, a recycled row would keep an earlier item's hidden or out-of-stock look. Only a
        // stock of exactly 0 counts as out of stock.
        if (this.cartList.get(position).getPstock() == 0) {
            (holder.itemView.findViewById(R.id.rlList)).setBackgroundColor(ContextCompat.getColor(this.context, R.color.productListbg));
            ((TextView)holder.itemView.findViewById(R.id.tv_out_of_stock)).setVisibility(View.VISIBLE);
        }

        (holder.itemView.findViewById(R.id.cardTestId)).setVisibility(View.GONE);
        Context prefContext = this.context;
        Intrinsics.checkNotNull(prefContext);
        // USER_ID and DEVICE_TOKEN go through String.valueOf, so a null result would become the
        // text "null"; IS_LOGGED_IN is used as returned.
        String userId = String.valueOf(PreferenceUtility.getInstance(prefContext).getString("USER_ID", ""));
        prefContext = this.context;
        Intrinsics.checkNotNull(prefContext);
        String isLoggedIn = PreferenceUtility.getInstance(prefContext).getString("IS_LOGGED_IN", "");
        // A null device id throws here, before any totals are computed.
        String android_id = AppUtils.helpers.getAndroidId(this.context);
        Intrinsics.checkNotNull(android_id);
        prefContext = this.context;
        Intrinsics.checkNotNull(prefContext);
        String device_token = String.valueOf(PreferenceUtility.getInstance(prefContext).getString("DEVICE_TOKEN", ""));
        List<PaymentWisePrice> prices = this.paymentPrices;

        Intrinsics.checkNotNull(prices);
        int paySize = prices.size();

        // Scans every price entry; if several share paymentId, the values of the last match are
        // kept. Each numeric string must parse as a double, or parseDouble throws
        // NumberFormatException and binding stops.
        for (int priceIndex = 0; priceIndex < paySize; ++priceIndex) {
            if (Intrinsics.areEqual(this.paymentId, this.paymentPrices.get(priceIndex).getPaymethodId())) {
                String value = this.paymentPrices.get(priceIndex).getTotalProductPrice();
                Intrinsics.checkNotNull(value);
                productTotal = Double.parseDouble(value);
                value = this.paymentPrices.get(priceIndex).getTotalTaxVal();
                Intrinsics.checkNotNull(value);
                taxAmount = Double.parseDouble(value);
                value = this.paymentPrices.get(priceIndex).getTotalAdditionalshippingcostVal();
                Intrinsics.checkNotNull(value);
                additonshippingAmount = Double.parseDouble(value);
                value = this.paymentPrices.get(priceIndex).getShippingAmount();
                Intrinsics.checkNotNull(value);
                // The shipping amount is parsed only when non-empty, so an empty string leaves
                // itemsTotal at 0.0; the repeated reads fetch the same value again.
                if (value.length() > 0) {
                    value = this.paymentPrices.get(priceIndex).getShippingAmount();
                    Intrinsics.checkNotNull(value);
                    if (!Intrinsics.areEqual(value, "")) {
                        value = this.paymentPrices.get(priceIndex).getShippingAmount();
                        Intrinsics.checkNotNull(value);
                        itemsTotal = Double.parseDouble(value);
                    }
                }
            }
        }

        // Running sum of price times count for out-of-stock products, carried across all sellers
        // rather than reset per seller.
        double outOfStockItems = 0.0D;
        Integer sellerCount;

        // A null sellerList yields a null count, which the following check turns into a thrown
        // exception.
        if (sellerList != null) {
            sellerCount = sellerList.size();
        } else {
            sellerCount = null;
        }

        Intrinsics.checkNotNull(sellerCount);
        int sellerTotal = sellerCount;

        // updatePriceDetails runs once per product of every seller, and the last call sets the
        // totals shown. outOfStockItems is summed over all out-of-stock items. Example: productTotal 100.0 and
        // an out-of-stock item at 5.0 × 3 pass 100.0 − 15.0 = 85.0.
        for (int sellerIndex = 0; sellerIndex < sellerTotal; ++sellerIndex) {
            List<AllProduct> sellerProducts = this.sellerList.get(sellerIndex).getAllProducts();
            Integer productCount;
            if (sellerProducts != null) {
                productCount = sellerProducts.size();
            } else {
                productCount = null;
            }

            // A seller whose product list is null throws here instead of being skipped.
            Intrinsics.checkNotNull(productCount);
            int productTotalCount = productCount;

            for (int productIndex = 0; productIndex < productTotalCount; ++productIndex) {
                if (this.sellerList.get(sellerIndex).getAllProducts().get(productIndex).getPstock() == 0) {
                    double productPrice1 = Double.parseDouble(this.sellerList.get(sellerIndex).getAllProducts().get(productIndex).getPrice());
                    double productCount1 = this.sellerList.get(sellerIndex).getAllProducts().get(productIndex).getCount();
                    outOfStockItems += productPrice1 * productCount1;
                }

                // With a context that is not a CartActivity no totals are pushed, and when there
                // are no sellers or no products updatePriceDetails is never called from this bind.
                Context cartContext = this.context;
                if (cartContext instanceof CartActivity) {
                    ((CartActivity)cartContext).updatePriceDetails(0.0D, productTotal - outOfStockItems, additonshippingAmount, taxAmount, itemsTotal);
                }
            }
        }


        // A value of 1 marks the product as new; any other value shows the used tag with a
        // different tint.
        int isNew = this.cartList.get(position).getProducts().getNew();
        (holder.itemView.findViewById(R.id.tagFlCart)).setVisibility(View.VISIBLE);
        if (isNew == 1) {
            ((ImageView)holder.itemView.findViewById(R.id.prodTagIvCart)).setColorFilter(ContextCompat.getColor(this.context, R.color.cart_gray1));
            ((TextView)holder.itemView.findViewById(R.id.prodtagTvCart)).setText((CharSequence)this.context.getResources().getString(R.string.newtxt));
        } else {
            ((ImageView)holder.itemView.findViewById(R.id.prodTagIvCart)).setColorFilter(ContextCompat.getColor(this.context, R.color.passwordToggleColor));
            ((TextView)holder.itemView.findViewById(R.id.prodtagTvCart)).setText((CharSequence)this.context.getResources().getString(R.string.usedtxt));
        }

        // Line total is unit price times count, for example 12.5 × 2 = 25.0; the price string must
        // parse as a double.
        double productPrice = Double.parseDouble(this.cartList.get(position).getPrice());
        double itemCount = this.cartList.get(position).getCount();
        double totalProductPrice = productPrice * itemCount;
        Double.parseDouble(this.cartList.get(position).getOriginalPrice());

        // The label text is set only for ids 2, 1 and 12, using the matching acceptance flag of
        // the item; for any other id the text is left as a recycled row had it, and the label view
        // itself was hidden earlier in this bind.
        Integer currentPaymentId = this.paymentId;
        if (currentPaymentId != null) {
            currentPaymentId = this.paymentId;
            if (currentPaymentId != null && currentPaymentId == 2) {// card
                if (this.cartList.get(position).getPayment_credit_card()) {
                    ((TextView)holder.itemView.findViewById(R.id.cardTestId)).setText((CharSequence)"Accepted");

                } else {
                    ((TextView)holder.itemView.findViewById(R.id.cardTestId)).setText((CharSequence)"Not Accepted");
                }
            }

            currentPaymentId = this.paymentId;
            if (currentPaymentId != null && currentPaymentId == 1) { //wallet
                if (this.cartList.get(position).getPayment_wallet()) {
                    ((TextView)holder.itemView.findViewById(R.id.cardTestId)).setText((CharSequence)"Accepted");
                } else {
                    ((TextView)holder.itemView.findViewById(R.id.cardTestId)).setText((CharSequence)"Not Accepted");
                }
            }

            currentPaymentId = this.paymentId;
            if (currentPaymentId != null && currentPaymentId == 12) {//COD
                if (this.cartList.get(position).getPayment_cod()) {
                    ((TextView)holder.itemView.findViewById(R.id.cardTestId)).setText((CharSequence)"Accepted");
                } else {
                    ((TextView)holder.itemView.findViewById(R.id.cardTestId)).setText((CharSequence)"Not Accepted");
                }
            }

        }
        ((TextView)holder.itemView.findViewById(R.id.tvCount)).setText((CharSequence)(this.context.getString(R.string.qty) + this.cartList.get(position).getCount()));
        // On the payment screen the row is read-only; otherwise the logged-in state picks between
        // the user cart controls and the guest remove control.
        if (Intrinsics.areEqual(this.from, "payment")) {
            (holder.itemView.findViewById(R.id.bottomLayout)).setVisibility(View.GONE);
            (holder.itemView.findViewById(R.id.cart_dropdown)).setVisibility(View.GONE);
        } else {
            // Case-sensitive substring test, so any stored value containing "true" counts as
            // logged in.
            if (StringsKt.contains((CharSequence)isLoggedIn, (CharSequence)"true", false)) {
                (holder.itemView.findViewById(R.id.llUserCart)).setVisibility(View.VISIBLE);
                (holder.itemView.findViewById(R.id.rlRemoveGuestCart)).setVisibility(View.GONE);
            } else {
                (holder.itemView.findViewById(R.id.llUserCart)).setVisibility(View.GONE);
                (holder.itemView.findViewById(R.id.rlRemoveGuestCart)).setVisibility(View.VISIBLE);
            }

            (holder.itemView.findViewById(R.id.bottomLayout)).setVisibility(View.VISIBLE);
            // A flag shared with the quantity listener; it is set once the picker value changes.
            kotlin.jvm.internal.Ref.BooleanRef dropDown = new kotlin.jvm.internal.Ref.BooleanRef();

            // Quantity can be changed only for items not bought with points; for point items the
            // listener is cleared so a recycled row does not keep an earlier one.
            if (this.cartList.get(position).isPoint() == 0) {
                (holder.itemView.findViewById(R.id.rlQuantityUpdate)).setOnClickListener(new QuantityPickerClickListener(this, position, dropDown, holder, isLoggedIn, userId, "0", 0, 0, android_id, "android", device_token));
            } else {
                (holder.itemView.findViewById(R.id.rlQuantityUpdate)).setOnClickListener(null);
            }
        }
        AllProduct product = this.cartList.get(position);
        List<ProductimageX> productImages;
        ProductimageX firstImage;
        // Only the first image is used; a null or empty image list, or a null product, shows none.
        if (product != null && (productImages = product.getProductimages()) != null && !productImages.isEmpty()) {
            firstImage = productImages.get(0);
        } else {
            firstImage = null;
        }

        if (firstImage != null && firstImage.getImgname() != null) {
            RequestManager requestManager = Glide.with(holder.itemView.getContext());
            // The URL is imageLink followed directly by the file name, so "base/" and "a.jpg" give
            // "base/a.jpg"; the placeholder shows while loading and on error.
            StringBuilder imageUrl = (new StringBuilder()).append(this.imageLink).append("");
            ProductimageX image = null;
            AllProduct imageProduct = this.cartList.get(position);
            if (imageProduct != null) {
                List<ProductimageX> images = imageProduct.getProductimages();
                if (images != null) {
                    image = images.get(0);
                }
            }

            // The image is read again from the same first list entry, which the checks above
            // already proved non-null.
            Intrinsics.checkNotNull(image);
            requestManager.load(imageUrl.append(image.getImgname()).toString()).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).into((ProportionalImageView)(holder.itemView.findViewById(R.id.cartProdImg)));
        }

        AppUtils.AppHelpers pref = AppUtils.helpers;
        // In Arabic locale the Arabic title is shown, points show a localized number before the
        // points label, and IQD amounts put the currency name after the number.
        if (pref.isArabicLocale(holder.itemView.getContext())) {
            ((TextView)holder.itemView.findViewById(R.id.productTitle)).setText((CharSequence)this.cartList.get(position).getProducts().getProductTitleArabic());
            if (this.cartList.get(position).isPoint() == 1) {
                ((TextView)holder.itemView.findViewById(R.id.productPrice)).setText((CharSequence)(pref.toStringValue(String.valueOf(this.cartList.get(position).getPoints())) + ' ' + this.context.getString(R.string.points)));
            } else {
                boolean condition;
                String currency = AppUtils.currencyCode;
                // USD is detected by comparing the global currency code with the usd_currency
                // string; when true the two-decimal total is placed into the strike_line format.
                if (Intrinsics.areEqual(holder.itemView.getContext().getString(R.string.usd_currency), currency)) {
                    condition = true;
                } else {
                    condition = false;
                }

                if (condition) {
                    TextView tv = (TextView)holder.itemView.findViewById(R.id.productPrice);
                    Context context = holder.itemView.getContext();
                    tv.setText(context.getString(R.string.strike_line, pref.toStringValue(pref.formatTwoDecimals(totalProductPrice))));
                } else {
                    ((TextView)holder.itemView.findViewById(R.id.productPrice)).setText((CharSequence)(pref.toStringValue(pref.formatPriceWithCurrency(holder.itemView.getContext(), totalProductPrice)) + ' ' + holder.itemView.getContext().getString(R.string.iqd_currency)));
                }
            }
        } else {
            // Outside Arabic locale the points value is shown as is, the IQD name comes before the
            // amount, and the title comes from getName.
            String currency;
            if (this.cartList.get(position).isPoint() == 1) {
                ((TextView)holder.itemView.findViewById(R.id.productPrice)).setText((CharSequence)(this.cartList.get(position).getPoints() + " " + this.context.getString(R.string.points)));
            } else {
                currency = AppUtils.currencyCode;
                boolean isTankChallenge;
                if (Intrinsics.areEqual(holder.itemView.getContext().getString(R.string.usd_currency), currency)) {
                    isTankChallenge = true;
                } else {
                    isTankChallenge = false;
                }

                if (isTankChallenge) {
                    TextView tv = (TextView)holder.itemView.findViewById(R.id.productPrice);
                    Context context = holder.itemView.getContext();
                    tv.setText(context.getString(R.string.strike_line, pref.formatTwoDecimals(totalProductPrice)));
                } else {
                    ((TextView)holder.itemView.findViewById(R.id.productPrice)).setText((CharSequence)(holder.itemView.getContext().getString(R.string.iqd_currency) + ' ' + pref.formatPriceWithCurrency(holder.itemView.getContext(), totalProductPrice)));
                }
            }

            ((TextView)holder.itemView.findViewById(R.id.productTitle)).setText((CharSequence)this.cartList.get(position).getProducts().getName());
        }

        ((TextView)holder.itemView.findViewById(R.id.tvPaymentType)).setText((CharSequence)(this.context.getString(R.string.payment_supports) + " " + this.cartList.get(position).getPayment_type()));
        ((TextView)holder.itemView.findViewById(R.id.productSKU)).setText((CharSequence)(this.context.getString(R.string.sku) + " : " + this.cartList.get(position).getProducts().getSku()));
        //productVariant
        if (pref.isArabicLocale(this.context) && this.cartList.get(position).getUpdated_new_flow() == 1) {
            (holder.itemView.findViewById(R.id.productVariant)).setVisibility(View.VISIBLE);
            ((TextView)holder.itemView.findViewById(R.id.productVariant)).setText(Html.fromHtml(this.cartList.get(position).getVariantInfoAr()));
            // The Arabic variant text is shown only when updated_new_flow is 1 and is hidden again
            // if empty; every other case falls back to the default variant text, even in Arabic
            // locale.
            if (Intrinsics.areEqual(this.cartList.get(position).getVariantInfoAr(), "")) {
                (holder.itemView.findViewById(R.id.productVariant)).setVisibility(View.GONE);
            }
        } else {
            // getVariantInfo must not be null here, since equals is called on it directly.
            if (!this.cartList.get(position).getVariantInfo().equals("")) {
                (holder.itemView.findViewById(R.id.productVariant)).setVisibility(View.VISIBLE);
                ((TextView)holder.itemView.findViewById(R.id.productVariant)).setText(Html.fromHtml(this.cartList.get(position).getVariantInfo()));
            } else {
                (holder.itemView.findViewById(R.id.productVariant)).setVisibility(View.GONE);
            }
        }
        (holder.itemView.findViewById(R.id.cartProdImg)).setOnClickListener(new CartProductImageClickListener(this, position));
        (holder.itemView.findViewById(R.id.rlRemoveGuestCart)).setOnClickListener(new DeviceClickListener(this, android_id, position, holder, "android", device_token, "0", 0));
        (holder.itemView.findViewById(R.id.rlRemoveCart)).setOnClickListener(new CartProductRemoveClickListener(position, this, userId, holder, "0", 0, 0));
        (holder.itemView.findViewById(R.id.rlWishlist)).setOnClickListener(new ProductMoveToWishlistClickListener(this, userId, position, holder, "0", 0, 0));
    }

    @Override
    public int getItemCount() {
        // Rows hidden by the payment filter still count, because they stay in cartList with their
        // view set to GONE.
        return this.cartList.size();
    }

    /**
     * Reads picker.getValue() rather than newVal; a null picker leaves selectedQuantity unchanged.
     */
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        if (picker != null) {
            this.selectedQuantity = picker.getValue();
        }

    }

    /**
     * Holds no view references; each bind looks views up with findViewById on itemView.
     */
    public static final class CartViewHolder extends RecyclerView.ViewHolder {
        public CartViewHolder(View itemView) {
            super(itemView);
        }
    }
}
