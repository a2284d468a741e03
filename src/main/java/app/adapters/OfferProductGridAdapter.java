/*
 * Binds a list of search-result products into grid cells for an offer screen, one cell per list
 * entry. onCreateViewHolder inflates each cell, and onBindViewHolder fills it from productList at
 * the given position. It sets the cover image, rating, used tag, discount badge, discounted and
 * struck-through original prices in a locale-dependent form, and two click listeners. productList
 * is read on every bind and count, so it is the state shared by the adapter methods.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.listeners.StringCallback;
import app.util.AppUtils;
import com.shop.ini.R;
import com.shop.ini.offer.OfferFragment;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import net.wujingchao.android.view.SimpleTagImageView;
import android.graphics.Paint;

public final class OfferProductGridAdapter extends RecyclerView.Adapter {
    public final Context context;
    public StringCallback favouriteListener;
    public OfferFragment offerFragment;
    public List<ProductListAlgoliaResponseItem> productList;

    /**
     * Holds only the inflated cell; every bind looks up its child views by id with findViewById
     * rather than caching them.
     */
    public static final class ProductViewHolder extends RecyclerView.ViewHolder {
        public ProductViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

    @Override 
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the returned view to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.offer_view_row_product_grid_item,parent,false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new ProductViewHolder(itemView);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ProductViewHolder v = (ProductViewHolder) holder;
        Intrinsics.checkNotNullParameter(v, "holder");
        // position must be a valid index into productList or get throws, which holds only while
        // getItemCount reflects the same list.
        ProductListAlgoliaResponseItem productItem = productList.get(position);
        Context context = this.context;
        StringCallback favouriteListener = this.favouriteListener;
        Intrinsics.checkNotNullParameter(productItem, "productItem");
        Intrinsics.checkNotNullParameter(context, "context");
        // Both discount percentages are summed before being applied, and dividing by (double) 100
        // keeps the fraction: price 200, deal discount 10 and discount 5 give 200 - 200 * 15 / 100
        // = 170.
        double discount_price = productItem.getPrice() -  (productItem.getPrice() * (productItem.getDeal_discount() + productItem.getDiscount()) / (double) 100);
        ((TextView) v.itemView.findViewById(R.id.prod_card_desc)).setVisibility(View.GONE);
        ((TextView) v.itemView.findViewById(R.id.prod_orgnl_price_tv)).setVisibility(View.VISIBLE);
        ((TextView) v.itemView.findViewById(R.id.prod_percent_tv)).setVisibility(View.GONE);
        // The same placeholder drawable shows while the cover image loads and when the load fails.
        RequestManager with = Glide.with(v.itemView.getContext());
        ((RequestBuilder) ((RequestBuilder) with.load(new StringBuilder("http://images.example/imageupload/productimages/200x200/").append(productItem.getCoverimage()).toString()).placeholder(R.drawable.image_placeholder)).error(R.drawable.image_placeholder)).into((SimpleTagImageView) v.itemView.findViewById(R.id.prod_img));
        ((RatingBar) v.itemView.findViewById(R.id.cardRating)).setRating((float) productItem.getRatings());
        // A null is_new_product hides the used tag.
        Number num = productItem.is_new_product();
        // The used tag appears only when the flag is non-null and equals 0, and both locale
        // branches decide this the same way. Every other path hides the frame explicitly because
        // cells are recycled and would otherwise keep the previous product's tag.
        if (num != null) {
            num.intValue();
            if (AppUtils.helpers.isArabicLocale(v.itemView.getContext())) {
                Integer newProductFlag =productItem.is_new_product();
                if (newProductFlag != null && newProductFlag.intValue() == 0) {
                    ((FrameLayout) v.itemView.findViewById(R.id.offerTagFl)).setVisibility(View.VISIBLE);
                    ((ImageView) v.itemView.findViewById(R.id.offerProdTagIv)).setColorFilter(ContextCompat.getColor(context, R.color.passwordToggleColor));
                    ((TextView) v.itemView.findViewById(R.id.offerProdtagTv)).setText(context.getString(R.string.usedtxt));
                } else {
                    ((FrameLayout) v.itemView.findViewById(R.id.offerTagFl)).setVisibility(View.GONE);
                }
            } else {
                Integer newProductFlag = productItem.is_new_product();
                if (newProductFlag != null && newProductFlag.intValue() == 0) {
                    ((FrameLayout) v.itemView.findViewById(R.id.offerTagFl)).setVisibility(View.VISIBLE);
                    ((ImageView) v.itemView.findViewById(R.id.offerProdTagIv)).setColorFilter(ContextCompat.getColor(context, R.color.passwordToggleColor));
                    ((TextView) v.itemView.findViewById(R.id.offerProdtagTv)).setText(context.getString(R.string.usedtxt));
                } else {
                    ((FrameLayout) v.itemView.findViewById(R.id.offerTagFl)).setVisibility(View.GONE);
                }
            }
        } else {
            ((FrameLayout) v.itemView.findViewById(R.id.offerTagFl)).setVisibility(View.GONE);
        }
        // The (int) cast truncates the summed percentage toward zero, so a fractional sum shows as
        // a whole number here while discount_price keeps the fraction.
        int deal_discount = (int) (productItem.getDeal_discount() + productItem.getDiscount());
        // A zero total hides the discount badge frame, and any non-zero total shows it.
        if (deal_discount == 0) {
            ((FrameLayout) v.itemView.findViewById(R.id.offerFrameTag)).setVisibility(View.GONE);
        } else {
            ((FrameLayout) v.itemView.findViewById(R.id.offerFrameTag)).setVisibility(View.VISIBLE);
        }
        AppUtils.AppHelpers appHelpers = AppUtils.helpers;
        // The Arabic locale shows the Arabic title and currency-formatted prices with a fixed
        // suffix appended. Other locales show getName and two-decimal prices through the
        // strike_line resource. Both branches write the same five text views, so a recycled cell
        // never keeps text from the other branch.
        if (appHelpers.isArabicLocale(v.itemView.getContext())) {
            ((TextView) v.itemView.findViewById(R.id.offerTagDiscount)).setText(v.itemView.getContext().getString(R.string.percentage_text1, deal_discount));
            ((TextView) v.itemView.findViewById(R.id.prod_card_title)).setText(productItem.getProductTitleArabic());
            TextView priceView = (TextView) v.itemView.findViewById(R.id.prod_card_price);
            StringBuilder priceBuilder = new StringBuilder();
            // toStringValue turns the formatter's result into text before the suffix is appended,
            // and the original price below goes through the same steps.
            priceBuilder.append(appHelpers.toStringValue(appHelpers.formatPriceWithCurrency(v.itemView.getContext(), discount_price)));
            priceView.setText(priceBuilder.append(" د.ع").toString());
            TextView originalPriceView = (TextView) v.itemView.findViewById(R.id.prod_orgnl_price_tv);
            StringBuilder originalPriceBuilder = new StringBuilder();
            originalPriceBuilder.append(appHelpers.toStringValue(appHelpers.formatPriceWithCurrency(v.itemView.getContext(), productItem.getPrice())));
            originalPriceView.setText(originalPriceBuilder.append(" د.ع").toString());
            ((TextView) v.itemView.findViewById(R.id.prod_percent_tv)).setText(v.itemView.getContext().getString(R.string.percentage_text,deal_discount));
        } else {
            ((TextView) v.itemView.findViewById(R.id.offerTagDiscount)).setText("- " + deal_discount + '%');
            ((TextView) v.itemView.findViewById(R.id.prod_card_title)).setText(productItem.getName());
            ((TextView) v.itemView.findViewById(R.id.prod_card_price)).setText(v.itemView.getContext().getString(R.string.strike_line,appHelpers.formatTwoDecimals(discount_price)));

            ((TextView) v.itemView.findViewById(R.id.prod_orgnl_price_tv)).setText(v.itemView.getContext().getString(R.string.strike_line,appHelpers.formatTwoDecimals(productItem.getPrice())));
            ((TextView) v.itemView.findViewById(R.id.prod_percent_tv)).setText(v.itemView.getContext().getString(R.string.percentage_text,deal_discount));
        }
        ((TextView) v.itemView.findViewById(R.id.prod_orgnl_price_tv)).setPaintFlags(((TextView) v.itemView.findViewById(R.id.prod_orgnl_price_tv)).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Listeners are recreated on every bind with the current productItem, so a recycled cell
        // never acts on an earlier product.
        v.itemView.setOnClickListener(new OfferProductClickListener(productItem, context));
        ((ImageButton) v.itemView.findViewById(R.id.prod_btnFavv)).setOnClickListener(new OfferFavoriteClickListener(context, favouriteListener, productItem, v));
    }

    @Override
    public int getItemCount() {
        // The count follows productList directly, so after the public list field is replaced or
        // changed, the adapter must be notified before the next bind.
        return this.productList.size();
    }

    /**
     * A null argument makes the checks throw. The fragment is also assigned to favouriteListener,
     * so OfferFragment has to be a StringCallback for that assignment to compile.
     */
    public OfferProductGridAdapter(Context context, List<ProductListAlgoliaResponseItem> productList, OfferFragment offerFragment) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(productList, "productList");
        Intrinsics.checkNotNullParameter(offerFragment, "offerFragment");
        this.context = context;
        this.productList = productList;
        this.offerFragment = offerFragment;
        this.favouriteListener = offerFragment;
    }
}
