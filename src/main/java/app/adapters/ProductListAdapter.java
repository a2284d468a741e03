package app.adapters;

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
import com.shop.ini.group.GroupListAlgoliaDetailsActivity;
import com.shop.ini.productList.ProductListActivity;
import com.shop.ini.utils.ProportionalImageView;
import com.shop.ini.webservice.response.productList.Banner;
import com.shop.ini.webservice.response.productList.Brand;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import java.util.Collections;
import java.util.List;

import app.sellerlist.IndexSelectionCallback;
import app.util.AppUtils;
import app.util.PreferenceUtility;
import net.wujingchao.android.view.SimpleTagImageView;
import shared.helpers.ViewUtils;

/**
 * Adapter for product items, shown either as a grid or as a list.
 *
 * activity: the hosting activity.
 * products: product data list.
 * gridMode: true when the grid layout is used.
 * dummyBannerImage: banner placeholder url.
 * brands: brand list for inline rendering.
 * staticImageUrl: base URL for brand images.
 * banners: banner list for inline rendering.
 * toolbarTitle: category title handed to the "show more" listeners.
 * brandPosition: position of the brand row.
 * brandVisibility: 1 shows the brand row.
 */
public final class ProductListAdapter extends RecyclerView.Adapter {
    public final GroupListAlgoliaDetailsActivity activity;
    public List<Banner> banners;
    public List<ProductListAlgoliaResponseItem> products;
    public String dummyBannerImage;
    public boolean gridMode;
    public String staticImageUrl;
    public int brandVisibility;
    public IndexSelectionCallback actionListener;
    public List<Brand> brands;
    public Integer brandPosition;
    public String toolbarTitle;

    public ProductListAdapter(GroupListAlgoliaDetailsActivity context, List<ProductListAlgoliaResponseItem> productDataList, boolean gridMode, String dummyBannerImage, List<Brand> brands, String staticImageUrl, List<Banner> banners, String toolbarTitle, Integer brandPosition, int brandVisibility) {
        super();
        this.activity = context;
        this.products = productDataList;
        this.gridMode = gridMode;
        this.dummyBannerImage = dummyBannerImage;
        this.brands = brands;
        this.staticImageUrl = staticImageUrl;
        this.banners = banners;
        this.toolbarTitle = toolbarTitle;
        this.brandPosition = brandPosition;
        this.brandVisibility = brandVisibility;
        // The hosting activity also serves as the IndexSelectionCallback passed to the favourite
        // listeners.
        this.actionListener = context;
    }

