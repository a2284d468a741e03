/*
 * Shows a cart split by seller in a RecyclerView, one row per seller, each row holding a nested
 * list of that seller's products. Binding a row fills in the seller title, shipping cost,
 * processing time and an optional shipping-discount line. Which text is used depends on the Arabic
 * locale and on whether the app currency code matches the USD string. When a per-item payment JSON
 * is given, each product is marked with the payment kinds its item id allows, gets the joined
 * payment names and ids, and is handed to a nested CartListAdapter. The constructor arguments are
 * kept in fields and passed unchanged to each nested adapter.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.brandlist.cart.CartActivity;
import com.shop.ini.webservice.response.cart.AllProduct;
import com.shop.ini.webservice.response.cart.PaymentType;
import com.shop.ini.webservice.response.cart.PaymentWisePrice;
import com.shop.ini.webservice.response.cart.SplitOrderSellerShipping;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import app.cart.handlers.CartViewModel;
import app.util.AppUtils;
import common.text.StringTrimmer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the cart grouped by seller: shipping cost, processing time, shipping discount
 * and the products of each seller with the payment methods they allow.
 */
public final class SellerCartAdapter extends RecyclerView.Adapter<SellerCartAdapter.SellerViewHolder> {

    public final String city;
    public CartActivity cartActivity;
    public final Context context;
    /**
     * Backing list for the rows; each position indexes it, and the same list is passed to the
     * nested adapters and may be stored on the CartActivity.
     */
    public List<SplitOrderSellerShipping> sellers;
    public final String imageLink;
    public final CartViewModel viewModel;
    /**
     * Gson object keyed by item id as a string, each value an array of payment entries with "id",
     * "name" and optional "name_ar". When null, payment marking and the first nested list are
     * skipped.
     */
    public JsonObject productPaymentList;
    public String from;
    /**
     * Chosen payment method code; 1, 2 and 12 select wallet, credit card and cash-on-delivery
     * filtering, and null means no method chosen.
     */
    public Integer paymentMethod;
    public final Integer extraCharge;
    public final Integer discountId;
    public final int mode;
    public final List<PaymentWisePrice> paymentPrices;

    public SellerCartAdapter(Context context, List<SplitOrderSellerShipping> allsellers, String imageLink,
            CartViewModel viewModel, JsonObject productpaymentlist, String from, Integer paymentMethod,
            CartActivity cartActivity, String city, Integer extraCharge, Integer discountId, int mode,
            List<PaymentWisePrice> paymentPrices) {
        this.context = context;
        this.sellers = allsellers;
        this.imageLink = imageLink;
        this.viewModel = viewModel;
        this.productPaymentList = productpaymentlist;
        this.from = from;
        this.paymentMethod = paymentMethod;
        this.cartActivity = cartActivity;
        this.city = city;
        this.extraCharge = extraCharge;
        this.discountId = discountId;
        this.mode = mode;
        this.paymentPrices = paymentPrices;
    }

    @Override
    public int getItemCount() {
        return sellers.size();
    }

    @Override
    public void onBindViewHolder(SellerViewHolder holder, int position) {
        // Rows are bound only while an image link exists; with a null link the inflated layout is
        // shown without data.
        if (imageLink != null) {
            SplitOrderSellerShipping cartlist = sellers.get(position);

            try {
                setData(
                        cartlist,
                        context,
                        imageLink,
                        viewModel,
                        holder,
                        productPaymentList,
                        from,
                        paymentMethod,
                        city,
                        extraCharge,
                        discountId,
                        sellers, cartActivity, mode, paymentPrices, position);
            } catch (JSONException e) {
                // JSON errors are not handled here; they propagate unchanged to the caller.
                throw sneakyThrow(e);
            }
        }
    }

