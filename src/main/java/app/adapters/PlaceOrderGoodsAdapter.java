/*
 * Binds the goods rows of the cart and payment screens from cartList. Each bind looks up the
 * totals for the current paymentMethodId in paymentPrices, subtracts the price of out-of-stock
 * rows and pushes the result to CartActivity's price summary. It then draws the row's stock state,
 * new or used tag, price, payment acceptance text and variant. Quantity, image, remove and
 * wishlist taps go to listener objects that receive this adapter and the row position. Through the
 * adapter's public fields, those listeners can read and change cartList, source and
 * paymentMethodId.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.handlers.CartViewModel;
import app.util.AppUtils;
import app.util.PreferenceUtility;

import com.bumptech.glide.Glide;
import com.shop.ini.R;
import com.shop.ini.brandlist.cart.CartActivity;
import com.shop.ini.utils.ProportionalImageView;
import com.shop.ini.webservice.response.cart.Good;
import com.shop.ini.webservice.response.cart.PaymentWisePrice;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Ref;

public final class PlaceOrderGoodsAdapter extends RecyclerView.Adapter<PlaceOrderGoodsAdapter.CartViewHolder> {
    public final CartViewModel viewModel;
    public int mode;
    public final Context context;
    /**
     * When this equals "payment", the quantity controls are hidden. Any other value shows them and
     * wires the quantity picker.
     */
    public String source;
    public List<Good> cartList;
    public final String baseUrl;
    /**
     * Selects the matching paymentPrices entry for the totals and decides which acceptance flag
     * each row reports. A null value still matches an entry whose id is null, and it skips the
     * acceptance text.
     */
    public Integer paymentMethodId;
    public final List<PaymentWisePrice> paymentPrices;
    public final int flag;

    public PlaceOrderGoodsAdapter(
            @NonNull Context context,
            @NonNull List<Good> cartlist,
            String baseUrl,
            @NonNull CartViewModel viewModel,
            @NonNull String from,
            int mode,
            Integer paymentMethodId,
            int flag,
            List<PaymentWisePrice> paymentPrices
    ) {
        this.context = context;
        cartList = cartlist;
        this.baseUrl = baseUrl;
        this.viewModel = viewModel;
        source = from;
        this.mode = mode;
        this.paymentMethodId = paymentMethodId;
        this.flag = flag;
        this.paymentPrices = paymentPrices;
    }

    @Override
    public int getItemCount() {
        return cartList.size();
    }

    @NonNull
    @Override
    public CartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_cartlist, parent, false);
        return new CartViewHolder(v);
    }

    @SuppressLint({"StringFormatMatches", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull CartViewHolder holder, int position) {
        // Totals start at zero, so if no paymentPrices entry matches, the summary receives 0 minus
        // the out-of-stock sum.
        double creditCardPrice = 0.0, updatedShippingCost = 0.0;
        double taxvalue = 0.0;
        double finalPrice = 0.0,productPrice;

        // A stock of "0" marks the row out of stock. The else branch resets the background and
        // label because a recycled holder may still show them from an earlier row.
        if(cartList.get(position).getPstock().equals("0"))
        {
            holder.itemView.<RelativeLayout>findViewById(R.id.rlList).setBackgroundColor(ContextCompat.getColor(context, R.color.productListbg));
            holder.itemView.<TextView>findViewById(R.id.tv_out_of_stock).setVisibility(View.VISIBLE);
        } else {
            holder.itemView.<RelativeLayout>findViewById(R.id.rlList).setBackground(null);
            holder.itemView.<TextView>findViewById(R.id.tv_out_of_stock).setVisibility(View.GONE);
        }

        holder.itemView.<TextView>findViewById(R.id.cardTestId).setVisibility(View.GONE);
        // These are read on every bind and handed to the quantity, remove and wishlist listeners.
        // The Android id is required non-null, so a null id throws NullPointerException here.
        String userId = String.valueOf(PreferenceUtility.getInstance(context).getString("USER_ID", ""));
        String isLogin = PreferenceUtility.getInstance(context).getString("IS_LOGGED_IN", "");
        String androidId = Objects.requireNonNull(AppUtils.helpers.getAndroidId(context));
        String deviceToken = String.valueOf(PreferenceUtility.getInstance(context).getString("DEVICE_TOKEN", ""));

        // Every entry is checked, so when several share the method id the last one wins. Values
        // are parsed from strings, and a non-numeric one throws NumberFormatException. Shipping is
        // parsed only when its text is non-empty and otherwise stays 0.0.
        for (int k = 0, len = paymentPrices.size(); k < len; k++) {
            if (Objects.equals(paymentMethodId, paymentPrices.get(k).getPaymethodId()))
            {
                finalPrice = Double.parseDouble(paymentPrices.get(k).getTotalProductPrice());
                taxvalue = Double.parseDouble(paymentPrices.get(k).getTotalTaxVal());
                creditCardPrice = Double.parseDouble(paymentPrices.get(k).getTotalAdditionalshippingcostVal());
                if ((paymentPrices.get(k).getShippingAmount().length() > 0) && (!paymentPrices.get(k).getShippingAmount().equals("")))
                    updatedShippingCost = Double.parseDouble(paymentPrices.get(k).getShippingAmount());

            }
        }
        int itemCount = this.cartList != null ? this.cartList.size() : null;
        double outOfStockPrice = 0;
        // Refresh the activity's price summary, taking the out-of-stock price off the total
        for (int i = 0; i < itemCount; i++) {
            // Each out-of-stock row adds price times count; for example, price "2.5" with count
            // "4" adds 10.0.
            if(cartList.get(i).getPstock().equals("0"))
            {
                double price = Double.parseDouble(cartList.get(i).getPrice());
                int quantity = Integer.parseInt(cartList.get(i).getCount());
                outOfStockPrice += Double.valueOf(price) * Double.valueOf(quantity);
            }

            // The summary is sent on each pass with the running sum, so the last call carries the
            // full out-of-stock total. For example, a final price of 100 with 10 out of stock
            // shows 90. Any other hosting context gets no update.
            if(context instanceof CartActivity)
                ((CartActivity)context).updatePriceDetails(0,finalPrice-outOfStockPrice,creditCardPrice,taxvalue,updatedShippingCost);
        }


        // A getNew value of 1 draws the new tag tinted cart_gray1. Every other value draws the
        // used tag in passwordToggleColor.
        int new_used = cartList.get(position).getProducts().getNew();

        holder.itemView.<FrameLayout>findViewById(R.id.tagFlCart).setVisibility(View.VISIBLE);

        if (new_used == 1) {
            holder.itemView.<ImageView>findViewById(R.id.prodTagIvCart).setColorFilter(ContextCompat.getColor(context, R.color.cart_gray1));
            holder.itemView.<TextView>findViewById(R.id.prodtagTvCart).setText(context.getResources().getString(R.string.newtxt));
        } else {
            holder.itemView.<ImageView>findViewById(R.id.prodTagIvCart).setColorFilter(ContextCompat.getColor(context, R.color.passwordToggleColor));
            holder.itemView.<TextView>findViewById(R.id.prodtagTvCart).setText(context.getResources().getString(R.string.usedtxt));
        }

        // The row total is unit price times count; for example, 2.5 times 4 gives 10.0. Both
        // strings must parse, or the bind throws NumberFormatException.
        productPrice = Double.parseDouble(cartList.get(position).getPrice()) * Double.valueOf(Integer.parseInt(cartList.get(position).getCount()));

        // Method id 2 reports getPayment_credit_card, id 1 reports getPayment_wallet and id 12
        // reports getPayment_cod, each as Accepted or Not Accepted.
        if (paymentMethodId != null) {
            if (paymentMethodId == 2) {
                if (cartList.get(position).getPayment_credit_card()) {
                    holder.itemView.<TextView>findViewById(R.id.cardTestId).setText("Accepted");
                } else {
                    holder.itemView.<TextView>findViewById(R.id.cardTestId).setText("Not Accepted");
                }
            }
            if (paymentMethodId == 1) {
                if (cartList.get(position).getPayment_wallet()) {
                    holder.itemView.<TextView>findViewById(R.id.cardTestId).setText("Accepted");
                } else {
                    holder.itemView.<TextView>findViewById(R.id.cardTestId).setText("Not Accepted");
                }
            }
            if (paymentMethodId == 12) {
                if (cartList.get(position).getPayment_cod()) {
                    holder.itemView.<TextView>findViewById(R.id.cardTestId).setText("Accepted");
                } else {
                    holder.itemView.<TextView>findViewById(R.id.cardTestId).setText("Not Accepted");
                }
            }
        }

        holder.itemView.<TextView>findViewById(R.id.tvCount).setText(context.getString(R.string.qty)+ cartList.get(position).getCount());
        if (source.equals("payment")) {
            holder.itemView.<RelativeLayout>findViewById(R.id.bottomLayout).setVisibility(View.GONE);
            holder.itemView.<ImageView>findViewById(R.id.cart_dropdown).setVisibility(View.GONE);
        } else {
            // Shared flag passed into the quantity listener; it is set once the picker value changes.
            Ref.BooleanRef quantity = new Ref.BooleanRef();
            holder.itemView.<RelativeLayout>findViewById(R.id.bottomLayout).setVisibility(View.VISIBLE);

            // The quantity picker is wired only for in-stock rows that are not point items.
            // Otherwise the listener is cleared, so a recycled row cannot open it for the wrong
            // item.
            if(!cartList.get(position).getPstock().equals("0") && cartList.get(position).isPoint()==0)
            {
                holder.itemView.<RelativeLayout>findViewById(R.id.rlQuantityUpdate).setOnClickListener(new QuantityAlertClickListener(PlaceOrderGoodsAdapter.this, position,quantity,holder,isLogin,userId,"0",0,0,androidId,"android",deviceToken));
            }
            else {
                holder.itemView.<RelativeLayout>findViewById(R.id.rlQuantityUpdate).setOnClickListener(null);
            }
        }

        holder.itemView.<TextView>findViewById(R.id.tvCount).setText(context.getString(R.string.qty)+ cartList.get(position).getCount());

        // The image URL is baseUrl followed by the first image's name. Rows without a named first
        // image skip the load.
        if (cartList.get(position) != null && cartList.get(position).getProductimages() != null && !cartList.get(position).getProductimages().isEmpty() && cartList.get(position).getProductimages().get(0).getImgname() != null) {
            Glide.with(holder.itemView.getContext())
                    .load(baseUrl + "" + (cartList.get(position) != null ?cartList.get(position).getProductimages() != null ? cartList.get(position).getProductimages().get(0) : null : null).getImgname())
                    .placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder)
                    .into(holder.itemView.<ProportionalImageView>findViewById(R.id.cartProdImg));
        }

        AppUtils.AppHelpers helpers = AppUtils.helpers;
        // In Arabic locale the Arabic title is shown, and for non-USD prices the currency label
        // follows the number; other locales put the label first. Point items (isPoint 1) show
        // their points instead of a money price.
        if (helpers.isArabicLocale(holder.itemView.getContext())) {
            holder.itemView.<TextView>findViewById(R.id.productTitle).setText(cartList.get(position).getProducts().getProductTitleArabic());
            if(cartList.get(position).isPoint()==1)
            {
                holder.itemView.<TextView>findViewById(R.id.productPrice).setText(helpers.toStringValue(cartList.get(position).getPoints().toString()) +" "+ context.getString(R.string.points));
            }
            else {
                // When AppUtils.currencyCode equals the usd_currency string, the two-decimal price
                // goes through the strike_line format.
                if (holder.itemView.getContext().getString(R.string.usd_currency).equals(AppUtils.currencyCode)) {
                    holder.itemView.<TextView>findViewById(R.id.productPrice).setText(holder.itemView.getContext().getString(R.string.strike_line, helpers.toStringValue(helpers.formatTwoDecimals(productPrice))));
                } else {
                    holder.itemView.<TextView>findViewById(R.id.productPrice).setText(new StringBuilder()
                        .append(helpers.toStringValue(helpers.formatPriceWithCurrency(holder.itemView.getContext(), productPrice)))
                        .append(" ")
                        .append(holder.itemView.getContext().getString(R.string.iqd_currency))
                        .toString()
                    );

                }
            }
        } else {
            if(cartList.get(position).isPoint()==1)
            {
                holder.itemView.<TextView>findViewById(R.id.productPrice).setText(cartList.get(position).getPoints() +" "+ context.getString(R.string.points));
            }
            else {
                if (holder.itemView.getContext().getString(R.string.usd_currency).equals(AppUtils.currencyCode)) {
                    holder.itemView.<TextView>findViewById(R.id.productPrice).setText(holder.itemView.getContext().getString(R.string.strike_line, helpers.formatTwoDecimals(productPrice)));
                } else {
                    holder.itemView.<TextView>findViewById(R.id.productPrice).setText(
                        new StringBuilder()
                        .append(holder.itemView.getContext().getString(R.string.iqd_currency))
                        .append(' ')
                        .append(helpers.formatPriceWithCurrency(holder.itemView.getContext(), productPrice))
                        .toString()
                    );
                }
            }
            holder.itemView.<TextView>findViewById(R.id.productTitle).setText(cartList.get(position).getProducts().getName());
        }
        // The payment support and SKU lines are prefixed with their localized labels.
        holder.itemView.<TextView>findViewById(R.id.tvPaymentType).setText(context.getString(R.string.payment_supports)+" " +cartList.get(position).getPayment_type());
        holder.itemView.<TextView>findViewById(R.id.productSKU).setText(context.getString(R.string.sku) + " : " + cartList.get(position).getProducts().getSku());

        // The Arabic variant is used only in Arabic locale with updated_new_flow 1. Variant text
        // is rendered as HTML, and an empty string hides the line.
        if(helpers.isArabicLocale(context)&&cartList.get(position).getUpdated_new_flow()==1) {
            holder.itemView.<TextView>findViewById(R.id.productVariant).setText(Html.fromHtml(cartList.get(position).getVariantInfoAr()));
            if (cartList.get(position).getVariantInfoAr().equals("")) {
                holder.itemView.<TextView>findViewById(R.id.productVariant).setVisibility(View.GONE);
            } else {
                holder.itemView.<TextView>findViewById(R.id.productVariant).setVisibility(View.VISIBLE);
            }
        }
        else {
            if (!cartList.get(position).getVariantInfo().equals("")) {
                holder.itemView.<TextView>findViewById(R.id.productVariant).setVisibility(View.VISIBLE);
                holder.itemView.<TextView>findViewById(R.id.productVariant).setText(Html.fromHtml(cartList.get(position).getVariantInfo()));
            } else {
                holder.itemView.<TextView>findViewById(R.id.productVariant).setVisibility(View.GONE);
            }
        }
        // Each listener gets this adapter and the bound position. The image tap goes to
        // ProductDetailsClickListener, rlRemoveCart to UserClickListener and rlWishlist to
        // AddToCartClickListener.
        holder.itemView.<ProportionalImageView>findViewById(R.id.cartProdImg).setOnClickListener(new ProductDetailsClickListener(PlaceOrderGoodsAdapter.this,position));
        holder.itemView.<RelativeLayout>findViewById(R.id.rlRemoveCart).setOnClickListener(new UserClickListener(PlaceOrderGoodsAdapter.this,userId,position,holder,"0",0,0));
        holder.itemView.<RelativeLayout>findViewById(R.id.rlWishlist).setOnClickListener(new AddToCartClickListener( PlaceOrderGoodsAdapter.this,userId,position, holder,"0",0,0));
    }

    /**
     * Holds no view references; each bind looks its views up through findViewById on itemView.
     */
    public static final class CartViewHolder extends RecyclerView.ViewHolder {
        public CartViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
