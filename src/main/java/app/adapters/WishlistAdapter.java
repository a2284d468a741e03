/*
 * Shows wishlisted products in a RecyclerView, one row per Data item, and sends row actions back
 * to the owning ProductsWishlistFragment, which also serves as the WishListActionListener. Binding
 * loads the image with Glide from the base link plus the item's image name, sets the rating and
 * computes the discounted price. It then fills the title, prices and discount tag in one of four
 * layouts, picked by Arabic locale and by whether the global currency code equals the usd_currency
 * string. Finally it attaches listeners for remove, open, the shipping icon and share.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import app.util.PreferenceUtility;
import app.wishlist.WishListActionListener;
import com.shop.ini.R;
import com.shop.ini.fragments.wishlist.ProductsWishlistFragment;
import com.shop.ini.utils.ProportionalImageView;
import com.shop.ini.webservice.response.wishlist.Data;
import common.helpers.ViewUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import kotlin.jvm.internal.Ref;

import java.util.List;

public final class WishlistAdapter extends RecyclerView.Adapter {
    /**
     * fragment and listener refer to the same object when built through the constructor; binding
     * uses listener.
     */
    public ProductsWishlistFragment fragment;
    public List<Data> items;
    /**
     * Joined directly with each item's image name, so it must already end with any separator the
     * image URL needs.
     */
    public String imageLink;
    public WishListActionListener listener;

    /**
     * Keeps no view references; each bind looks its views up through itemView.findViewById.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(final View itemView) {
            super(itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            final ViewGroup parent, final int viewType) {
        final View view = ViewUtils.inflate(parent, "parent", R.layout.view_row_wishlist, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Null entries still count as rows; binding returns early for them and leaves that row's
        // views untouched.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The field is read into a local once, so the null check and the lookup see the same list.
        List<Data> items = this.items;
        if (items == null) {
            return;
        }
        Data data = items.get(position);
        if (data == null) {
            return;
        }
        // The image link and listener are read once per bind, so the listeners created below
        // capture their values at bind time.
        String imgLink = imageLink;
        WishListActionListener listener = this.listener;

        ((RequestBuilder) ((RequestBuilder) Glide.with(viewHolder.itemView.getContext())
                .load(ViewUtils.concatBuilder(imgLink, "").append(data.getImgname()).toString())
                .placeholder(R.drawable.image_placeholder))
                .error(R.drawable.image_placeholder))
                .into((ProportionalImageView) viewHolder.itemView.findViewById(R.id.wishlistPic));

        RatingBar ratingBar = (RatingBar) viewHolder.itemView.findViewById(R.id.rbWishlist);
        // The rating is the totalreview text parsed as a float, so "4.5" gives 4.5 stars; a null
        // value gives 0.
        String countStrings = data.getTotalreview();
        Float rating;
        if (countStrings != null) {
            rating = Float.parseFloat(countStrings);
        } else {
            rating = null;
        }
        ratingBar.setRating(rating != null ? rating : 0f);

        // A missing currency value leaves the base price at 0, which also hides the current price
        // below.
        double basePrice = 0.0;
        if (data.getCurrencyvalue() != null) {
            String s = data.getCurrencyvalue();
            basePrice = Double.parseDouble(s);
        }

        double discount = data.getDiscount();
        // discount is a percentage: a base of 2000 with discount 15 gives 2000 - 300 = 1700.
        double currentPrice = basePrice - basePrice * discount / 100;
        // Truncated toward zero, so 15.9 shows as 15 and any discount below 1 counts as none.
        int discountPercent = (int) discount;

        // The discount tag and the original price show only when the truncated percent is
        // non-zero.
        if (discountPercent == 0) {
            ((FrameLayout) viewHolder.itemView.findViewById(R.id.wishFrameTag)).setVisibility(View.GONE);
            ((TextView) viewHolder.itemView.findViewById(R.id.card_price_discounted)).setVisibility(View.GONE);
        } else {
            ((FrameLayout) viewHolder.itemView.findViewById(R.id.wishFrameTag)).setVisibility(View.VISIBLE);
            ((TextView) viewHolder.itemView.findViewById(R.id.card_price_discounted)).setVisibility(View.VISIBLE);
        }

        // The current price is hidden when it truncates to 0, for example a base of 0.8 with no
        // discount.
        if ((int) currentPrice == 0) {
            ((TextView) viewHolder.itemView.findViewById(R.id.wlPrice)).setVisibility(View.GONE);
        } else {
            ((TextView) viewHolder.itemView.findViewById(R.id.wlPrice)).setVisibility(View.VISIBLE);
        }

        Context context = viewHolder.itemView.getContext();
        String.valueOf(PreferenceUtility.getInstance(context).getString("USER_ID", ""));

        // The page slug is boxed in a Kotlin ObjectRef so the share listener can receive it.
        final Ref.ObjectRef<String> slug = new Ref.ObjectRef<>();
        slug.element = data.getPageslug();

        AppUtils.AppHelpers helpers = AppUtils.helpers;
        TextView textView;
        String text;
        // In the Arabic locale the title is set after the branch, from getProductTitleArabic.
        // Otherwise the English name is set first, and textView and text are reused for the
        // discount tag.
        if (helpers.isArabicLocale(viewHolder.itemView.getContext())) {
            String currencyCode = AppUtils.currencyCode;
            TextView discountView;
            String discountText;
            // The global currency code is compared with the usd_currency string resource; any
            // other code takes the iqd_currency layout.
            if (ViewUtils.stringResEquals(viewHolder.itemView, R.string.usd_currency, currencyCode)) {
                ((TextView) viewHolder.itemView.findViewById(R.id.wlPrice))
                        .setText(viewHolder.itemView.getContext().getString(R.string.strike_line,
                                ViewUtils.formatLocalPrice(helpers, currentPrice)));
                ((TextView) viewHolder.itemView.findViewById(R.id.card_price_discounted))
                        .setText(viewHolder.itemView.getContext().getString(R.string.strike_line,
                                ViewUtils.formatLocalPrice(helpers, basePrice)));
                discountView = (TextView) viewHolder.itemView.findViewById(R.id.wishTagDiscount);
                StringBuilder builder = ViewUtils.startBuilder("- ")
                        .append(helpers.toStringValue(String.valueOf(discountPercent)));
                discountText = ViewUtils.appendStringRes(viewHolder.itemView, R.string.percent, builder);
            } else {
                // The Arabic non-USD layout puts the currency after the number (price, space,
                // currency), while the English non-USD layout below puts it first.
                TextView priceView = (TextView) viewHolder.itemView.findViewById(R.id.wlPrice);
                StringBuilder builder = new StringBuilder();
                ViewUtils.appendLocalPrice(viewHolder.itemView, helpers, currentPrice, builder);
                StringBuilder priceBuilder = builder.append(' ');
                ViewUtils.appendStringResAndSet(viewHolder.itemView, R.string.iqd_currency, priceBuilder, priceView);
                TextView baseView = (TextView) viewHolder.itemView.findViewById(R.id.card_price_discounted);
                StringBuilder builder2 = new StringBuilder();
                ViewUtils.appendLocalPrice(viewHolder.itemView, helpers, basePrice, builder2);
                StringBuilder baseBuilder = builder2.append(' ');
                ViewUtils.appendStringResAndSet(viewHolder.itemView, R.string.iqd_currency, baseBuilder, baseView);
                discountView = (TextView) viewHolder.itemView.findViewById(R.id.wishTagDiscount);
                discountText = viewHolder.itemView.getContext()
                        .getString(R.string.percentage_text1, Integer.valueOf(discountPercent));
            }
            discountView.setText(discountText);
            textView = (TextView) viewHolder.itemView.findViewById(R.id.wishlistTitle);
            text = data.getProductTitleArabic();
        } else {
            ((TextView) viewHolder.itemView.findViewById(R.id.wishlistTitle)).setText(data.getName());
            String currencyCode = AppUtils.currencyCode;
            if (ViewUtils.stringResEquals(viewHolder.itemView, R.string.usd_currency, currencyCode)) {
                ((TextView) viewHolder.itemView.findViewById(R.id.wlPrice))
                        .setText(viewHolder.itemView.getContext().getString(R.string.strike_line,
                                helpers.formatTwoDecimals(currentPrice)));
                ((TextView) viewHolder.itemView.findViewById(R.id.card_price_discounted))
                        .setText(viewHolder.itemView.getContext().getString(R.string.strike_line,
                                helpers.formatTwoDecimals(basePrice)));
                textView = (TextView) viewHolder.itemView.findViewById(R.id.wishTagDiscount);
                // English USD tag: a discount of 15 gives "- 15" followed by the percent string.
                StringBuilder builder = new StringBuilder().append("- ").append(discountPercent);
                text = ViewUtils.appendStringRes(viewHolder.itemView, R.string.percent, builder);
            } else {
                TextView priceView = (TextView) viewHolder.itemView.findViewById(R.id.wlPrice);
                StringBuilder builder = new StringBuilder();
                // Here the currency resource and a space come first, and the formatted price is
                // appended after them.
                ViewUtils.appendStringResAndChar(viewHolder.itemView, R.string.iqd_currency, builder, ' ');
                priceView.setText(ViewUtils.appendPriceToString(viewHolder.itemView, helpers, currentPrice, builder));
                TextView baseView = (TextView) viewHolder.itemView.findViewById(R.id.card_price_discounted);
                StringBuilder builder2 = new StringBuilder();
                ViewUtils.appendStringResAndChar(viewHolder.itemView, R.string.iqd_currency, builder2, ' ');
                baseView.setText(ViewUtils.appendPriceToString(viewHolder.itemView, helpers, basePrice, builder2));
                textView = (TextView) viewHolder.itemView.findViewById(R.id.wishTagDiscount);
                text = viewHolder.itemView.getContext()
                        .getString(R.string.percentage_text1, Integer.valueOf(discountPercent));
            }
        }
        // Sets either the Arabic title or the English discount tag, depending on which branch
        // filled textView.
        textView.setText(text);

        // Original price is shown struck through
        ((TextView) viewHolder.itemView.findViewById(R.id.card_price_discounted))
                .setPaintFlags(((TextView) viewHolder.itemView.findViewById(R.id.card_price_discounted)).getPaintFlags()
                        | Paint.STRIKE_THRU_TEXT_FLAG);

        ((RelativeLayout) viewHolder.itemView.findViewById(R.id.wlRemove)).setOnClickListener(new WishlistRemoveListener(listener, data));
        ((ProportionalImageView) viewHolder.itemView.findViewById(R.id.wishlistPic)).setOnClickListener(new WishlistProductOpenListener(data, listener));
        ((ImageView) viewHolder.itemView.findViewById(R.id.btnShipping)).setOnClickListener(new WishlistRemoveClickListener(data, listener));
        ((RelativeLayout) viewHolder.itemView.findViewById(R.id.wlShare)).setOnClickListener(new PageSlugClickListener(slug, viewHolder));
    }

    /**
     * The fragment is stored both as fragment and as listener, so it must implement
     * WishListActionListener; the list is held by reference, so later changes to it appear after a
     * notify call.
     */
    public WishlistAdapter(final ProductsWishlistFragment context2, final List<Data> models, final String imgLink) {
        super();
        this.fragment = context2;
        this.items = models;
        this.imageLink = imgLink;
        this.listener = context2;
    }
}
