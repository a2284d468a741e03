/*
 * Binds product search results into card rows. Each bind works out a sale price from an optional
 * deal discount, which counts only inside the deal's time window, plus the item's own discount. It
 * then fills the used tag, discount tag, price views, image, rating, title and description,
 * choosing Arabic or other text by locale and a price format by the current currency code. A tap
 * on the card goes to AlgoliaProductClickListener with the item and the context.
 */
package app.adapters;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import java.util.List;
import java.util.Objects;

import app.util.AppUtils;
import app.util.PreferenceUtility;
import net.wujingchao.android.view.SimpleTagImageView;
import shared.util.ViewUtils;
import android.graphics.Paint;

public final class ProductCardAdapter extends RecyclerView.Adapter {
    /**
     * context supplies resources, colors and preferences; products is held by reference, so the
     * caller's list is what gets counted and bound.
     */
    public final Context context;
    public List<ProductListAlgoliaResponseItem> products;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = ViewUtils.inflate(parent, "parent", R.layout.view_row_product_card_list, parent, false);
        // The holder keeps only the root view; every bind looks up its child views by id again.
        return new ProductCardAdapter.ProductCardViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // s_price is the price after discount and i_percentPrice the whole-number percent shown in
        // the tags.
        double s_price;
        int i_percentPrice;
        ProductCardViewHolder viewHolder=(ProductCardViewHolder) holder;
        ProductListAlgoliaResponseItem itemDealsDayResponse = products.get(position);

        // The "used" tag shows only when is_new_product is 0, and is hidden for any other value.
        // Both locale branches do the same here. When the value is null, the tag is hidden.
        if(itemDealsDayResponse.is_new_product() != null) {
            // A value of 0 makes the tag visible with the usedtxt string and the icon tinted with
            // passwordToggleColor.
            if (AppUtils.helpers.isArabicLocale(viewHolder.itemView.getContext())) {
                Integer isNewProduct = itemDealsDayResponse.is_new_product();
                if (isNewProduct != null && isNewProduct == 0) {
                    (viewHolder.itemView.findViewById(R.id.tagFll)).setVisibility(View.VISIBLE);
                    ImageView tagIcon = (ImageView)(viewHolder.itemView.findViewById(R.id.prodTagIvv));
                    tagIcon.setColorFilter(ContextCompat.getColor(context, R.color.passwordToggleColor));
                    TextView tagText = (TextView)(viewHolder.itemView.findViewById(R.id.prodtagTvv));
                    ViewUtils.setTextFromResource(context, R.string.usedtxt, tagText);
                } else {
                    (viewHolder.itemView.findViewById(R.id.tagFll)).setVisibility(View.GONE);
                }
            } else {
                Integer isNewProduct = itemDealsDayResponse.is_new_product();
                if (isNewProduct != null && isNewProduct == 0) {
                    (viewHolder.itemView.findViewById(R.id.tagFll)).setVisibility(View.VISIBLE);
                    ImageView tagIcon = (ImageView)(viewHolder.itemView.findViewById(R.id.prodTagIvv));
                    tagIcon.setColorFilter(ContextCompat.getColor(context, R.color.passwordToggleColor));
                    TextView tagText = (TextView)(viewHolder.itemView.findViewById(R.id.prodtagTvv));
                    ViewUtils.setTextFromResource(context, R.string.usedtxt, tagText);
                } else {
                    (viewHolder.itemView.findViewById(R.id.tagFll)).setVisibility(View.GONE);
                }
            }
        } else {
            (viewHolder.itemView.findViewById(R.id.tagFll)).setVisibility(View.GONE);
        }
        double price = itemDealsDayResponse.getPrice();
        // The server time is stored as a string with "0" as the default; a non-numeric value makes
        // parseLong throw, and a null from getString leaves currTime null.
        String serverTimestamp = PreferenceUtility.getInstance(context).getString("SERVER_TIMESTAMP", "0");
        Long currTime = serverTimestamp != null ? Long.parseLong(serverTimestamp) : null;
        double discount;

        // the deal discount only counts while the server time lies inside the deal period
        if (!ViewUtils.dealStartEquals(itemDealsDayResponse, "") && !ViewUtils.dealEndEquals(itemDealsDayResponse, "")) {
            // When neither dealStartEquals nor dealEndEquals matches, a null currTime fails here
            // with an exception. Both bounds are exclusive: a time equal to the start or the end
            // gets no deal discount.
            Objects.requireNonNull(currTime);
            if (currTime > itemDealsDayResponse.getDealStart() && currTime < itemDealsDayResponse.getDealEnd()) {
                discount = itemDealsDayResponse.getDeal_discount();
            } else {
                discount = 0.0;
            }
        } else {
            discount = 0.0;
        }
        // A positive regular discount adds to the deal percent. Example: a deal of 10 inside its
        // window plus a discount of 5 gives 15.
        if (itemDealsDayResponse.getDiscount() > (double)0) {
            discount += itemDealsDayResponse.getDiscount();
        }

