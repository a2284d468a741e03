/*
 * Binds a list of similar seller products. Each row loads the product image and shows the wishlist
 * state on the favorite button. It works out a discounted deal price from the listed price and the
 * summed discounts, then formats both prices for the current locale and currency. A row tap opens
 * the product through MerchantProductClickListener, and the favorite button gets a
 * SimilarProductClickListener3 with the view model, user id, product and holder.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.shop.ini.R;
import com.shop.ini.webservice.response.productDetails.SellerProduct;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import app.productdetails.listeners.ProductDetailsViewModel;
import app.util.AppUtils;
import common.ui.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Paint;

public final class SimilarProductAdapter extends RecyclerView.Adapter<SimilarProductAdapter.SimilarProductViewHolder> {
    private Context context;
    private List<SellerProduct> similarProducts;
    private ProductDetailsViewModel viewModel;
    private String userId;

    @Override
    public @NotNull SimilarProductViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {

        //Inflate the xml from here
        //return new ViewHolder
        View v = ViewUtils.inflate(parent, "parent", R.layout.row_similar_list, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new SimilarProductViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return similarProducts.size();
    }


    @Override
    public void onBindViewHolder(@NotNull SimilarProductViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The four fields are copied to locals and null-checked on every bind, so a null field
        // throws here before any view is touched.
        SellerProduct similarProduct = similarProducts.get(position);
        Context context = this.context;
        ProductDetailsViewModel viewModel = this.viewModel;
        String userId = this.userId;
        Intrinsics.checkNotNullParameter(similarProduct, "similarProduct");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(userId, "userId");

        // The image URL is the image link and the image name joined with no separator, and the
        // placeholder is shown while loading and on error.
        Glide.with(holder.itemView.getContext())
                .load(similarProduct.getImageLink() + similarProduct.getImgname())
                .placeholder(R.drawable.image_placeholder).error(
                R.drawable.image_placeholder)
                .into((ImageView) holder.itemView.findViewById(R.id.ivSimilarlist));

        // Only the string "1" shows the filled heart; any other value shows the outline, and a
        // null value throws here.
        if (similarProduct.isWishlist().equals("1")) {
            ((ImageButton) holder.itemView.findViewById(R.id.btnSlFav))
                    .setImageDrawable(context.getResources().getDrawable(R.drawable.ic_baseline_favorite_24));
        } else {
            ((ImageButton) holder.itemView.findViewById(R.id.btnSlFav))
                    .setImageDrawable(context.getResources().getDrawable(R.drawable.ic_fav));
        }

        ((TextView) holder.itemView.findViewById(R.id.percent_tv)).setVisibility(View.GONE);

        String currencyvalue = similarProduct.getCurrencyvalue();
        // A null currency value gives a price of 0.0, while a non-numeric one makes parseDouble
        // throw.
        double price = currencyvalue != null ? Double.parseDouble(currencyvalue) : 0.0D;

        similarProduct.getGen_discount();
        // The total discount is the general discount plus the product discount when the product
        // discount is positive: general 10 and product 5 give 15, while general 10 and product 0
        // give 10.
        double discount = similarProduct.getGen_discount();
        similarProduct.getDiscount();
        if (similarProduct.getDiscount() > 0) {
            discount = discount + similarProduct.getDiscount();
        }
        // The cast truncates, so 12.7 becomes 12 and any total below 1 becomes 0.
        int discountPercent = (int) discount;


        // A whole-number discount of zero hides the discount tag and the original price with
        // INVISIBLE, which keeps their space in the layout.
        if (discountPercent == 0) {
            ((FrameLayout) holder.itemView.findViewById(R.id.sameFrameTag)).setVisibility(View.INVISIBLE);
            ((LinearLayout) holder.itemView.findViewById(R.id.llOriginal)).setVisibility(View.INVISIBLE);
        } else {
            ((FrameLayout) holder.itemView.findViewById(R.id.sameFrameTag)).setVisibility(View.VISIBLE);
            ((LinearLayout) holder.itemView.findViewById(R.id.llOriginal)).setVisibility(View.VISIBLE);
        }
        // For example, price 200 and discount 15 give a discountPrice of 30 and a dealPrice of
        // 170; the unrounded discount is used here, not discountPercent.
        double discountPrice = (price * discount) / 100;
        double dealPrice = price - discountPrice;
        similarProduct.is_new();
        AppUtils.AppHelpers appUtils = AppUtils.helpers;
        // The used tag, with its tinted icon and text, shows when is_new() is 0 whatever the
        // locale; any other value hides it.
        if (appUtils.isArabicLocale(holder.itemView.getContext()) ? similarProduct.is_new() == 0 : similarProduct.is_new() == 0) {
            ((FrameLayout) holder.itemView.findViewById(R.id.sameTagFl)).setVisibility(View.VISIBLE);
            ((ImageView) holder.itemView.findViewById(R.id.sameProdTagIv)).setColorFilter(ContextCompat.getColor(context, R.color.passwordToggleColor));
            ViewUtils.setTextFromResource(context, R.string.usedtxt, (TextView) holder.itemView.findViewById(R.id.sameProdtagTv));
        } else {
            ((FrameLayout) holder.itemView.findViewById(R.id.sameTagFl)).setVisibility(View.GONE);
        }
        // Four price layouts follow, chosen by locale and by whether AppUtils.currencyCode is USD,
        // and each one sets the deal price, the original price and the discount tag text.
        if (appUtils.isArabicLocale(holder.itemView.getContext())) {
            // For USD in an Arabic locale, both prices are built with appendPrice and a space,
            // then labelled with the USD currency string by setTextWithCurrency.
            if (ViewUtils.isCurrencyUsd(holder.itemView, R.string.usd_currency, AppUtils.currencyCode)) {
                TextView dealPriceView = (TextView) holder.itemView.findViewById(R.id.card_price_pd);
                StringBuilder dealPriceText = new StringBuilder();
                ViewUtils.appendPrice(dealPrice, appUtils, dealPriceText, ' ');
                ViewUtils.setTextWithCurrency(holder.itemView, R.string.usd_currency, dealPriceText, dealPriceView);
                TextView originalPriceView = (TextView) holder.itemView.findViewById(R.id.orgnl_price_tv);
                StringBuilder originalPriceText = new StringBuilder();
                ViewUtils.appendPrice(price, appUtils, originalPriceText, ' ');
                ViewUtils.setTextWithCurrency(holder.itemView, R.string.usd_currency, originalPriceText, originalPriceView);
                ((TextView) holder.itemView.findViewById(R.id.sameTagDiscount)).setText(holder.itemView.getContext().getString(R.string.percentage_text1, discountPercent));
            } else {
                // Any non-USD code is labelled with the IQD currency string; the amount goes
                // through appendLocalizedPrice, and a trailing space is added before the currency
                // is set.
                TextView dealPriceView = (TextView) holder.itemView.findViewById(R.id.card_price_pd);
                StringBuilder dealPriceText = new StringBuilder();
                ViewUtils.appendLocalizedPrice(holder.itemView, appUtils, dealPrice, dealPriceText);
                ViewUtils.setTextWithCurrency(holder.itemView, R.string.iqd_currency, dealPriceText.append(' '), dealPriceView);
                TextView originalPriceView = (TextView) holder.itemView.findViewById(R.id.orgnl_price_tv);
                StringBuilder originalPriceText = new StringBuilder();
                ViewUtils.appendLocalizedPrice(holder.itemView, appUtils, price, originalPriceText);
                ViewUtils.setTextWithCurrency(holder.itemView, R.string.iqd_currency, originalPriceText.append(' '), originalPriceView);
                ((TextView) holder.itemView.findViewById(R.id.sameTagDiscount)).setText(holder.itemView.getContext().getString(R.string.percentage_text1, discountPercent));
            }
            ((TextView) holder.itemView.findViewById(R.id.card_title_pd)).setText(similarProduct.getProductTitleArabic());
        } else {
            ((TextView) holder.itemView.findViewById(R.id.card_title_pd)).setText(similarProduct.getName());
            // For USD in other locales, both prices are formatted to two decimals through the
            // txt_deal_price and strike_line resources. The tag text is built from "- " plus the
            // percent, so it starts from "- 15" for a 15 percent discount.
            if (ViewUtils.isCurrencyUsd(holder.itemView, R.string.usd_currency, AppUtils.currencyCode)) {
                ((TextView) holder.itemView.findViewById(R.id.card_price_pd)).setText(holder.itemView.getContext().getString(R.string.txt_deal_price, appUtils.formatTwoDecimals(dealPrice)));
                ((TextView) holder.itemView.findViewById(R.id.orgnl_price_tv)).setText(holder.itemView.getContext().getString(R.string.strike_line, appUtils.formatTwoDecimals(price)));
                ((TextView) holder.itemView.findViewById(R.id.sameTagDiscount)).setText(ViewUtils.buildPercentString(holder.itemView, R.string.percent, new StringBuilder()
                        .append("- ").append(discountPercent)));
            } else {
                // Here the IQD currency string and a space go into the builder first, and then
                // buildLocalizedPriceText produces the shown text from that builder and the
                // amount.
                TextView dealPriceView = (TextView) holder.itemView.findViewById(R.id.card_price_pd);
                StringBuilder dealPriceText = new StringBuilder();
                ViewUtils.appendString(holder.itemView, R.string.iqd_currency, dealPriceText, ' ');
                dealPriceView.setText(ViewUtils.buildLocalizedPriceText(holder.itemView, appUtils, dealPrice, dealPriceText));
                TextView originalPriceView = (TextView) holder.itemView.findViewById(R.id.orgnl_price_tv);
                StringBuilder originalPriceText = new StringBuilder();
                ViewUtils.appendString(holder.itemView, R.string.iqd_currency, originalPriceText, ' ');
                originalPriceView.setText(ViewUtils.buildLocalizedPriceText(holder.itemView, appUtils, price, originalPriceText));
                ((TextView) holder.itemView.findViewById(R.id.sameTagDiscount)).setText(holder.itemView.getContext().getString(R.string.percentage_text1, discountPercent));
            }
        }
        ((TextView) holder.itemView.findViewById(R.id.orgnl_price_tv)).setPaintFlags(((TextView) holder.itemView.findViewById(R.id.orgnl_price_tv)).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Both listeners are recreated on every bind so they carry this row's product, and the
        // favorite listener also gets the holder and the userId field.
        holder.itemView.setOnClickListener(new MerchantProductClickListener(context, similarProduct));

        ((ImageButton) holder.itemView.findViewById(R.id.btnSlFav)).setOnClickListener(new SimilarProductClickListener3(context, viewModel, this.userId, similarProduct, holder));

    }

    public static final class SimilarProductViewHolder extends RecyclerView.ViewHolder {
        public SimilarProductViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

    /**
     * Throws if any argument is null, and the list is stored as passed rather than copied.
     */
    public SimilarProductAdapter(
            Context context,
            List<SellerProduct> similarProduct,
            ProductDetailsViewModel viewModel,
            String userId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(similarProduct, "similarProduct");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(userId, "userId");

        this.context = context;
        similarProducts = similarProduct;
        this.viewModel = viewModel;
        this.userId = userId;
    }
}
