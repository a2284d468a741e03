package app.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.shop.ini.R;
import com.shop.ini.productList.ProductListActivity;
import com.shop.ini.sellerlist.SellerListAlgoliaDetailsActivity;
import com.shop.ini.utils.ProportionalImageView;
import com.shop.ini.webservice.response.productList.Banner;
import com.shop.ini.webservice.response.productList.Brand;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import app.helpers.ViewUtils;
import app.sellerlist.IndexSelectionCallback;
import app.util.AppUtils;
import app.util.PreferenceUtility;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.wujingchao.android.view.SimpleTagImageView;
import android.graphics.Paint;

/**
 * Binds product search items either as grid cells or as list cards, with one layout for every
 * position. Banner and brand rows are not separate view types; they are produced by switching
 * visibility inside that one layout.
 */
public final class SellerProductGridAdapter extends RecyclerView.Adapter {
    public IndexSelectionCallback callback;
    public int brandMode;
    public Integer brandPosition;
    public String toolbarTitle;
    public List<Banner> banners;
    public String staticImageUrl;
    public List<Brand> brands;
    public String dummyBannerImage;
    public boolean isGrid;
    public List<ProductListAlgoliaResponseItem> productDataList;
    public final SellerListAlgoliaDetailsActivity context;

    /**
     * The layout follows isGrid at inflation time. Binding later reads isGrid again, so isGrid
     * must still match the holder's layout, or the findViewById lookups for the other layout's ids
     * return null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView;
        if (this.isGrid) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_row_product_grid_item, parent, false);
        } else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_row_product_card_list, parent, false);
        }
        return new ProductViewHolder(itemView);
    }

    /**
     * Every lookup goes through findViewById on each bind, because the holder caches no views.
     * Visibility literals are View.VISIBLE (0) and View.GONE (8).
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        final ProductViewHolder holder = (ProductViewHolder) viewHolder;

        // position must be within productDataList, because get throws outside its bounds.
        final ProductListAlgoliaResponseItem responseItem = this.productDataList.get(position);

        // Fields are copied once so that the whole bind works from a single snapshot of the
        // adapter state.
        final boolean isGrid = this.isGrid;
        final List<ProductListAlgoliaResponseItem> dataList = this.productDataList;
        final String dummyBannerImage = this.dummyBannerImage;
        final List<Brand> brands = this.brands;
        final String staticImageUrl = this.staticImageUrl;
        final List<Banner> banners = this.banners;
        final String categoryTitle = this.toolbarTitle;
        final Integer brandPosition = this.brandPosition;
        final int brandMode = this.brandMode;

        double productPrice = responseItem.getPrice();
        double percent;
        // The int casts truncate both deal bounds only for this zero test. When both are 0 there
        // is no deal window, and the regular discount plus the deal discount always apply.
        // Otherwise the whole percent depends on the server time, including the regular discount.
        if ((int) responseItem.getDealStart() != 0 || (int) responseItem.getDealEnd() != 0) {
            String servertimstamp = PreferenceUtility.getInstance(context).getString("SERVER_TIMESTAMP", "0.0");

            Long servertime = null;
            if (servertimstamp != null) {
                servertime = (long) Double.parseDouble(servertimstamp);
            }
            // The window test runs only when neither deal bound matches the empty value. If either
            // one does, the item is shown at full price.
            if (!ViewUtils.dealStartEquals(responseItem, "") && !ViewUtils.dealEndEquals(responseItem, "")) {
                Intrinsics.checkNotNull(servertime);
                // Both comparisons are strict. A server time exactly equal to dealStart or dealEnd
                // counts as outside the deal, and percent becomes 0.
                if (servertime > responseItem.getDealStart()) {
                    long orgTimp = responseItem.getDealEnd();
                    if (servertime < orgTimp) {
                        // Example: discount 10 and deal_discount 5 inside the window give 15
                        // percent. Outside the window the same item shows no discount at all.
                        percent = responseItem.getDiscount() + responseItem.getDeal_discount();
                    } else {
                        percent = 0.0;
                    }
                } else {
                    percent = 0.0;
                }
            } else {
                percent = 0.0;
            }
        } else {
            double discount = responseItem.getDiscount();
            // getDeal_discount returns a boxed Double. Adding it to discount unboxes it, so it
            // must not be null on this path.
            Double d = responseItem.getDeal_discount();
            discount = discount + d;
            percent = discount;
        }
        // Example: price 200 at 15 percent gives 200 - 200 * 15 / 100 = 170. A percent of 0 gives
        // exactly productPrice, and the equality checks that toggle the original-price views
        // depend on that.
        double discountedPrice = productPrice - productPrice * percent / 100D;

        int discount;
        String productTitle;
        AppUtils.AppHelpers appHelpers;
        if (isGrid) {
            // Truncated toward zero for the labels only, so 12.7 percent is shown as 12. The price
            // above still uses the unrounded percent.
            discount = (int) percent;
            if (discount == 0) {
                View itemView = holder.itemView;
                ((FrameLayout) itemView.findViewById(R.id.frameTag)).setVisibility(View.GONE);
            } else {
                ((FrameLayout) holder.itemView.findViewById(R.id.frameTag)).setVisibility(View.VISIBLE);
            }

            // A null is_new_product hides the tag. A value of 0 shows the tinted "used"
            // tag, and any other value hides it. Both locale branches do the same thing.
            Integer NewProduct = responseItem.is_new_product();
            if (NewProduct != null) {
                if (AppUtils.helpers.isArabicLocale(holder.itemView.getContext())) {
                    NewProduct = responseItem.is_new_product();
                    if (NewProduct != null && NewProduct == 0) {
                        View itemView = holder.itemView;
                        ((FrameLayout) itemView.findViewById(R.id.tagFl)).setVisibility(View.VISIBLE);
                        itemView = holder.itemView;
                        ((ImageView) itemView.findViewById(R.id.prodTagIv)).setColorFilter(ContextCompat.
                                getColor((Context) context, R.color.passwordToggleColor));
                        itemView = holder.itemView;
                        ((TextView) itemView.findViewById(R.id.prodtagTv)).setText((CharSequence) context.getResources().getString(R.string.usedtxt));
                    } else {
                        View itemView = holder.itemView;
                        ((FrameLayout) itemView.findViewById(R.id.tagFl)).setVisibility(View.GONE);
                    }
                } else {
                    NewProduct = responseItem.is_new_product();
                    if (NewProduct != null && NewProduct == 0) {
                        View itemView = holder.itemView;
                        ((FrameLayout) itemView.findViewById(R.id.tagFl)).setVisibility(View.VISIBLE);
                        itemView = holder.itemView;
                        ((ImageView) itemView.findViewById(R.id.prodTagIv)).setColorFilter(ContextCompat.
                                getColor((Context) context, R.color.passwordToggleColor));
                        itemView = holder.itemView;
                        ((TextView) itemView.findViewById(R.id.prodtagTv)).setText((CharSequence) context.getResources().getString(R.string.usedtxt));
                    } else {
                        View itemView = holder.itemView;
                        ((FrameLayout) itemView.findViewById(R.id.tagFl)).setVisibility(View.GONE);
                    }
                }
            } else {
                ((FrameLayout) holder.itemView.findViewById(R.id.tagFl)).setVisibility(View.GONE);
            }

            boolean isnull;
            if (brands != null && !brands.isEmpty()) {
                isnull = false;
            } else {
                isnull = true;
            }
            // The brand and banner handling below runs only when a banner image is set or the
            // brand list is non-empty. Otherwise these views keep whatever state the layout or an
            // earlier bind left.
            if (Intrinsics.areEqual(dummyBannerImage, "") ^ true || !isnull) {
                // At brandPosition the product card is hidden and the row carries the brand strip
                // instead. brandMode 1 also shows the brand header.
                if (brandPosition != null && position == brandPosition) {
                    View itemView = holder.itemView;
                    ((CardView) itemView.findViewById(R.id.cardGrid)).setVisibility(View.GONE);
                    LinearLayout brandLayout;
                    int brandVisibility;
                    if (brandMode == 1) {//show the header
                        brandLayout = holder.itemView.findViewById(R.id.llProductBrand);
                        brandVisibility = 0;
                    } else {
                        brandLayout = holder.itemView.findViewById(R.id.llProductBrand);
                        brandVisibility = 8;
                    }

                    brandLayout.setVisibility(brandVisibility);
                    itemView = holder.itemView;
                    ((TextView) itemView.findViewById(R.id.brandShowMore))
                            .setOnClickListener((View.OnClickListener) (new CategoryTitleClickListener(context, categoryTitle)));
                    itemView = holder.itemView;
                    RecyclerView rvBrandList = (RecyclerView) itemView.findViewById(R.id.rvProdgBrandList);
                    rvBrandList.setVisibility(View.VISIBLE);
                    // 0 is horizontal orientation, and false means items are not laid out in
                    // reverse.
                    rvBrandList.setLayoutManager((RecyclerView.LayoutManager) (new LinearLayoutManager(
                            context, LinearLayoutManager.HORIZONTAL, false)));
                    // When brands is null, setAdapter receives null and the strip is left without
                    // an adapter.
                    ProductListBrandAdapter brandAdapter = null;
                    if (brands != null) {
                        brandAdapter = new ProductListBrandAdapter(context, brands, staticImageUrl);
                    }

                    itemView = holder.itemView;
                    ((RecyclerView) itemView.findViewById(R.id.rvProdgBrandList)).setAdapter((RecyclerView.Adapter) brandAdapter);
                } else {
                    View itemView = holder.itemView;
                    ((RelativeLayout) itemView.findViewById(R.id.rlBannerGrid)).setVisibility(View.GONE);
                    itemView = holder.itemView;
                    ((RecyclerView) itemView.findViewById(R.id.rvProdgBrandList)).setVisibility(View.GONE);
                    itemView = holder.itemView;
                    ((LinearLayout) itemView.findViewById(R.id.llProductBrand)).setVisibility(View.GONE);
                    itemView = holder.itemView;
                    ((CardView) itemView.findViewById(R.id.cardGrid)).setVisibility(View.VISIBLE);
                }

                // Grid mode turns positions 10, 20, 30 and so on into banner cells that hide the
                // product grid. Position 0 never gets a banner.
                if (position > 9 && position % 10 == 0) {
                    if (!Intrinsics.areEqual(dummyBannerImage, "")) {
                        Objects.requireNonNull(ProductListActivity.Companion);
                        if (ProductListActivity.isFirstLoad) {
                            dataList.add(position + 1, dataList.get(position));
                            // The list may not be told of the change during a layout, so it is told after it.
                            holder.itemView.post(this::notifyDataSetChanged);
                            ProductListActivity.isFirstLoad = false;
                        }

                        View itemView = holder.itemView;
                        ((RelativeLayout) itemView.findViewById(R.id.rlBannerGrid)).setVisibility(View.VISIBLE);
                        itemView = holder.itemView;
                        ((LinearLayout) itemView.findViewById(R.id.llGrid)).setVisibility(View.GONE);
                        if (banners != null && !banners.isEmpty()) {
                            // The shuffle reorders the shared banners list in place, so each bind
                            // can show a different banner.
                            Collections.shuffle(banners);
                            String bannerImage = banners.get(0).getImage();
                            RequestBuilder bannerRequest = (RequestBuilder) ViewUtils.loadImage(holder.itemView, bannerImage, R.drawable.image_placeholder);
                            ((RequestBuilder) bannerRequest.error(R.drawable.image_placeholder)).into((ProportionalImageView) holder.itemView.findViewById(R.id.prodImg1));
                        }
                    }
                } else {
                    View itemView = holder.itemView;
                    ((RelativeLayout) itemView.findViewById(R.id.rlBannerGrid)).setVisibility(View.GONE);
                    itemView = holder.itemView;
                    ((LinearLayout) itemView.findViewById(R.id.llGrid)).setVisibility(View.VISIBLE);
                }
            }

            View itemView = holder.itemView;
            ((TextView) itemView.findViewById(R.id.prod_card_desc)).setVisibility(View.GONE);
            // The exact double comparison holds only when percent is 0. Any nonzero discount shows
            // the original price.
            if (productPrice == discountedPrice) {
                itemView = holder.itemView;
                ((TextView) itemView.findViewById(R.id.prod_card_orgnl_price_tv)).setVisibility(View.GONE);
            } else {
                itemView = holder.itemView;
                ((TextView) itemView.findViewById(R.id.prod_card_orgnl_price_tv)).setVisibility(View.VISIBLE);
            }

            itemView = holder.itemView;
            ((TextView) itemView.findViewById(R.id.prod_card_percent_tv)).setVisibility(View.GONE);
            // Glide is tied to the item view's context, so loads follow that context's lifecycle.
            RequestManager requestManager = Glide.with(holder.itemView.getContext());
            RequestBuilder productRequest = (RequestBuilder) ViewUtils.buildProductImage(responseItem,
                    ViewUtils.buildImageUrl("http://images.example/imageupload/productimages/200x200/"), requestManager,
                    R.drawable.image_placeholder);
            ((RequestBuilder) productRequest.error(R.drawable.image_placeholder)).into((SimpleTagImageView) holder.itemView.findViewById(R.id.prod_img));
            itemView = holder.itemView;
            RatingBar ratingBar = (RatingBar) itemView.findViewById(R.id.cardRating);
            float rating = (float) responseItem.getRatings();
            ratingBar.setRating(rating);
            appHelpers = AppUtils.helpers;
            if (appHelpers.isArabicLocale(holder.itemView.getContext())) {
                TextView titleView = (TextView) holder.itemView.findViewById(R.id.prod_card_title);
                productTitle = responseItem.getProductTitleArabic();
                titleView.setText((CharSequence) productTitle);
            } else {
                TextView titleView = (TextView) holder.itemView.findViewById(R.id.prod_card_title);
                productTitle = responseItem.getName();
                titleView.setText((CharSequence) productTitle);
            }

            if (appHelpers.isArabicLocale(holder.itemView.getContext())) {
                String priceText;
                StringBuilder priceBuilder;
                TextView textView;
                // Any currency code other than the USD string is formatted with the locale price
                // helper and the IQD suffix. USD uses the strike_line resource.
                if (Intrinsics.areEqual(AppUtils.currencyCode, context.getString(R.string.usd_currency)) ^ true) {
                    TextView priceView = (TextView) holder.itemView.findViewById(R.id.prod_card_price);
                    StringBuilder discountedBuilder = new StringBuilder();
                    ViewUtils.appendArabicPrice(holder.itemView, appHelpers, discountedPrice, discountedBuilder);
                    priceText = discountedBuilder.append(" ").append(context.getString(R.string.iqd_currency)).toString();
                    // Throws if the built string is null, although StringBuilder.toString never
                    // returns null.
                    Intrinsics.checkNotNullExpressionValue(priceText, "StringBuilder().apply(builderAction).toString()");
                    priceView.setText(priceText);
                    TextView originalPriceView = (TextView) holder.itemView.findViewById(R.id.prod_card_orgnl_price_tv);
                    priceBuilder = new StringBuilder();
                    ViewUtils.appendArabicPrice(holder.itemView, appHelpers, productPrice, priceBuilder);
                    originalPriceView.setText(priceBuilder.append(' ').append(context.getString(R.string.iqd_currency)).toString());
                    textView = (TextView) holder.itemView.findViewById(R.id.prod_card_percent_tv);
                    Context itemContext = holder.itemView.getContext();
                    // The percentage format resources receive the truncated int discount, not the
                    // raw percent.
                    Object[] formatArgs = new Object[] {discount};
                    String percentText = itemContext.getString(R.string.percentage_text, formatArgs);
                    textView.setText((CharSequence) percentText);
                    textView = (TextView) holder.itemView.findViewById(R.id.tagDiscount);
                    itemContext = holder.itemView.getContext();
                    formatArgs = new Object[] {discount};
                    priceText = itemContext.getString(R.string.percentage_text1, formatArgs);
                    textView.setText((CharSequence) priceText);
                } else {
                    priceText = holder.itemView.getContext().getString(R.string.strike_line, ViewUtils.formatPrice(appHelpers, discountedPrice));
                    ((TextView) holder.itemView.findViewById(R.id.prod_card_price))
                            .setText((CharSequence) priceText);
                    priceText = holder.itemView.getContext().getString(R.string.strike_line, ViewUtils.formatPrice(appHelpers, productPrice));
                    ((TextView) holder.itemView.findViewById(R.id.prod_card_orgnl_price_tv))
                            .setText((CharSequence) priceText);
                    priceText = holder.itemView.getContext().getString(R.string.percentage_text, discount);
                    ((TextView) holder.itemView.findViewById(R.id.prod_card_percent_tv))
                            .setText((CharSequence) priceText);
                    TextView tagDiscount = holder.itemView.findViewById(R.id.tagDiscount);
                    // The USD tag is assembled by hand from the int discount and the percent
                    // string, rather than from percentage_text1.
                    priceText = "- " + discount + context.getString(R.string.percent);
                    tagDiscount.setText(priceText);
                }
            } else {
                String strElement1;
                String strElement;
                // English locale: the same currency split as in the Arabic branch, but using the
                // English price helper.
                if (Intrinsics.areEqual(AppUtils.currencyCode, context.getString(R.string.usd_currency)) ^ true) {
                    TextView priceView = (TextView) holder.itemView.findViewById(R.id.prod_card_price);
                    StringBuilder priceBuilder = new StringBuilder();
                    ViewUtils.appendEnglishPrice(holder.itemView, appHelpers, discountedPrice, priceBuilder);
                    strElement = priceBuilder.append(' ').append(context.getString(R.string.iqd_currency)).toString();
                    priceView.setText(strElement);
                    priceView = (TextView) holder.itemView.findViewById(R.id.prod_card_orgnl_price_tv);
                    priceBuilder = new StringBuilder();
                    ViewUtils.appendEnglishPrice(holder.itemView, appHelpers, productPrice, priceBuilder);
                    strElement = priceBuilder.append(' ').append(context.getString(R.string.iqd_currency)).toString();
                    priceView.setText(strElement);
                    strElement = holder.itemView.getContext().getString(R.string.percentage_text, discount);
                    ((TextView) holder.itemView.findViewById(R.id.prod_card_percent_tv))
                            .setText(strElement);
                    strElement1 = holder.itemView.getContext().getString(R.string.percentage_text1, discount);
                    ((TextView) holder.itemView.findViewById(R.id.tagDiscount))
                            .setText(strElement1);
                } else {
                    // In the USD path, prices are rendered with two decimals before being placed
                    // into the strike_line resource.
                    strElement = appHelpers.formatTwoDecimals(discountedPrice);
                    strElement = holder.itemView.getContext().getString(R.string.strike_line, strElement);
                    ((TextView) holder.itemView.findViewById(R.id.prod_card_price))
                            .setText(strElement);
                    strElement = appHelpers.formatTwoDecimals(productPrice);
                    strElement = holder.itemView.getContext().getString(R.string.strike_line, strElement);
                    ((TextView) holder.itemView.findViewById(R.id.prod_card_orgnl_price_tv))
                            .setText(strElement);
                    strElement = holder.itemView.getContext().getString(R.string.percentage_text, discount);
                    ((TextView) holder.itemView.findViewById(R.id.prod_card_percent_tv))
                            .setText(strElement);
                    TextView tagDiscount = holder.itemView.findViewById(R.id.tagDiscount);
                    strElement = "- " + discount + context.getString(R.string.percent);
                    tagDiscount.setText(strElement);
                }
            }

            TextView originalPriceView = holder.itemView.findViewById(R.id.prod_card_orgnl_price_tv);
            // OR-ing the flag in keeps the flags the view already has
            // while striking through the original price.
            originalPriceView.setPaintFlags(originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            itemView = holder.itemView;
            // Listeners are replaced on every bind, so a recycled view always acts on the item
            // currently bound to it.
            itemView.setOnClickListener((View.OnClickListener) (new SellerGridProductClickListener(responseItem, context)));
            itemView = holder.itemView;
            ((ImageButton) itemView.findViewById(R.id.prodBtnFav)).setOnClickListener((View.OnClickListener) (new SellerGridFavouriteClickListener(context, responseItem, holder, callback)));
        } else {
            discount = (int) percent;
            if (discount == 0) {
                View itemView = holder.itemView;
                ((FrameLayout) itemView.findViewById(R.id.frameTag1)).setVisibility(View.GONE);
            } else {
                ((FrameLayout) holder.itemView.findViewById(R.id.frameTag1)).setVisibility(View.VISIBLE);
            }

            // Same new/used tag rule as in grid mode, using the list layout's own tag views.
            Integer NewProduct = responseItem.is_new_product();
            if (NewProduct != null) {
                if (AppUtils.helpers.isArabicLocale(holder.itemView.getContext())) {
                    NewProduct = responseItem.is_new_product();
                    if (NewProduct != null && NewProduct == 0) {
                        View itemView = holder.itemView;
                        ((FrameLayout) itemView.findViewById(R.id.tagFll)).setVisibility(View.VISIBLE);
                        itemView = holder.itemView;
                        ((ImageView) itemView.findViewById(R.id.prodTagIvv)).setColorFilter(ContextCompat.
                                getColor((Context) context, R.color.passwordToggleColor));
                        itemView = holder.itemView;
                        ((TextView) itemView.findViewById(R.id.prodtagTvv)).setText((CharSequence) context.getResources().getString(R.string.usedtxt));
                    } else {
                        View itemView = holder.itemView;
                        ((FrameLayout) itemView.findViewById(R.id.tagFll)).setVisibility(View.GONE);
                    }
                } else {
                    NewProduct = responseItem.is_new_product();
                    if (NewProduct != null && NewProduct == 0) {
                        View itemView = holder.itemView;
                        ((FrameLayout) itemView.findViewById(R.id.tagFll)).setVisibility(View.VISIBLE);
                        itemView = holder.itemView;
                        ((ImageView) itemView.findViewById(R.id.prodTagIvv)).setColorFilter(ContextCompat.
                                getColor((Context) context, R.color.passwordToggleColor));
                        itemView = holder.itemView;
                        ((TextView) itemView.findViewById(R.id.prodtagTvv)).setText((CharSequence) context.getResources().getString(R.string.usedtxt));
                    } else {
                        View itemView = holder.itemView;
                        ((FrameLayout) itemView.findViewById(R.id.tagFll)).setVisibility(View.GONE);
                    }
                }
            } else {
                ((FrameLayout) holder.itemView.findViewById(R.id.tagFll)).setVisibility(View.GONE);
            }

            View itemView;
            // Same exact comparison as in grid mode. Both the struck price and the percentage
            // appear only for a nonzero discount.
            if (productPrice != discountedPrice) {
                itemView = holder.itemView;
                ((TextView) itemView.findViewById(R.id.card_price_discounted)).setVisibility(View.VISIBLE);
                itemView = holder.itemView;
                ((TextView) itemView.findViewById(R.id.card_price_percentage)).setVisibility(View.VISIBLE);
            } else {
                itemView = holder.itemView;
                ((TextView) itemView.findViewById(R.id.card_price_discounted)).setVisibility(View.GONE);
                itemView = holder.itemView;
                ((TextView) itemView.findViewById(R.id.card_price_percentage)).setVisibility(View.GONE);
            }

            // List mode uses a different spacing from the grid. Positions 11, 22, 33 and so on
            // become banner rows that hide the product row.
            if (position > 10 && position % 11 == 0) {
                if (!Intrinsics.areEqual(dummyBannerImage, "")) {
                    itemView = holder.itemView;
                    ((RelativeLayout) itemView.findViewById(R.id.rlBanner)).setVisibility(View.VISIBLE);
                    itemView = holder.itemView;
                    ((RelativeLayout) itemView.findViewById(R.id.rlList)).setVisibility(View.GONE);
                    if (banners != null && !banners.isEmpty()) {
                        // Same in-place shuffle as in grid mode.
                        Collections.shuffle(banners);
                        String bannerImage = banners.get(0).getImage();
                        RequestBuilder bannerRequest = (RequestBuilder) ViewUtils.loadImage(holder.itemView, bannerImage, R.drawable.image_placeholder);
                        ((RequestBuilder) bannerRequest.error(R.drawable.image_placeholder)).into((ProportionalImageView) holder.itemView.findViewById(R.id.prodImg11));
                    }

                }
            } else {
                itemView = holder.itemView;
                ((RelativeLayout) itemView.findViewById(R.id.rlBanner)).setVisibility(View.GONE);
                itemView = holder.itemView;
                ((RelativeLayout) itemView.findViewById(R.id.rlList)).setVisibility(View.VISIBLE);
            }

            // Brand views are hidden first, so that only the brandPosition row can show them.
            itemView = holder.itemView;
            ((RelativeLayout) itemView.findViewById(R.id.rlListShowMore)).setVisibility(View.GONE);
            itemView = holder.itemView;
            ((LinearLayout) itemView.findViewById(R.id.llBrandList)).setVisibility(View.GONE);

            if (brandPosition != null && position == brandPosition) {
                // Horizontal, non-reversed layout for the brand strip.
                ViewUtils.setLinearLayoutManager(0, false, (RecyclerView) holder.itemView.findViewById(R.id.rvProdBrandList));
                if (brandMode == 1) {
                    itemView = holder.itemView;
                    ((LinearLayout) itemView.findViewById(R.id.llBrandList)).setVisibility(View.VISIBLE);
                } else {
                    itemView = holder.itemView;
                    ((LinearLayout) itemView.findViewById(R.id.llBrandList)).setVisibility(View.GONE);
                }

                itemView = holder.itemView;
                ((RelativeLayout) itemView.findViewById(R.id.rlListShowMore)).setVisibility(View.VISIBLE);
                itemView = holder.itemView;
                ((TextView) itemView.findViewById(R.id.brandShowMoreList))
                        .setOnClickListener((View.OnClickListener) (new BrandListClickListener(context, categoryTitle)));
                ProductListBrandAdapter brandAdapter = null;
                if (brands != null) {
                    brandAdapter = new ProductListBrandAdapter(context, brands, staticImageUrl);
                }

                itemView = holder.itemView;
                ((RecyclerView) itemView.findViewById(R.id.rvProdBrandList)).setAdapter((RecyclerView.Adapter) brandAdapter);
            }

            // This runs after the brandPosition block and overrides it. With no brands, the strip
            // and its show-more row stay hidden even at brandPosition.
            if (brands == null || brands.isEmpty()) {
                itemView = holder.itemView;
                ((RelativeLayout) itemView.findViewById(R.id.rlListShowMore)).setVisibility(View.GONE);
                itemView = holder.itemView;
                ((LinearLayout) itemView.findViewById(R.id.llBrandList)).setVisibility(View.GONE);
            }

            RequestManager requestManager = Glide.with(holder.itemView.getContext());
            RequestBuilder productRequest = (RequestBuilder) ViewUtils.buildProductImage(responseItem,
                    ViewUtils.buildImageUrl("http://images.example/imageupload/productimages/200x200/"), requestManager,
                    R.drawable.image_placeholder);
            ((RequestBuilder) productRequest.error(R.drawable.image_placeholder)).into((SimpleTagImageView) holder.itemView.findViewById(R.id.card_photo));
            itemView = holder.itemView;
            ((RatingBar) itemView.findViewById(R.id.card_rating)).setRating((float) responseItem.getRatings());
            appHelpers = AppUtils.helpers;
            // In the Arabic locale, the Arabic title and description are used. The description is
            // parsed as HTML before display.
            if (appHelpers.isArabicLocale(holder.itemView.getContext())) {
                TextView titleView = holder.itemView.findViewById(R.id.card_title);
                String title = responseItem.getProductTitleArabic();
                titleView.setText((CharSequence) title);
                TextView descView = holder.itemView.findViewById(R.id.card_desc);
                String description = responseItem.getDescriptionAr();
                descView.setText(Html.fromHtml(description));
            } else {
                TextView titleView = holder.itemView.findViewById(R.id.card_title);
                String title = responseItem.getName();
                titleView.setText((CharSequence) title);
                TextView descView = holder.itemView.findViewById(R.id.card_desc);
                String description = responseItem.getDescription();
                descView.setText(Html.fromHtml(description));
            }

            if (appHelpers.isArabicLocale(holder.itemView.getContext())) {
                String priceText;
                StringBuilder priceBuilder;
                TextView textView;
                if (Intrinsics.areEqual(AppUtils.currencyCode, context.getString(R.string.usd_currency)) ^ true) {
                    TextView priceView = (TextView) holder.itemView.findViewById(R.id.card_price);
                    StringBuilder discountedBuilder = new StringBuilder();
                    ViewUtils.appendArabicPrice(holder.itemView, appHelpers, discountedPrice, discountedBuilder);
                    priceText = discountedBuilder.append(" ").append(context.getString(R.string.iqd_currency)).toString();
                    Intrinsics.checkNotNullExpressionValue(priceText, "StringBuilder().apply(builderAction).toString()");
                    priceView.setText(priceText);
                    TextView originalPriceView = (TextView) holder.itemView.findViewById(R.id.card_price_discounted);
                    priceBuilder = new StringBuilder();
                    ViewUtils.appendArabicPrice(holder.itemView, appHelpers, productPrice, priceBuilder);
                    originalPriceView.setText(priceBuilder.append(' ').append(context.getString(R.string.iqd_currency)).toString());
                    textView = (TextView) holder.itemView.findViewById(R.id.card_price_percentage);
                    Context itemContext = holder.itemView.getContext();
                    Object[] formatArgs = new Object[] {discount};
                    priceText = itemContext.getString(R.string.percentage_text, formatArgs);
                    textView.setText(priceText);
                    textView = (TextView) holder.itemView.findViewById(R.id.tagDiscount1);
                    itemContext = holder.itemView.getContext();
                    formatArgs = new Object[] {discount};
                    priceText = itemContext.getString(R.string.percentage_text1, formatArgs);
                    textView.setText(priceText);
                } else {
                    priceText = holder.itemView.getContext().getString(R.string.strike_line, ViewUtils.formatPrice(appHelpers, discountedPrice));
                    ((TextView) holder.itemView.findViewById(R.id.card_price))
                            .setText(priceText);
                    priceText = holder.itemView.getContext().getString(R.string.strike_line, ViewUtils.formatPrice(appHelpers, productPrice));
                    ((TextView) holder.itemView.findViewById(R.id.card_price_discounted))
                            .setText(priceText);
                    priceText = holder.itemView.getContext().getString(R.string.percentage_text, discount);
                    ((TextView) holder.itemView.findViewById(R.id.card_price_percentage))
                            .setText(priceText);
                    TextView tagDiscount = holder.itemView.findViewById(R.id.tagDiscount1);
                    String discountText = "- " + discount + context.getString(R.string.percent);
                    tagDiscount.setText(discountText);
                }
            } else {
                String discountText ="";
                if (Intrinsics.areEqual(AppUtils.currencyCode, context.getString(R.string.usd_currency)) ^ true) {
                    TextView priceView = (TextView) holder.itemView.findViewById(R.id.card_price);
                    StringBuilder priceBuilder = new StringBuilder();
                    ViewUtils.appendEnglishPrice(holder.itemView, appHelpers, discountedPrice, priceBuilder);
                    String strElement = priceBuilder.append(' ').append(context.getString(R.string.iqd_currency)).toString();
                    priceView.setText(strElement);
                    priceView = (TextView) holder.itemView.findViewById(R.id.card_price_discounted);
                    priceBuilder = new StringBuilder();
                    ViewUtils.appendEnglishPrice(holder.itemView, appHelpers, productPrice, priceBuilder);
                    strElement = priceBuilder.append(' ').append(context.getString(R.string.iqd_currency)).toString();
                    priceView.setText(strElement);
                    strElement = holder.itemView.getContext().getString(R.string.percentage_text, discount);
                    ((TextView) holder.itemView.findViewById(R.id.card_price_percentage))
                            .setText(strElement);
                    discountText = holder.itemView.getContext().getString(R.string.percentage_text1, discount);
                    ((TextView) holder.itemView.findViewById(R.id.tagDiscount1))
                            .setText(discountText);
                } else {
                    String strElement = appHelpers.formatTwoDecimals(discountedPrice);
                    strElement = holder.itemView.getContext().getString(R.string.strike_line, strElement);
                    ((TextView) holder.itemView.findViewById(R.id.card_price))
                            .setText(strElement);
                    strElement = appHelpers.formatTwoDecimals(productPrice);
                    strElement = holder.itemView.getContext().getString(R.string.strike_line, strElement);
                    ((TextView) holder.itemView.findViewById(R.id.card_price_discounted))
                            .setText(strElement);
                    strElement = holder.itemView.getContext().getString(R.string.percentage_text, discount);
                    ((TextView) holder.itemView.findViewById(R.id.card_price_percentage))
                            .setText(strElement);
                    TextView tagDiscount = holder.itemView.findViewById(R.id.tagDiscount1);
                    String tagDiscountText = "- " + discount + context.getString(R.string.percent);
                    tagDiscount.setText(tagDiscountText);
                }
            }

            TextView discountedView = (TextView) holder.itemView.findViewById(R.id.card_price_discounted);
            // Strikes through the pre-discount price in list mode, keeping the view's other paint
            // flags.
            discountedView.setPaintFlags(discountedView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            itemView = holder.itemView;
            // Replaced on each bind for the same reason as in grid mode. List rows use their own
            // open and favourite listener types.
            itemView.setOnClickListener((View.OnClickListener) (new ProductOpenClick(responseItem, context)));
            itemView = holder.itemView;
            ((ImageButton) itemView.findViewById(R.id.btnFav)).setOnClickListener((View.OnClickListener) (new FavoriteListItemClick(context, responseItem, holder, callback)));
        }

    }

    @Override
    public int getItemCount() {
        // Banner and brand positions replace products rather than being inserted, so the count is
        // exactly the list size.
        return this.productDataList.size();
    }

    /**
     * context, productDataList, dummyBannerImage, staticImageUrl and toolbarTitle must be
     * non-null, or the checks below throw.
     */
    public SellerProductGridAdapter(SellerListAlgoliaDetailsActivity context, List<ProductListAlgoliaResponseItem> productDataList, boolean isGrid,
                               String dummyBannerImage, List<Brand> brands, String staticImageUrl, List<Banner> banners, String toolbarTitle, Integer brandPosition, int brandMode) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(productDataList, "productDataList");
        Intrinsics.checkNotNullParameter(dummyBannerImage, "dummyBannerImage");
        Intrinsics.checkNotNullParameter(staticImageUrl, "staticImageUrl");
        Intrinsics.checkNotNullParameter(toolbarTitle, "toolbarTitle");
        this.context = context;
        this.productDataList = productDataList;
        this.isGrid = isGrid;
        this.dummyBannerImage = dummyBannerImage;
        this.brands = brands;
        this.staticImageUrl = staticImageUrl;
        this.banners = banners;
        this.toolbarTitle = toolbarTitle;
        this.brandPosition = brandPosition;
        this.brandMode = brandMode;
        // The activity itself is the selection callback handed to the favourite listeners.
        this.callback = context;
    }

    /**
     * Holds only the item view. Each bind looks its children up again.
     */
    public static final class ProductViewHolder extends RecyclerView.ViewHolder {
        public ProductViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }
}