        // Example: a price of 200 with a discount of 15 gives 200 - 200*15/100 = 170.
        s_price = price - (price * discount) / (double)100;
        // The cast truncates, so 12.7 shows as 12, and any total under 1 hides the discount tag
        // even though the sale price can still differ from the price.
        i_percentPrice = (int)discount;
        if ((i_percentPrice) == 0)
            (viewHolder.itemView.findViewById(R.id.frameTag1)).setVisibility(View.GONE);
        else
            (viewHolder.itemView.findViewById(R.id.frameTag1)).setVisibility(View.VISIBLE);
        // card_price_discounted holds the original price and is hidden only when the sale price
        // exactly equals the price as a double, as when the total discount is 0. The percentage
        // view and the favorite button are hidden on every bind.
        if (price == s_price) {
            ((TextView) viewHolder.itemView.findViewById(R.id.card_price_discounted)).setVisibility(View.GONE);
        } else {
            ((TextView) viewHolder.itemView.findViewById(R.id.card_price_discounted)).setVisibility(View.VISIBLE);
        }
        ((TextView) viewHolder.itemView.findViewById(R.id.card_price_percentage)).setVisibility(View.GONE);
        ((ImageButton) viewHolder.itemView.findViewById(R.id.btnFav)).setVisibility(View.GONE);
        // The image request goes through ViewUtils.loadImage with the item, a base image path and
        // a placeholder, falls back to the same placeholder on error, and loads into the card
        // photo.
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(viewHolder.itemView.getContext());
        com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ViewUtils.loadImage(itemDealsDayResponse, ViewUtils.withBaseUrl("http://images.example/imageupload/productimages/200x200/"), requestManager, R.drawable.image_placeholder)).error(R.drawable.image_placeholder);
        request.into((SimpleTagImageView) viewHolder.itemView.findViewById(R.id.card_photo));
        ((RatingBar) viewHolder.itemView.findViewById(R.id.card_rating)).setRating((float)itemDealsDayResponse.getRatings());
        // The Arabic locale takes the Arabic title and description fields; other locales take the
        // name and description. The description is parsed as HTML in both cases.
        if(AppUtils.helpers.isArabicLocale(viewHolder.itemView.getContext())){
            ((TextView) viewHolder.itemView.findViewById(R.id.card_title)).setText(itemDealsDayResponse.getProductTitleArabic());
        }else {
            ((TextView) viewHolder.itemView.findViewById(R.id.card_title)).setText(itemDealsDayResponse.getName());
        }
        ((TextView) viewHolder.itemView.findViewById(R.id.card_desc)).setText(Html.fromHtml(AppUtils.helpers.isArabicLocale(viewHolder.itemView.getContext()) ? itemDealsDayResponse.getDescriptionAr() : itemDealsDayResponse.getDescription()));
        // Price text depends on two choices: the locale picks the Arabic or English append helper,
        // and a currency code other than the usd_currency string gets the iqd_currency suffix,
        // while USD wraps the values in the strike_line format.
        if (AppUtils.helpers.isArabicLocale(viewHolder.itemView.getContext())) {
            String currency_code = AppUtils.currencyCode;
            // Here card_price is assembled directly with a space and the currency string, whereas
            // the original price goes through appendCurrencySuffix together with its view.
            if (!Objects.equals(currency_code, context.getString(R.string.usd_currency))) {
                TextView priceView = (TextView) viewHolder.itemView.findViewById(R.id.card_price);
                StringBuilder priceBuilder = new StringBuilder();
                ViewUtils.appendPriceArabic(viewHolder.itemView, AppUtils.helpers, s_price, priceBuilder);
                String priceText = priceBuilder.append(" ").append(context.getString(R.string.iqd_currency)).toString();
                priceView.setText(priceText);
                TextView discountedView = (TextView) viewHolder.itemView.findViewById(R.id.card_price_discounted);
                StringBuilder discountedBuilder = new StringBuilder();
                ViewUtils.appendPriceArabic(viewHolder.itemView, AppUtils.helpers, price, discountedBuilder);
                ViewUtils.appendCurrencySuffix(discountedBuilder, ' ', context, R.string.iqd_currency, discountedView);
                ((TextView) viewHolder.itemView.findViewById(R.id.card_price_percentage)).setText(viewHolder.itemView.getContext().getString(R.string.percentage_text, i_percentPrice));
                ((TextView) viewHolder.itemView.findViewById(R.id.tagDiscount1)).setText(viewHolder.itemView.getContext().getString(R.string.percentage_text1, i_percentPrice));
            } else {
                ((TextView) viewHolder.itemView.findViewById(R.id.card_price)).setText(viewHolder.itemView.getContext().getString(R.string.strike_line, ViewUtils.formatPrice(AppUtils.helpers, s_price)));
                ((TextView) viewHolder.itemView.findViewById(R.id.card_price_discounted)).setText(viewHolder.itemView.getContext().getString(R.string.strike_line, ViewUtils.formatPrice(AppUtils.helpers, price)));
                ((TextView) viewHolder.itemView.findViewById(R.id.card_price_percentage)).setText(viewHolder.itemView.getContext().getString(R.string.percentage_text, i_percentPrice));
                ((TextView) viewHolder.itemView.findViewById(R.id.tagDiscount1)).setText("- " + i_percentPrice + context.getString(R.string.percent));
            }
        } else {
            // Non-Arabic locales build both prices with appendPriceEnglish and pass each view to
            // appendCurrencySuffix; the USD case formats with formatTwoDecimals instead of
            // ViewUtils.formatPrice.
            String currency_code = AppUtils.currencyCode;
            if (!Objects.equals(currency_code, context.getString(R.string.usd_currency))) {
                TextView priceView = (TextView) viewHolder.itemView.findViewById(R.id.card_price);
                StringBuilder priceBuilder = new StringBuilder();
                ViewUtils.appendPriceEnglish(viewHolder.itemView, AppUtils.helpers, s_price, priceBuilder);
                ViewUtils.appendCurrencySuffix(priceBuilder, ' ', context, R.string.iqd_currency, priceView);
                TextView discountedView = (TextView) viewHolder.itemView.findViewById(R.id.card_price_discounted);
                StringBuilder discountedBuilder = new StringBuilder();
                ViewUtils.appendPriceEnglish(viewHolder.itemView, AppUtils.helpers, price, discountedBuilder);
                ViewUtils.appendCurrencySuffix(discountedBuilder, ' ', context, R.string.iqd_currency, discountedView);
                ((TextView) viewHolder.itemView.findViewById(R.id.card_price_percentage)).setText(viewHolder.itemView.getContext().getString(R.string.percentage_text, i_percentPrice));
                ((TextView) viewHolder.itemView.findViewById(R.id.tagDiscount1)).setText(viewHolder.itemView.getContext().getString(R.string.percentage_text1, i_percentPrice));
            } else {
                ((TextView) viewHolder.itemView.findViewById(R.id.card_price)).setText(viewHolder.itemView.getContext().getString(R.string.strike_line, AppUtils.helpers.formatTwoDecimals( s_price)));
                ((TextView) viewHolder.itemView.findViewById(R.id.card_price_discounted)).setText(viewHolder.itemView.getContext().getString(R.string.strike_line, AppUtils.helpers.formatTwoDecimals( price)));
                ((TextView) viewHolder.itemView.findViewById(R.id.card_price_percentage)).setText(viewHolder.itemView.getContext().getString(R.string.percentage_text, i_percentPrice));
                ((TextView) viewHolder.itemView.findViewById(R.id.tagDiscount1)).setText("- " + i_percentPrice + context.getString(R.string.percent));
            }
        }
        ((TextView) viewHolder.itemView.findViewById(R.id.card_price_discounted)).setPaintFlags(((TextView) viewHolder.itemView.findViewById(R.id.card_price_discounted)).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The strike-through is ORed into the existing paint flags, so other flags stay and
        // repeated binds of a recycled view leave it set once. Each bind replaces the card's click
        // listener with one for the current item.
        viewHolder.itemView.setOnClickListener(new AlgoliaProductClickListener(itemDealsDayResponse, context));
    }


    @Override
    public int getItemCount() {
        // products must be non-null; the count follows the list held by reference.
        return this.products.size();
    }

    public static final class ProductCardViewHolder extends RecyclerView.ViewHolder {
        public ProductCardViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The list is kept by reference, not copied, so changes to it show after the adapter is
     * notified.
     */
    public ProductCardAdapter(Context context, List<ProductListAlgoliaResponseItem> productDataList){
        super();
        this.context = context;
        this.products = productDataList;
    }
}