    /**
     * Renders the product item and applies grid/list-specific UI rules:
     * - Grid mode shows discount, new/used tags, and optional brand/banner rows.
     * - List mode shows banners every 11th item and optional brand row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ProductViewHolder.
        ProductViewHolder productHolder = (ProductViewHolder) holder;
        // position must be below products.size(), which getItemCount reports.
        ProductListAlgoliaResponseItem item = this.products.get(position);
        boolean gridMode = this.gridMode;
        List<ProductListAlgoliaResponseItem> productDataList = this.products;
        String dummyBannerImage = this.dummyBannerImage;
        List<Brand> brands = this.brands;
        String staticImageUrl = this.staticImageUrl;
        GroupListAlgoliaDetailsActivity context = this.activity;
        List<Banner> banners = this.banners;
        String categoryTitle = this.toolbarTitle;
        Integer brandPosition = this.brandPosition;
        int brandVisibility = this.brandVisibility;
        IndexSelectionCallback actionListener = this.actionListener;
        double price = item.getPrice();
        double discount = 0.0;
        // The deal discount only applies while the server time lies inside the deal window.
        if (!String.valueOf(0.0).equals("") && !String.valueOf(0.0).equals(null)) {
            // The server timestamp is kept as a string in preferences under SERVER_TIMESTAMP, with
            // "0.0" as the fallback.
            String timestampText = PreferenceUtility.getInstance(context).getString("SERVER_TIMESTAMP", "0.0");
            Long serverTimestamp;
            if (timestampText != null) {
                serverTimestamp = (long) Double.parseDouble(timestampText);
            } else {
                serverTimestamp = null;
            }

            // The window check runs only when neither ViewUtils.hasDealStart nor
            // ViewUtils.hasDealEnd returns true for the item.
            if (!ViewUtils.hasDealStart(item, "") && !ViewUtils.hasDealEnd(item, "")) {
                // Both bounds are strict, so a timestamp exactly equal to dealStart or dealEnd
                // gets no deal discount.
                if (serverTimestamp > item.getDealStart() && serverTimestamp < item.getDealEnd()) {
                    double itemDiscount = item.getDiscount();
                    // The deal discount and the item's own discount are added, so 10 and 5 give 15
                    // percent.
                    discount = item.getDeal_discount() + itemDiscount;
                }
            }
        }

        // finalPrice = price - price * discount / 100, where discount is a percentage. For
        // example, price 200 with discount 15 gives 200 - 3000 / 100 = 170.
        double discountAmount = price * discount;
        double percentBase = 100;
        double finalPrice = price - discountAmount / percentBase;
        ImageButton favButton;
        View.OnClickListener favListener;
        if (gridMode) {
            // The cast truncates toward zero, so 12.7 shows as 12. Any discount below 1, such as
            // 0.4, counts as zero here.
            int discountPercent = (int) discount;
            if (discountPercent == 0) {
                ((FrameLayout) productHolder.itemView.findViewById(R.id.frameTag)).setVisibility(View.GONE);
            } else {
                ((FrameLayout) productHolder.itemView.findViewById(R.id.frameTag)).setVisibility(View.VISIBLE);
            }

            if (item.is_new_product() != null) {
                if (AppUtils.helpers.isArabicLocale(productHolder.itemView.getContext())) {
                    // A value of 0 marks a used product: the tag is shown, tinted, and labelled
                    // with the used text. Any other value hides it. A null value hides it too.
                    Integer newProduct = item.is_new_product();
                    if (newProduct != null && newProduct.intValue() == 0) {
                        ((FrameLayout) productHolder.itemView.findViewById(R.id.tagFl)).setVisibility(View.VISIBLE);
                        ((ImageView) productHolder.itemView.findViewById(R.id.prodTagIv)).setColorFilter(ContextCompat.getColor(context, R.color.passwordToggleColor));
                        ((TextView) productHolder.itemView.findViewById(R.id.prodtagTv)).setText(context.getResources().getString(R.string.usedtxt));
                    } else {
                        ((FrameLayout) productHolder.itemView.findViewById(R.id.tagFl)).setVisibility(View.GONE);
                    }
                } else {
                    Integer newProduct = item.is_new_product();
                    if (newProduct != null && newProduct.intValue() == 0) {
                        ((FrameLayout) productHolder.itemView.findViewById(R.id.tagFl)).setVisibility(View.VISIBLE);
                        ((ImageView) productHolder.itemView.findViewById(R.id.prodTagIv)).setColorFilter(ContextCompat.getColor(context, R.color.passwordToggleColor));
                        ((TextView) productHolder.itemView.findViewById(R.id.prodtagTv)).setText(context.getResources().getString(R.string.usedtxt));
                    } else {
                        ((FrameLayout) productHolder.itemView.findViewById(R.id.tagFl)).setVisibility(View.GONE);
                    }
                }
            } else {
                ((FrameLayout) productHolder.itemView.findViewById(R.id.tagFl)).setVisibility(View.GONE);
            }

            // The brand and banner rows are handled only when a banner placeholder URL is set or
            // brands exist. dummyBannerImage must not be null, because equals is called on it.
            if (!dummyBannerImage.equals("") || (brands != null && !brands.isEmpty())) {
                // Only the row at brandPosition swaps the product card for the brand strip. Every
                // other row hides both the banner and the brand list and shows the card. A null
                // brandPosition means no row gets the strip.
                if (brandPosition == null || position != brandPosition.intValue()) {
                    ((RelativeLayout) productHolder.itemView.findViewById(R.id.rlBannerGrid)).setVisibility(View.GONE);
                    ((RecyclerView) productHolder.itemView.findViewById(R.id.rvProdgBrandList)).setVisibility(View.GONE);
                    ((LinearLayout) productHolder.itemView.findViewById(R.id.llProductBrand)).setVisibility(View.GONE);
                    ((CardView) productHolder.itemView.findViewById(R.id.cardGrid)).setVisibility(View.VISIBLE);
                } else {
                    ((CardView) productHolder.itemView.findViewById(R.id.cardGrid)).setVisibility(View.GONE);
                    LinearLayout brandLayout;
                    int brandLayoutVisibility;
                    // Only a value of 1 shows the brand header. Any other value hides it, while
                    // the brand list itself is still shown.
                    if (brandVisibility == 1) {
                        brandLayout = (LinearLayout) productHolder.itemView.findViewById(R.id.llProductBrand);
                        brandLayoutVisibility = 0;
                    } else {
                        brandLayout = (LinearLayout) productHolder.itemView.findViewById(R.id.llProductBrand);
                        brandLayoutVisibility = 8;
                    }
                    brandLayout.setVisibility(brandLayoutVisibility);
                    ((TextView) productHolder.itemView.findViewById(R.id.brandShowMore)).setOnClickListener(new CategoryLinkClickListener(context, categoryTitle));
                    RecyclerView brandList = (RecyclerView) productHolder.itemView.findViewById(R.id.rvProdgBrandList);
                    brandList.setVisibility(View.VISIBLE);
                    brandList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    // With null brands the list gets a null adapter and shows nothing.
                    ProductListBrandAdapter brandAdapter = brands != null ? new ProductListBrandAdapter(context, brands, staticImageUrl) : null;
                    ((RecyclerView) productHolder.itemView.findViewById(R.id.rvProdgBrandList)).setAdapter(brandAdapter);
                }

                // Grid banners replace positions 10, 20, 30 and so on. Position 0 is excluded by
                // the position > 9 test.
                if (position > 9 && position % 10 == 0) {
                    if (!dummyBannerImage.equals("")) {
                        if (ProductListActivity.isFirstLoad) {
                            // Runs only while the static ProductListActivity.isFirstLoad flag,
                            // shared with that activity, is set, and clears it, so it happens at
                            // most once per setting of the flag. It copies the current item to
                            // position + 1, so every later product shifts down by one and
                            // getItemCount grows by one. For example, binding position 10 puts
                            // item 10 at both 10 and 11, and the old item 11 moves to 12.
                            productDataList.add(position + 1, productDataList.get(position));
                            // The list may not be told of the change during a layout, so it is told after it.
                            holder.itemView.post(this::notifyDataSetChanged);
                            ProductListActivity.isFirstLoad = false;
                        }

                        ((RelativeLayout) productHolder.itemView.findViewById(R.id.rlBannerGrid)).setVisibility(View.VISIBLE);
                        ((LinearLayout) productHolder.itemView.findViewById(R.id.llGrid)).setVisibility(View.GONE);
                        if (banners != null && !banners.isEmpty()) {
                            // Shuffles the shared banners list in place, so each banner slot shows
                            // a random banner and the list order changes for every later bind.
                            Collections.shuffle(banners);
                            String image = banners.get(0).getImage();
                            ((RequestBuilder) ((RequestBuilder) ViewUtils.loadImage(productHolder.itemView, image, R.drawable.image_placeholder))
                                    .placeholder(R.drawable.image_placeholder))
                                    .into((ProportionalImageView) productHolder.itemView.findViewById(R.id.prodImg1));
                        }
                    }
                } else {
                    ((RelativeLayout) productHolder.itemView.findViewById(R.id.rlBannerGrid)).setVisibility(View.GONE);
                    ((LinearLayout) productHolder.itemView.findViewById(R.id.llGrid)).setVisibility(View.VISIBLE);
                }
            }

            ((TextView) productHolder.itemView.findViewById(R.id.prod_card_desc)).setVisibility(View.GONE);
            // The exact double comparison holds when discount is 0, because price - 0 / 100 is
            // exactly price. In that case the struck-through original price is hidden.
            if (price == finalPrice) {
                ((TextView) productHolder.itemView.findViewById(R.id.prod_card_orgnl_price_tv)).setVisibility(View.GONE);
            } else {
                ((TextView) productHolder.itemView.findViewById(R.id.prod_card_orgnl_price_tv)).setVisibility(View.VISIBLE);
            }

            ((TextView) productHolder.itemView.findViewById(R.id.prod_card_percent_tv)).setVisibility(View.GONE);
            RequestManager requestManager = Glide.with(productHolder.itemView.getContext());
            ((RequestBuilder) ((RequestBuilder) ViewUtils.buildImageRequest(item,
                    ViewUtils.buildImageUrl("http://images.example/imageupload/productimages/200x200/"), requestManager,
                    R.drawable.image_placeholder)).placeholder(R.drawable.image_placeholder))
                    .into((SimpleTagImageView) productHolder.itemView.findViewById(R.id.prod_img));
            ((RatingBar) productHolder.itemView.findViewById(R.id.cardRating)).setRating((float) item.getRatings());
            AppUtils.AppHelpers helpers = AppUtils.helpers;
            TextView tagDiscount;
            String tagDiscountText;
            if (helpers.isArabicLocale(productHolder.itemView.getContext())) {
                ((TextView) productHolder.itemView.findViewById(R.id.prod_card_title)).setText(item.getProductTitleArabic());
                String currency = AppUtils.currencyCode;
                if (ViewUtils.isStringEqual(productHolder.itemView, R.string.usd_currency, currency)) {
                    TextView priceView = (TextView) productHolder.itemView.findViewById(R.id.prod_card_price);
                    // USD prices are built as number, space, currency name; the original price
                    // below uses the same format.
                    StringBuilder priceBuilder = new StringBuilder().append(helpers.toStringValue(String.valueOf(helpers.formatTwoDecimals(finalPrice)))).append(' ');
                    ViewUtils.appendStringAndSetText(productHolder.itemView, R.string.usd_currency, priceBuilder, priceView);
                    TextView originalPriceView = (TextView) productHolder.itemView.findViewById(R.id.prod_card_orgnl_price_tv);
                    StringBuilder originalPriceBuilder = new StringBuilder().append(helpers.toStringValue(String.valueOf(helpers.formatTwoDecimals(price)))).append(' ');
                    ViewUtils.appendStringAndSetText(productHolder.itemView, R.string.usd_currency, originalPriceBuilder, originalPriceView);
                    ((TextView) productHolder.itemView.findViewById(R.id.prod_card_percent_tv)).setText(productHolder.itemView.getContext().getString(R.string.percentage_text, Integer.valueOf(discountPercent)));
                    tagDiscount = (TextView) productHolder.itemView.findViewById(R.id.tagDiscount);
                    tagDiscountText = productHolder.itemView.getContext().getString(R.string.percentage_text1, Integer.valueOf(discountPercent));
                } else {
                    TextView priceView = (TextView) productHolder.itemView.findViewById(R.id.prod_card_price);
                    StringBuilder priceBuilder = new StringBuilder();
                    ViewUtils.appendLocalizedPrice(productHolder.itemView, helpers, finalPrice, priceBuilder);
                    priceBuilder.append(' ');
                    ViewUtils.appendStringAndSetText(productHolder.itemView, R.string.iqd_currency, priceBuilder, priceView);
                    TextView originalPriceView = (TextView) productHolder.itemView.findViewById(R.id.prod_card_orgnl_price_tv);
                    StringBuilder originalPriceBuilder = new StringBuilder();
                    ViewUtils.appendLocalizedPrice(productHolder.itemView, helpers, price, originalPriceBuilder);
                    originalPriceBuilder.append(' ');
                    ViewUtils.appendStringAndSetText(productHolder.itemView, R.string.iqd_currency, originalPriceBuilder, originalPriceView);
                    ((TextView) productHolder.itemView.findViewById(R.id.prod_card_percent_tv)).setText(productHolder.itemView.getContext().getString(R.string.percentage_text, Integer.valueOf(discountPercent)));
                    tagDiscount = (TextView) productHolder.itemView.findViewById(R.id.tagDiscount);
                    tagDiscountText = productHolder.itemView.getContext().getString(R.string.percentage_text1, Integer.valueOf(discountPercent));
                }
            } else {
                ((TextView) productHolder.itemView.findViewById(R.id.prod_card_title)).setText(item.getName());
                String currency = AppUtils.currencyCode;
                if (ViewUtils.isStringEqual(productHolder.itemView, R.string.usd_currency, currency)) {
                    ((TextView) productHolder.itemView.findViewById(R.id.prod_card_price)).setText(productHolder.itemView.getContext().getString(R.string.strike_line, helpers.formatTwoDecimals(finalPrice)));
                    ((TextView) productHolder.itemView.findViewById(R.id.prod_card_orgnl_price_tv)).setText(productHolder.itemView.getContext().getString(R.string.strike_line, helpers.formatTwoDecimals(price)));
                    ((TextView) productHolder.itemView.findViewById(R.id.prod_card_percent_tv)).setText(productHolder.itemView.getContext().getString(R.string.percentage_text, Integer.valueOf(discountPercent)));
                    tagDiscount = (TextView) productHolder.itemView.findViewById(R.id.tagDiscount);
                    // The English USD tag reads "- 15 " followed by the localized percent string.
                    StringBuilder discountBuilder = new StringBuilder().append("- ").append(discountPercent).append(' ');
                    tagDiscountText = ViewUtils.appendString(productHolder.itemView, R.string.percent, discountBuilder);
                } else {
                    TextView priceView = (TextView) productHolder.itemView.findViewById(R.id.prod_card_price);
                    StringBuilder priceBuilder = new StringBuilder();
                    ViewUtils.appendPrice(productHolder.itemView, helpers, finalPrice, priceBuilder);
                    priceBuilder.append(' ');
                    ViewUtils.appendStringAndSetText(productHolder.itemView, R.string.iqd_currency, priceBuilder, priceView);
                    TextView originalPriceView = (TextView) productHolder.itemView.findViewById(R.id.prod_card_orgnl_price_tv);
                    StringBuilder originalPriceBuilder = new StringBuilder();
                    ViewUtils.appendPrice(productHolder.itemView, helpers, price, originalPriceBuilder);
                    originalPriceBuilder.append(' ');
                    ViewUtils.appendStringAndSetText(productHolder.itemView, R.string.iqd_currency, originalPriceBuilder, originalPriceView);
                    ((TextView) productHolder.itemView.findViewById(R.id.prod_card_percent_tv)).setText(productHolder.itemView.getContext().getString(R.string.percentage_text, Integer.valueOf(discountPercent)));
                    tagDiscount = (TextView) productHolder.itemView.findViewById(R.id.tagDiscount);
                    tagDiscountText = productHolder.itemView.getContext().getString(R.string.percentage_text1, Integer.valueOf(discountPercent));
                }
            }

            tagDiscount.setText(tagDiscountText);
            // Strike through the original price.
            ((TextView) productHolder.itemView.findViewById(R.id.prod_card_orgnl_price_tv)).setPaintFlags(((TextView) productHolder.itemView.findViewById(R.id.prod_card_orgnl_price_tv)).getPaintFlags() | 0x10);
            // Grid rows use ProductClickListener and GroupGridFavoriteClickListener; list rows use
            // ProductOpenClickListener and GroupListFavoriteClickListener.
            productHolder.itemView.setOnClickListener(new ProductClickListener(item, context));
            favButton = (ImageButton) productHolder.itemView.findViewById(R.id.prodBtnFav);
            favListener = new GroupGridFavoriteClickListener(context, item, productHolder, actionListener);
        } else {
            if (item.is_new_product() != null) {
                if (AppUtils.helpers.isArabicLocale(productHolder.itemView.getContext())) {
                    Integer newProduct = item.is_new_product();
                    // In list mode the used marker is the tag built into the photo view. In the
                    // Arabic locale its orientation is set to 1 as well.
                    if (newProduct != null && newProduct.intValue() == 0) {
                        ((SimpleTagImageView) productHolder.itemView.findViewById(R.id.card_photo)).setTagEnable(true);
                        ((SimpleTagImageView) productHolder.itemView.findViewById(R.id.card_photo)).setTagOrientation(1);
                    } else {
                        ((SimpleTagImageView) productHolder.itemView.findViewById(R.id.card_photo)).setTagEnable(false);
                    }
                } else {
                    Integer newProduct = item.is_new_product();
                    if (newProduct != null && newProduct.intValue() == 0) {
                        ((SimpleTagImageView) productHolder.itemView.findViewById(R.id.card_photo)).setTagEnable(true);
                    } else {
                        ((SimpleTagImageView) productHolder.itemView.findViewById(R.id.card_photo)).setTagEnable(false);
                    }
                }
            } else {
                ((SimpleTagImageView) productHolder.itemView.findViewById(R.id.card_photo)).setTagEnable(false);
            }

            // List banners replace positions 11, 22, 33 and so on, a different spacing from the
            // grid's every-10th rule.
            if (position > 10 && position % 11 == 0) {
                if (!dummyBannerImage.equals("")) {
                    ((RelativeLayout) productHolder.itemView.findViewById(R.id.rlBanner)).setVisibility(View.VISIBLE);
                    ((RelativeLayout) productHolder.itemView.findViewById(R.id.rlList)).setVisibility(View.GONE);
                    if (banners != null && !banners.isEmpty()) {
                        Collections.shuffle(banners);
                        String bannerImageUrl = banners.get(0).getImage();
                        ((RequestBuilder) ((RequestBuilder) ViewUtils.loadImage(productHolder.itemView, bannerImageUrl, R.drawable.image_placeholder))
                                .placeholder(R.drawable.image_placeholder))
                                .into((ProportionalImageView) productHolder.itemView.findViewById(R.id.prodImg11));
                    }
                }
            } else {
                ((RelativeLayout) productHolder.itemView.findViewById(R.id.rlBanner)).setVisibility(View.GONE);
                ((RelativeLayout) productHolder.itemView.findViewById(R.id.rlList)).setVisibility(View.VISIBLE);
            }

            ((RelativeLayout) productHolder.itemView.findViewById(R.id.rlListShowMore)).setVisibility(View.GONE);
            ((LinearLayout) productHolder.itemView.findViewById(R.id.llBrandList)).setVisibility(View.GONE);
            // The show-more row and brand list were hidden just above, so a recycled holder shows
            // them only at brandPosition.
            if (brandPosition != null && position == brandPosition.intValue()) {
                ViewUtils.setupLayoutManager(0, false, (RecyclerView) productHolder.itemView.findViewById(R.id.rvProdBrandList));
                if (brandVisibility == 1) {
                    ((LinearLayout) productHolder.itemView.findViewById(R.id.llBrandList)).setVisibility(View.VISIBLE);
                } else {
                    ((LinearLayout) productHolder.itemView.findViewById(R.id.llBrandList)).setVisibility(View.GONE);
                }

                ((RelativeLayout) productHolder.itemView.findViewById(R.id.rlListShowMore)).setVisibility(View.VISIBLE);
                ((TextView) productHolder.itemView.findViewById(R.id.brandShowMoreList)).setOnClickListener(new CategoryBrandClickListener(context, categoryTitle));
                ProductListBrandAdapter brandAdapter = brands != null ? new ProductListBrandAdapter(context, brands, staticImageUrl) : null;
                ((RecyclerView) productHolder.itemView.findViewById(R.id.rvProdBrandList)).setAdapter(brandAdapter);
            }

            // This must run after the brandPosition block. With no brands it hides the brand row
            // again, even at brandPosition.
            if (brands == null || brands.isEmpty()) {
                ((RelativeLayout) productHolder.itemView.findViewById(R.id.rlListShowMore)).setVisibility(View.GONE);
                ((LinearLayout) productHolder.itemView.findViewById(R.id.llBrandList)).setVisibility(View.GONE);
            }

            RequestManager requestManager = Glide.with(productHolder.itemView.getContext());
            ((RequestBuilder) ((RequestBuilder) ViewUtils.buildImageRequest(item,
                    ViewUtils.buildImageUrl("http://images.example/imageupload/productimages/200x200/"), requestManager,
                    R.drawable.image_placeholder)).placeholder(R.drawable.image_placeholder))
                    .into((SimpleTagImageView) productHolder.itemView.findViewById(R.id.card_photo));
            ((RatingBar) productHolder.itemView.findViewById(R.id.card_rating)).setRating((float) item.getRatings());
            AppUtils.AppHelpers helpers = AppUtils.helpers;
            TextView priceView;
            String priceText;
            // List mode prints the undiscounted price; the computed discount and finalPrice are
            // not shown in this layout.
            if (helpers.isArabicLocale(productHolder.itemView.getContext())) {
                ((TextView) productHolder.itemView.findViewById(R.id.card_title)).setText(item.getProductTitleArabic());
                ((TextView) productHolder.itemView.findViewById(R.id.card_desc)).setText(Html.fromHtml(item.getDescriptionAr()));
                String currency = AppUtils.currencyCode;
                if (ViewUtils.isStringEqual(productHolder.itemView, R.string.usd_currency, currency)) {
                    priceView = (TextView) productHolder.itemView.findViewById(R.id.card_price);
                    StringBuilder priceBuilder = new StringBuilder();
                    priceBuilder.append(helpers.toStringValue(String.valueOf(helpers.formatTwoDecimals(price))));
                    priceBuilder.append(' ');
                    priceText = priceBuilder.append(productHolder.itemView.getContext().getString(R.string.usd_currency)).toString();
                } else {
                    priceView = (TextView) productHolder.itemView.findViewById(R.id.card_price);
                    StringBuilder priceBuilder = new StringBuilder();
                    priceBuilder.append(helpers.toStringValue(String.valueOf(helpers.formatPriceWithCurrency(productHolder.itemView.getContext(), price))));
                    priceBuilder.append(' ');
                    priceText = priceBuilder.append(productHolder.itemView.getContext().getString(R.string.iqd_currency)).toString();
                }
            } else {
                ((TextView) productHolder.itemView.findViewById(R.id.card_title)).setText(item.getName());
                ((TextView) productHolder.itemView.findViewById(R.id.card_desc)).setText(Html.fromHtml(item.getDescription()));
                String currency = AppUtils.currencyCode;
                if (ViewUtils.isStringEqual(productHolder.itemView, R.string.usd_currency, currency)) {
                    priceView = (TextView) productHolder.itemView.findViewById(R.id.card_price);
                    priceText = productHolder.itemView.getContext().getString(R.string.strike_line, helpers.formatTwoDecimals(price));
                } else {
                    priceView = (TextView) productHolder.itemView.findViewById(R.id.card_price);
                    StringBuilder priceBuilder = new StringBuilder();
                    priceBuilder.append(helpers.formatPriceWithCurrency(productHolder.itemView.getContext(), price));
                    priceBuilder.append(' ');
                    priceText = priceBuilder.append(productHolder.itemView.getContext().getString(R.string.iqd_currency)).toString();
                }
            }

            priceView.setText(priceText);
            productHolder.itemView.setOnClickListener(new ProductOpenClickListener(item, context));
            favButton = (ImageButton) productHolder.itemView.findViewById(R.id.btnFav);
            favListener = new GroupListFavoriteClickListener(context, item, productHolder, actionListener);
        }

        // Both branches assign favButton and favListener, so the favourite button always gets the
        // listener that matches the current layout.
        favButton.setOnClickListener(favListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater;
        int layoutId;
        // viewType is ignored, so every holder gets the layout chosen by gridMode.
        // onBindViewHolder looks up ids of that same layout, so gridMode must match the layout the
        // holders were inflated with.
        if (this.gridMode) {
            inflater = LayoutInflater.from(parent.getContext());
            layoutId = R.layout.view_row_product_grid_item;
        } else {
            inflater = LayoutInflater.from(parent.getContext());
            layoutId = R.layout.view_row_product_card_list;
        }
        View view = inflater.inflate(layoutId, parent, false);
        return new ProductListAdapter.ProductViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The count follows the live products list, including any copy inserted while binding.
        return this.products.size();
    }

    /**
     * The holder keeps no view references; every bind looks views up with findViewById.
     */
    public static final class ProductViewHolder extends RecyclerView.ViewHolder {
        public ProductViewHolder(View itemView) {
            super(itemView);
        }
    }
}