    @Override
    public SellerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_seller_cartlist, parent, false);

        return new SellerViewHolder(v);
    }

    /**
     * Holds no cached views, so setData looks up each view with findViewById on every bind.
     */
    public static final class SellerViewHolder extends RecyclerView.ViewHolder {
        public SellerViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Fills one seller row in a fixed order: header texts, discount line, payment marking, then
     * the nested product list. When called from onBindViewHolder, cartlist is
     * sellerList.get(position), so both name the same seller. Throws JSONException when an item id
     * has no key in the payment JSON or an entry lacks "name".
     */
    private void setData(SplitOrderSellerShipping cartlist, Context context, String image_link,
            CartViewModel viewModel, SellerViewHolder holder, JsonElement productpaymentlist, String from,
            Integer paymentmethod, String city, Integer extraCharge, Integer discountId,
            List<SplitOrderSellerShipping> sellerList, CartActivity cartActivity, int mode,
            List<PaymentWisePrice> paymentPrices, int position) throws JSONException {

        double cost = cartlist.getShippingAmount();
        AppUtils.AppHelpers helpers = AppUtils.helpers;

        if (helpers.isArabicLocale(holder.itemView.getContext())) {
            // Falls back to the English name when the Arabic name is null or empty.
            if ("".equals(cartlist.getArabicName()) || cartlist.getArabicName() == null) {
                ((TextView) holder.itemView.findViewById(R.id.tvSellerTitle)).setText(cartlist.getName());
            } else {
                ((TextView) holder.itemView.findViewById(R.id.tvSellerTitle)).setText(cartlist.getArabicName());
            }

            // In the USD case the cost is formatted to two decimals inside the strike_line string;
            // any other currency gets the formatted price followed by the IQD label. The Arabic
            // branch also passes the text through toStringValue.
            if (holder.itemView.getContext().getString(R.string.usd_currency).equals(AppUtils.currencyCode)) {
                ((TextView) holder.itemView.findViewById(R.id.tvShippingCost)).setText(
                        holder.itemView.getContext().getString(R.string.strike_line,
                                helpers.toStringValue(String.valueOf(helpers.formatTwoDecimals(cost)))));
            } else {
                ((TextView) holder.itemView.findViewById(R.id.tvShippingCost)).setText(
                        helpers.toStringValue(String.valueOf(helpers.formatPriceWithCurrency(
                                holder.itemView.getContext(),
                                cost
                        ))) + " " + context.getString(R.string.iqd_currency));
            }

        } else {

            ((TextView) holder.itemView.findViewById(R.id.tvSellerTitle)).setText(cartlist.getName());

            if (holder.itemView.getContext().getString(R.string.usd_currency).equals(AppUtils.currencyCode)) {
                ((TextView) holder.itemView.findViewById(R.id.tvShippingCost)).setText(
                        holder.itemView.getContext().getString(R.string.strike_line, helpers.formatTwoDecimals(cost)));
            } else {
                ((TextView) holder.itemView.findViewById(R.id.tvShippingCost)).setText(
                        helpers.formatPriceWithCurrency(
                                holder.itemView.getContext(),
                                cost
                        ) + " " + context.getString(R.string.iqd_currency));
            }
        }

        // Example: a processing time of 24 with unit "days" shows "24 days"; with a null or empty
        // unit it shows 24 followed by the hrs string.
        if (cartlist.getShippingTimeType() != null && cartlist.getShippingTimeType().length() > 0) {
            ((TextView) holder.itemView.findViewById(R.id.tvProcessingTime))
                    .setText(cartlist.getProcessingtime() + " " + cartlist.getShippingTimeType());
        } else {
            String time = cartlist.getProcessingtime() + " " + context.getString(R.string.hrs);
            ((TextView) holder.itemView.findViewById(R.id.tvProcessingTime)).setText(time);
        }

        // The discount line appears only when both the discount and its minimum are present;
        // otherwise it is hidden, which also clears it on a recycled row.
        if (cartlist.getShipCstDscnt() != null && cartlist.getShipCstDscntMin() != null) {

            ((TextView) holder.itemView.findViewById(R.id.sellerDiscount)).setVisibility(View.VISIBLE);

            // Amounts are shown without their decimal part
            String minText = StringsKt.substringBefore(cartlist.getShipCstDscntMin(), ".",
                    cartlist.getShipCstDscntMin());
            // Example: "15.50" gives "15", and a value with no dot, such as "20", is kept whole.
            String discountText = StringsKt.substringBefore(cartlist.getShipCstDscnt(), ".",
                    cartlist.getShipCstDscnt());
            // Throws NumberFormatException if the text before the dot is not a number, e.g. ".5"
            // leaves an empty string.
            double minAmount = Double.parseDouble(minText);

            // In Arabic the currency label follows the amount; the English branch below puts it
            // first.
            if (helpers.isArabicLocale(holder.itemView.getContext())) {
                String amount = "";
                if (holder.itemView.getContext().getString(R.string.usd_currency).equals(AppUtils.currencyCode)) {
                    amount = helpers.toStringValue(minText) + " " + context.getString(R.string.usd_currency);
                } else {
                    amount = helpers.formatPriceWithCurrency(
                            holder.itemView.getContext(),
                            minAmount
                    ) + " " + holder.itemView.getContext().getString(R.string.iqd_currency);
                }
                String discount = "";
                // In Arabic the discount text is the same for either currency: the whole-number
                // discount followed by the percent sign.
                if (holder.itemView.getContext().getString(R.string.usd_currency).equals(AppUtils.currencyCode)) {
                    discount = helpers.toStringValue(discountText)
                            + holder.itemView.getContext().getString(R.string.percent);
                } else {
                    discount = helpers.toStringValue(discountText)
                            + holder.itemView.getContext().getString(R.string.percent);
                }

                ((TextView) holder.itemView.findViewById(R.id.sellerDiscount)).setText(discount + " "
                        + holder.itemView.getContext().getString(R.string.discount_on_shipping) + " " + amount + " "
                        + holder.itemView.getContext().getString(R.string.for_seller));

            } else {
                String amount = "";
                if (holder.itemView.getContext().getString(R.string.usd_currency).equals(AppUtils.currencyCode)) {
                    amount = context.getString(R.string.usd_currency) + " " + minText;
                } else {
                    amount = context.getString(R.string.iqd_currency) + " " + helpers.formatPriceWithCurrency(
                            holder.itemView.getContext(),
                            Double.parseDouble(minText)
                    );
                }

                String discount = "";
                // For USD the whole-number discount is shown as is; otherwise it goes through the
                // price formatter before the percent sign is added.
                if (holder.itemView.getContext().getString(R.string.usd_currency).equals(AppUtils.currencyCode)) {
                    discount = discountText + holder.itemView.getContext().getString(R.string.percent);
                } else {
                    discount = helpers.formatPriceWithCurrency(
                            holder.itemView.getContext(),
                            Double.parseDouble(discountText)
                    ) + holder.itemView.getContext().getString(R.string.percent);
                }
                ((TextView) holder.itemView.findViewById(R.id.sellerDiscount)).setText(discount + " "
                        + holder.itemView.getContext().getString(R.string.discount_on_shipping) + " " + amount + " "
                        + holder.itemView.getContext().getString(R.string.for_seller));
            }
        } else {
            ((TextView) holder.itemView.findViewById(R.id.sellerDiscount)).setVisibility(View.GONE);
        }

        // productlist holds the same AllProduct objects as the seller's list, so the flags and
        // payment texts set below change the seller's products too. finalList gathers the products
        // matching the chosen method.
        ArrayList<AllProduct> productlist = new ArrayList<>();
        ArrayList<AllProduct> finalList = new ArrayList<>();
        productlist.addAll(sellerList.get(position).getAllProducts());

        ArrayList<Integer> seller_item_ids = new ArrayList<>();

        // Item ids are collected in the seller's product order; each one is looked up as a key in
        // the payment JSON.
        if (cartlist.getAllProducts() != null) {
            for (int i = 0; i < cartlist.getAllProducts().size(); i++) {
                seller_item_ids.add(cartlist.getAllProducts().get(i).getItemId());
            }
            String.valueOf(seller_item_ids.size());
        }

        String payment_name = "";

        String payment_id = "";

        if (productpaymentlist != null) {

            // Payment methods allowed per item id, keyed by the item id
            JSONObject json_contact = new JSONObject(productpaymentlist.toString());

            for (int i = 0; i < seller_item_ids.size(); i++) {

                // A missing key throws JSONException, which leaves onBindViewHolder as an
                // unchecked throw.
                JSONArray jsonarray_contacts = json_contact.getJSONArray(String.valueOf(seller_item_ids.get(i)));

                ArrayList<PaymentType> payLlist = new ArrayList<>();
                PaymentType payObj = null;
                // Each entry in this item's array yields one PaymentType. The inner product loop
                // rebuilds the same values from that entry once per product, so the last build is
                // the one added.
                for (int j = 0; j < jsonarray_contacts.length(); j++) {
                    JSONObject jsonObject = jsonarray_contacts.getJSONObject(j);

                    for (AllProduct pd_list : productlist) {

                        Integer itemId = seller_item_ids.get(i);
                        if (itemId != null && pd_list.getItemId() == itemId.intValue()) {

                            // "12" must be tested before "1", because an id of "12" also starts
                            // with "1"; this order makes it mark cash on delivery rather than
                            // wallet. Flags are only set to true here, never cleared.
                            if (helpers.getStringOrEmpty(jsonObject, "id").startsWith("12")) {

                                pd_list.setPayment_cod(true);

                            } else if (helpers.getStringOrEmpty(jsonObject, "id").startsWith("1")) {

                                pd_list.setPayment_wallet(true);

                            } else if (helpers.getStringOrEmpty(jsonObject, "id").startsWith("2")) {

                                pd_list.setPayment_credit_card(true);

                            }
                        }

                        String id = helpers.getStringOrEmpty(jsonObject, "id");
                        String name = jsonObject.getString("name");
                        String nameAr = helpers.getStringOrEmpty(jsonObject, "name_ar");
                        // An empty or null Arabic name falls back to the English name, so the
                        // Arabic list below shows the English name for such entries.
                        if (nameAr == null || nameAr.isEmpty()) {
                            nameAr = name;
                        }
                        payObj = new PaymentType(id, name, nameAr);
                    }

                    payLlist.add(payObj);
                }

                // Names are joined with a trailing comma that dropLast removes, e.g.
                // "Wallet,Card," becomes "Wallet,Card"; the Arabic locale uses name_ar.
                StringBuilder sb = new StringBuilder();
                if (helpers.isArabicLocale(context)) {
                    for (PaymentType pay : payLlist) {
                        sb.append(pay.getName_ar());
                        sb.append(",");
                    }
                } else {
                    for (PaymentType pay : payLlist) {
                        sb.append(pay.getName());
                        sb.append(",");
                    }
                }

                // Ids are joined the same way whatever the locale, e.g. "1,12".
                StringBuilder sbId = new StringBuilder();

                for (PaymentType pay : payLlist) {
                    sbId.append(pay.getId());
                    sbId.append(",");
                }

                // Both strings are overwritten for each item, so after the loop they hold the last
                // item's values, which the visibility check below reads.
                payment_name = StringTrimmer.dropLast(sb.toString(), 1);
                payment_id = StringTrimmer.dropLast(sbId.toString(), 1);

                // Only products whose item id matches receive this item's joined names and ids.
                for (AllProduct pd_list : productlist) {
                    Integer itemId = seller_item_ids.get(i);
                    if (itemId != null && pd_list.getItemId() == itemId.intValue()) {
                        pd_list.setPayment_type(payment_name);
                        pd_list.setPaymentTypeId(payment_id);
                    }
                }
            }

            // Keep only the products that allow the chosen payment method
            if (paymentmethod != null && paymentmethod.intValue() == 2) {

                for (AllProduct pd_list : productlist) {
                    if (pd_list.getPayment_credit_card()) {
                        finalList.add(pd_list);
                    }
                }
                // When the adapter's context is the CartActivity itself, the seller list is stored
                // there so the activity sees the product flags set above.
                if (context instanceof CartActivity) {
                    ((CartActivity) context).sellerShippings = sellerList;
                    String.valueOf(sellerList.get(0).getAllProducts().size());
                }
            } else if (paymentmethod != null && paymentmethod.intValue() == 12) {

                for (AllProduct pd_list : productlist) {
                    if (pd_list.getPayment_cod()) {
                        finalList.add(pd_list);
                    }
                }

                if (context instanceof CartActivity) {
                    ((CartActivity) context).sellerShippings = sellerList;
                }
            } else if (paymentmethod != null && paymentmethod.intValue() == 1) {

                for (AllProduct pd_list : productlist) {
                    if (pd_list.getPayment_wallet()) {
                        finalList.add(pd_list);
                    }
                }

                if (context instanceof CartActivity) {
                    ((CartActivity) context).sellerShippings = sellerList;
                    String.valueOf(sellerList.get(0).getAllProducts().size());
                }
            }

            // String.valueOf of a null Integer is "null", so the first test means a method was
            // chosen. The second is a case-insensitive substring test on the id list: with ids
            // "12,2" and method 1, "1" is found inside "12", so the row is not made visible.
            if (!"null".equals(String.valueOf(paymentmethod))
                    && !StringsKt.contains(payment_id, String.valueOf(paymentmethod), true)) {
                ((LinearLayout) holder.itemView.findViewById(R.id.llSellerMain)).setVisibility(View.VISIBLE);
            }

            // The nested list gets every product of this seller, not finalList, with 1 as the
            // fixed sixth argument.
            CartListAdapter cartAdapter = new CartListAdapter(
                    holder.itemView.getContext(),
                    productlist,
                    image_link,
                    viewModel,
                    from,
                    1,
                    paymentmethod,
                    city,
                    extraCharge,
                    discountId,
                    sellerList,
                    cartActivity,
                    mode,
                    paymentPrices
            );
            RecyclerView pdCart = holder.itemView.findViewById(R.id.pdCart);
            pdCart.setLayoutManager(
                    new LinearLayoutManager(
                            holder.itemView.getContext(),
                            RecyclerView.VERTICAL,
                            false
                    )
            );
            pdCart.setAdapter(cartAdapter);

            cartAdapter.notifyDataSetChanged();
        }

        // from must not be null here. When it is "payment", this adapter replaces the one set
        // above and shows the seller's own product list, even when no payment JSON was given.
        if (from.equals("payment")) {

            CartListAdapter cartAdapter = new CartListAdapter(
                    holder.itemView.getContext(),
                    cartlist.getAllProducts(),
                    image_link,
                    viewModel,
                    from,
                    1,
                    paymentmethod,
                    city,
                    extraCharge,
                    discountId,
                    sellerList,
                    cartActivity,
                    mode,
                    paymentPrices
            );
            RecyclerView pdCart = holder.itemView.findViewById(R.id.pdCart);
            pdCart.setLayoutManager(
                    new LinearLayoutManager(
                            holder.itemView.getContext(),
                            RecyclerView.VERTICAL,
                            false
                    )
            );
            pdCart.setAdapter(cartAdapter);

            cartAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The cast to T is unchecked and erased at run time, so the checked exception is thrown as is
     * without a throws clause. The RuntimeException return type lets callers write throw
     * sneakyThrow(e) so the statement ends the block.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
