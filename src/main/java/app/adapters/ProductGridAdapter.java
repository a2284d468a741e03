/*
 * Binds a list of product search results to a RecyclerView, either as a two-column style grid card
 * or as a wider list card, depending on a mode fixed when the adapter is built. onCreateViewHolder
 * inflates the layout for that mode. onBindViewHolder first works out a discount percentage from a
 * server timestamp kept in preferences and the item's deal window, then derives the discounted
 * price. It then fills that layout's tags, banner or brand rows, image, rating, title, prices and
 * click listeners. The adapter shares the caller's lists and the static
 * ProductListActivity.isFirstLoad flag, and the grid path may insert into the product list while
 * binding.
 */
package app.adapters;

import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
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
import common.helpers.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import net.wujingchao.android.view.SimpleTagImageView;
import android.graphics.Paint;

/**
 * All inputs are kept in public mutable fields and read again on every bind, so changing a field
 * affects only rows bound afterwards. The view holder caches no child views, so every bind looks
 * each one up by id in the inflated layout.
 */
public final class ProductGridAdapter extends RecyclerView.Adapter {

    /**
     * The activity supplies the context for resources, preferences and listeners, and it is also
     * stored as the navigator.
     */
    public ProductListActivity activity;
    /**
     * The list reference is kept as passed, so a row that the grid banner logic inserts while
     * binding also appears in the caller's list. getItemCount reads its size directly.
     */
    public List<ProductListAlgoliaResponseItem> products;
    /**
     * Picks both the layout that is inflated and the branch of onBindViewHolder that runs. The two
     * must agree, because each branch looks up ids that exist only in its own layout.
     */
    public boolean gridMode;
    /**
     * Only compared against the empty string and never displayed. A non-empty value turns on
     * banner rows, and in grid mode it also opens the banner and brand block. It must not be null,
     * because equals is called on it.
     */
    public String dummyBannerImage;
    /**
     * May be null. In both modes a null list leaves the brand strip without an adapter. In list
     * mode a null or empty list also hides the brand views.
     */
    public List<Brand> brands;
    /**
     * Passed unchanged to each ProductListBrandAdapter that a brand row creates.
     */
    public String staticImageUrl;
    /**
     * Shuffled in place every time a banner row binds, so the caller sees its order change. A null
     * or empty list leaves the banner image unloaded.
     */
    public List<Banner> banners;
    /**
     * Handed to the show-more click listeners of the brand rows.
     */
    public String toolbarTitle;
    /**
     * Adapter position where the brand strip is drawn. Null means no row gets the strip.
     */
    public Integer brandIndex;
    /**
     * Value 1 enables the brand header. In grid mode it also opens the banner and brand block even
     * when no banner image is set.
     */
    public int brandMode;
    /**
     * Set from the activity in the constructor, so it is the same object as activity, typed as the
     * selection callback.
     */
    public IndexSelectionCallback navigator;

    /**
     * Stores every argument by reference without checks. The activity parameter fills both
     * activity and navigator, so it must implement IndexSelectionCallback for the assignment to
     * compile.
     */
    public ProductGridAdapter(ProductListActivity context, List<ProductListAlgoliaResponseItem> productDataList, boolean gridMode, String dummyBannerImage, List<Brand> brandList, String staticImageUrl, List<Banner> banner, String toolbarTitle, Integer brandIndex, int brandMode) {
        super();
        this.activity = context;
        this.products = productDataList;
        this.gridMode = gridMode;
        this.dummyBannerImage = dummyBannerImage;
        this.brands = brandList;
        this.staticImageUrl = staticImageUrl;
        this.banners = banner;
        this.toolbarTitle = toolbarTitle;
        this.brandIndex = brandIndex;
        this.brandMode = brandMode;
        this.navigator = context;
    }

    /**
     * viewType is ignored because the adapter declares a single view type. Every holder gets the
     * layout for the current gridMode.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (this.gridMode) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_row_product_grid_item, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_row_product_card_list, parent, false);
        }
        return new ProductViewHolder(view);
    }

    /**
     * Runs in a fixed order: compute the discount, derive the price, then branch on gridMode to
     * set visibilities, load images and text, and attach listeners. Each visibility is set
     * explicitly on both sides of every test, so a reused holder does not keep state from its
     * previous item. The exception is the grid banner and brand block, which is skipped entirely
     * when neither condition opening it holds.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ProductViewHolder holder = (ProductViewHolder) viewHolder;
        // position must lie within products, otherwise get throws IndexOutOfBoundsException.
        ProductListAlgoliaResponseItem item = products.get(position);
        // The fields are copied into locals once per bind. Field changes made during this bind,
        // such as the banner insertion, do not alter these references.
        boolean gridMode = this.gridMode;
        List<ProductListAlgoliaResponseItem> productDataList = products;
        String dummyBanner = dummyBannerImage;
        List<Brand> brandList = brands;
        String staticImage = staticImageUrl;
        ProductListActivity context = activity;
        List<Banner> banner = banners;
        String toolbarTitle = this.toolbarTitle;
        Integer brandIndex = this.brandIndex;
        int brandMode = this.brandMode;
        IndexSelectionCallback navigator = this.navigator;
        double price = item.getPrice();
        // A percentage that stays 0 unless the item's deal window contains the server time.
        double discountedAmount = 0.0;
        if (!String.valueOf(0.0).equals("") && !String.valueOf(0.0).equals(null)) {
            // The stored server timestamp defaults to "0" when absent. Long.parseLong throws
            // NumberFormatException if the stored text is not a whole number.
            String timestamp = PreferenceUtility.getInstance(context).getString("SERVER_TIMESTAMP", "0");
            Long mycart;
            if (timestamp != null) {
                mycart = Long.parseLong(timestamp);
            } else {
                mycart = null;
            }
            if (!ViewUtils.isFieldPresent(item, "") && !ViewUtils.isFieldEmpty(item, "")) {
                // The deal discount only applies while the server time lies inside the deal period
                if (mycart > item.getDealStart() && mycart < item.getDealEnd()) {
                    // Both percentages add up. For example, a discount of 10 and a deal_discount
                    // of 5 give 15. Both comparisons are strict, so at exactly the start or end
                    // time no discount applies.
                    double discount = item.getDiscount();
                    discountedAmount = item.getDeal_discount() + discount;
                }
            }
        }

        // Worked example: price 200 with discountedAmount 15 gives 200 × 15 = 3000, then 3000 /
        // 100 = 30, so discountedPrice is 170. With discountedAmount 0 the result equals price
        // exactly, and the equality checks further down rely on that to hide the original price.
        double priceTimesDiscount = price * discountedAmount;
        double hundred = 100;
        double discountedPrice = price - priceTimesDiscount / hundred;
        View view;
        ImageButton btnFav;
        if (gridMode) {
            // The cast truncates, so a discount of 0.5 counts as 0 and hides the discount frame,
            // even though the price shown is still reduced by 0.5 percent.
            if ((int) discountedAmount == 0) {
                view = holder.itemView.findViewById(R.id.frameTag);
                view.setVisibility(View.GONE);
            } else {
                view = holder.itemView.findViewById(R.id.frameTag);
                view.setVisibility(View.VISIBLE);
            }

            // A null is_new_product hides the tag. 0 marks a used item and shows the
            // tag with the usedtxt label; any other value hides it.
            if (item.is_new_product() != null) {
                // Both locale branches set the same views in the same way, so locale does not
                // change the used tag.
                if (AppUtils.helpers.isArabicLocale(holder.itemView.getContext())) {
                    Integer integer = item.is_new_product();
                    if (integer != null && 0 == integer) {
                        view = holder.itemView.findViewById(R.id.tagFl);
                        view.setVisibility(View.VISIBLE);
                        ImageView imageview = (ImageView) holder.itemView.findViewById(R.id.prodTagIv);
                        // Tints the tag icon with a colour resource, resolved through
                        // ContextCompat so it works on every API level.
                        imageview.setColorFilter(ContextCompat.getColor(context, R.color.passwordToggleColor));
                        TextView textView = (TextView) holder.itemView.findViewById(R.id.prodtagTv);
                        textView.setText(context.getResources().getString(R.string.usedtxt));
                    } else {
                        view = holder.itemView.findViewById(R.id.tagFl);
                        view.setVisibility(View.GONE);
                    }
                } else {
                    Integer integer = item.is_new_product();
                    if (integer != null && 0 == integer) {
                        view = holder.itemView.findViewById(R.id.tagFl);
                        view.setVisibility(View.VISIBLE);
                        ImageView imageview = (ImageView) holder.itemView.findViewById(R.id.prodTagIv);
                        imageview.setColorFilter(ContextCompat.getColor(context, R.color.passwordToggleColor));
                        TextView textView = (TextView) holder.itemView.findViewById(R.id.prodtagTv);
                        textView.setText(context.getResources().getString(R.string.usedtxt));
                    } else {
                        view = holder.itemView.findViewById(R.id.tagFl);
                        view.setVisibility(View.GONE);
                    }
                }
            } else {
                view = holder.itemView.findViewById(R.id.tagFl);
                view.setVisibility(View.GONE);
            }

            // The whole banner and brand block runs only when a banner image string is set or
            // brandMode is 1. Otherwise this bind leaves rlBannerGrid, rlBrand1, the brand list
            // and cardGrid as they already were.
            if (!dummyBanner.equals("") || brandMode == 1) {
                // The brand strip takes the place of the product card only when all three hold:
                // brandIndex is set, it equals position, and brandMode is 1. For example, with
                // brandIndex 4 and mode 1, position 4 shows the strip and position 5 shows a
                // normal card.
                if (brandIndex == null || position != brandIndex || brandMode != 1) {
                    view = holder.itemView.findViewById(R.id.rlBannerGrid);
                    view.setVisibility(View.GONE);
                    view = holder.itemView.findViewById(R.id.rlBrand1);
                    view.setVisibility(View.GONE);
                    RecyclerView recyclerView = (RecyclerView) holder.itemView.findViewById(R.id.rvProdgBrandList);
                    recyclerView.setVisibility(View.GONE);
                    LinearLayout brandHeader = (LinearLayout) holder.itemView.findViewById(R.id.llProductBrand);
                    brandHeader.setVisibility(View.GONE);
                    CardView mcardView = (CardView) holder.itemView.findViewById(R.id.cardGrid);
                    mcardView.setVisibility(View.VISIBLE);
                } else {
                    view = (CardView) holder.itemView.findViewById(R.id.cardGrid);
                    view.setVisibility(View.GONE);
                    if (brandMode == 1) {
                        LinearLayout linearLayout = (LinearLayout) holder.itemView.findViewById(R.id.llProductBrand);
                        linearLayout.setVisibility(View.VISIBLE);
                    } else {
                        LinearLayout linearLayout = (LinearLayout) holder.itemView.findViewById(R.id.llProductBrand);
                        linearLayout.setVisibility(View.GONE);
                    }

                    TextView textView = (TextView) holder.itemView.findViewById(R.id.brandShowMore);
                    // The show-more link receives the activity and toolbarTitle, and this listener
                    // replaces any listener a previous bind attached.
                    textView.setOnClickListener(new CategoryBrandListClickListener(context, toolbarTitle));
                    RecyclerView recyclerView = (RecyclerView) holder.itemView.findViewById(R.id.rvProdgBrandList);
                    recyclerView.setVisibility(View.VISIBLE);
                    // Orientation 0 is horizontal and false means not reversed, so brand logos
                    // scroll sideways from the start edge.
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
                    // A new brand adapter is built on each bind of this row. A null brand list
                    // sets a null adapter, which leaves the strip empty.
                    ProductListBrandAdapter adapter = brandList != null ? new ProductListBrandAdapter(context, brandList, staticImage) : null;
                    recyclerView = (RecyclerView) holder.itemView.findViewById(R.id.rvProdgBrandList);
                    recyclerView.setAdapter(adapter);
                }

                // Every tenth row after the first ten shows a banner
                if (position > 9 && position % 10 == 0) {
                    if (!dummyBanner.equals("")) {
                        // Insert a copy of this item after the banner row, only once
                        if (ProductListActivity.isFirstLoad) {
                            // The inserted element is the same object, not a copy, so both rows
                            // show one product. Worked example: at position 10 the item is also
                            // placed at 11, the old item 11 moves to 12, and the count grows by
                            // one.
                            productDataList.add(position + 1, productDataList.get(position));
                            // The list may not be told of the change during a layout, so it is told after it.
                            holder.itemView.post(this::notifyDataSetChanged);
                            ProductListActivity.isFirstLoad = false;
                        }

                        // On a banner row the banner container is shown and the product grid
                        // content is hidden, so the row shows only the banner.
                        view = holder.itemView.findViewById(R.id.rlBannerGrid);
                        view.setVisibility(View.VISIBLE);
                        view = holder.itemView.findViewById(R.id.llGrid);
                        view.setVisibility(View.GONE);
                        if (banner != null && !banner.isEmpty()) {
                            // Shuffling and then taking the first element picks a random banner
                            // each bind. The shuffle also changes the order in the shared list.
                            Collections.shuffle(banner);
                            // The helper starts the Glide request with a placeholder. The error
                            // drawable covers a failed load, and into targets the proportional
                            // banner image view.
                            String imageurll = banner.get(0).getImage();
                            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ViewUtils.loadBannerImage(holder.itemView, imageurll, R.drawable.image_placeholder))
                                    .error(R.drawable.image_placeholder))
                                    .into((ProportionalImageView) holder.itemView.findViewById(R.id.prodImg1));
                        }
                    }
                } else {
                    // Non-banner rows undo what a previous banner bind of a reused holder may have
                    // set.
                    view = holder.itemView.findViewById(R.id.rlBannerGrid);
                    view.setVisibility(View.GONE);
                    view = holder.itemView.findViewById(R.id.llGrid);
                    view.setVisibility(View.VISIBLE);
                }
            }

            // The grid layout never shows a description.
            TextView textView = (TextView) holder.itemView.findViewById(R.id.prod_card_desc);
            textView.setVisibility(View.GONE);
            // Exact double equality is reliable here because a zero discount yields price minus
            // 0.0. Any nonzero discount, even a tiny one, shows the original price.
            if (price == discountedPrice) {
                textView = (TextView) holder.itemView.findViewById(R.id.prod_card_orgnl_price_tv);
                textView.setVisibility(View.GONE);
            } else {
                textView = (TextView) holder.itemView.findViewById(R.id.prod_card_orgnl_price_tv);
                textView.setVisibility(View.VISIBLE);
            }

            // The percentage view is hidden in grid mode, although the branches below still fill
            // its text. The discount shows through the tag instead.
            textView = (TextView) holder.itemView.findViewById(R.id.prod_card_percent_tv);
            textView.setVisibility(View.GONE);
            // Glide is tied to the item view's context, so requests follow that context's
            // lifecycle.
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(holder.itemView.getContext());
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ViewUtils.loadProductImage(item,
                    ViewUtils.prefixImageUrl("http://images.example/imageupload/productimages/200x200/"), requestManager,
                    R.drawable.image_placeholder)).error(R.drawable.image_placeholder))
                    .into((SimpleTagImageView) holder.itemView.findViewById(R.id.prod_img));
            RatingBar ratingBar = (RatingBar) holder.itemView.findViewById(R.id.cardRating);
            // Ratings are narrowed to float because RatingBar takes a float.
            ratingBar.setRating((float) item.getRatings());
            // Arabic locale shows the Arabic title field, and every other locale shows the name
            // field.
            if (AppUtils.helpers.isArabicLocale(holder.itemView.getContext())) {
                TextView textarabic = (TextView) holder.itemView.findViewById(R.id.prod_card_title);
                textarabic.setText(item.getProductTitleArabic());
            } else {
                TextView textenglish = (TextView) holder.itemView.findViewById(R.id.prod_card_title);
                textenglish.setText(item.getName());
            }

            // Four formatting paths cover locale crossed with currency. Non-USD prices use the
            // locale's append helper followed by the iqd_currency string. USD prices go through
            // the strike_line format with two decimals. Each path also sets the percentage text
            // and picks the discount tag view and text.
            TextView discountTagView;
            String discountTagText;
            if (AppUtils.helpers.isArabicLocale(holder.itemView.getContext())) {
                // Intrinsics.areEqual compares with null allowed, so a null currency code is
                // treated as non-USD.
                if (!Intrinsics.areEqual(AppUtils.currencyCode, context.getString(R.string.usd_currency))) {
                    TextView textView1 = (TextView) holder.itemView.findViewById(R.id.prod_card_price);
                    StringBuilder stringBuilder = new StringBuilder();
                    ViewUtils.appendPriceAr(holder.itemView, AppUtils.helpers, discountedPrice, stringBuilder);
                    StringBuilder stringBuilder1 = stringBuilder.append(" ").append(context.getString(R.string.iqd_currency));
                    String priceText = stringBuilder1.toString();
                    textView1.setText(priceText);
                    textView = (TextView) holder.itemView.findViewById(R.id.prod_card_orgnl_price_tv);
                    StringBuilder stringBuilder2 = new StringBuilder();
                    ViewUtils.appendPriceAr(holder.itemView, AppUtils.helpers, price, stringBuilder2);
                    StringBuilder stringBuilder3 = stringBuilder2.append(' ').append(context.getString(R.string.iqd_currency));
                    textView.setText(stringBuilder3.toString());
                    TextView percentView = (TextView) holder.itemView.findViewById(R.id.prod_card_percent_tv);
                    // The percentage is truncated to an int before formatting. For example, 15.7
                    // formats as 15.
                    String percentText = holder.itemView.getContext().getString(R.string.percentage_text, (int) discountedAmount);
                    percentView.setText(percentText);
                    discountTagView = (TextView) holder.itemView.findViewById(R.id.tagDiscount);
                    discountTagText = holder.itemView.getContext().getString(R.string.percentage_text1, (int) discountedAmount);
                } else {
                    TextView priceView = (TextView) holder.itemView.findViewById(R.id.prod_card_price);
                    String priceText = holder.itemView.getContext().getString(R.string.strike_line, ViewUtils.formatTwoDecimals(AppUtils.helpers, discountedPrice));
                    priceView.setText(priceText);
                    TextView originalPriceView = (TextView) holder.itemView.findViewById(R.id.prod_card_orgnl_price_tv);
                    String originalPriceText = holder.itemView.getContext().getString(R.string.strike_line, ViewUtils.formatTwoDecimals(AppUtils.helpers, price));
                    originalPriceView.setText(originalPriceText);
                    TextView percentView = (TextView) holder.itemView.findViewById(R.id.prod_card_percent_tv);
                    String percentText = holder.itemView.getContext().getString(R.string.percentage_text, (int) discountedAmount);
                    percentView.setText(percentText);
                    discountTagView = (TextView) holder.itemView.findViewById(R.id.tagDiscount);
                    StringBuilder tagBuilder = new StringBuilder();
                    // Builds the tag by hand: 15.7 becomes "- " then 15 then the percent string.
                    discountTagText = tagBuilder.append("- ").append((int) discountedAmount).append(context.getString(R.string.percent)).toString();
                }
            } else if (!Intrinsics.areEqual(AppUtils.currencyCode, context.getString(R.string.usd_currency))) {
                TextView textView1 = (TextView) holder.itemView.findViewById(R.id.prod_card_price);
                StringBuilder stringBuilder = new StringBuilder();
                ViewUtils.appendPriceEn(holder.itemView, AppUtils.helpers, discountedPrice, stringBuilder);
                StringBuilder stringBuilder3 = stringBuilder.append(' ').append(context.getString(R.string.iqd_currency));
                String priceText = stringBuilder3.toString();
                textView1.setText(priceText);
                textView = (TextView) holder.itemView.findViewById(R.id.prod_card_orgnl_price_tv);
                StringBuilder stringBuilder4 = new StringBuilder();
                ViewUtils.appendPriceEn(holder.itemView, AppUtils.helpers, price, stringBuilder4);
                StringBuilder stringBuilder5 = stringBuilder4.append(' ').append(context.getString(R.string.iqd_currency));
                textView.setText(stringBuilder5.toString());
                TextView percentView = (TextView) holder.itemView.findViewById(R.id.prod_card_percent_tv);
                String percentText = holder.itemView.getContext().getString(R.string.percentage_text, (int) discountedAmount);
                percentView.setText(percentText);
                discountTagView = (TextView) holder.itemView.findViewById(R.id.tagDiscount);
                discountTagText = holder.itemView.getContext().getString(R.string.percentage_text1, (int) discountedAmount);
            } else {
                TextView priceView = (TextView) holder.itemView.findViewById(R.id.prod_card_price);
                String mydiscount = holder.itemView.getContext().getString(R.string.strike_line, AppUtils.helpers.formatTwoDecimals(discountedPrice));
                priceView.setText(mydiscount);
                TextView originalPriceView = (TextView) holder.itemView.findViewById(R.id.prod_card_orgnl_price_tv);
                String originalPriceText = holder.itemView.getContext().getString(R.string.strike_line, AppUtils.helpers.formatTwoDecimals(price));
                originalPriceView.setText(originalPriceText);
                TextView percentView = (TextView) holder.itemView.findViewById(R.id.prod_card_percent_tv);
                String age = holder.itemView.getContext().getString(R.string.percentage_text, (int) discountedAmount);
                percentView.setText(age);
                discountTagView = (TextView) holder.itemView.findViewById(R.id.tagDiscount);
                StringBuilder tagBuilder = new StringBuilder();
                discountTagText = tagBuilder.append("- ").append((int) discountedAmount).append(context.getString(R.string.percent)).toString();
            }

            // Whichever branch ran, the tag view and its text have both been assigned by this
            // point.
            discountTagView.setText(discountTagText);
            // Strike through the original price
            textView = (TextView) holder.itemView.findViewById(R.id.prod_card_orgnl_price_tv);
            // OR-ing keeps the other paint flags, and binding the
            // same view again changes nothing.
            textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Each bind attaches a new listener that captures this item. Rebinding a recycled row
            // therefore points the click at the new product.
            holder.itemView.setOnClickListener(new ProductItemClick(item, context));
            btnFav = (ImageButton) holder.itemView.findViewById(R.id.prodBtnFav);
            // The favourite listener also receives the holder and the navigator, so it can work
            // with this row's views and report back to the activity.
            btnFav.setOnClickListener(new FavouriteClickListener(context, item, holder, navigator));
        } else {
            // Same truncation as in grid mode, but for the list layout's discount frame.
            if ((int) discountedAmount == 0) {
                view = holder.itemView.findViewById(R.id.frameTag1);
                view.setVisibility(View.GONE);
            } else {
                view = holder.itemView.findViewById(R.id.frameTag1);
                view.setVisibility(View.VISIBLE);
            }

            // Same rule as the grid tag, using the list layout's ids: null hides the tag,
            // 0 shows the used label, and anything else hides it.
            if (item.is_new_product() != null) {
                // The two locale branches are identical apart from shared resources, using the
                // list ids tagFll, prodTagIvv and prodtagTvv.
                if (AppUtils.helpers.isArabicLocale(holder.itemView.getContext())) {
                    Integer integer = item.is_new_product();
                    if (integer != null && 0 == integer) {
                        view = holder.itemView.findViewById(R.id.tagFll);
                        view.setVisibility(View.VISIBLE);
                        ImageView imageview = (ImageView) holder.itemView.findViewById(R.id.prodTagIvv);
                        imageview.setColorFilter(ContextCompat.getColor(context, R.color.passwordToggleColor));
                        TextView textView = (TextView) holder.itemView.findViewById(R.id.prodtagTvv);
                        textView.setText(context.getResources().getString(R.string.usedtxt));
                    } else {
                        view = holder.itemView.findViewById(R.id.tagFll);
                        view.setVisibility(View.GONE);
                    }
                } else {
                    Integer integer = item.is_new_product();
                    if (integer != null && 0 == integer) {
                        view = holder.itemView.findViewById(R.id.tagFll);
                        view.setVisibility(View.VISIBLE);
                        ImageView imageview = (ImageView) holder.itemView.findViewById(R.id.prodTagIvv);
                        imageview.setColorFilter(ContextCompat.getColor(context, R.color.passwordToggleColor));
                        TextView textView = (TextView) holder.itemView.findViewById(R.id.prodtagTvv);
                        textView.setText(context.getResources().getString(R.string.usedtxt));
                    } else {
                        view = holder.itemView.findViewById(R.id.tagFll);
                        view.setVisibility(View.GONE);
                    }
                }
            } else {
                view = holder.itemView.findViewById(R.id.tagFll);
                view.setVisibility(View.GONE);
            }

            TextView textView;
            // The list layout hides both the struck-out price and the percentage when there is no
            // discount, whereas the grid hides only the former.
            if (price == discountedPrice) {
                textView = (TextView) holder.itemView.findViewById(R.id.card_price_discounted);
                textView.setVisibility(View.GONE);
                textView = (TextView) holder.itemView.findViewById(R.id.card_price_percentage);
                textView.setVisibility(View.GONE);
            } else {
                textView = (TextView) holder.itemView.findViewById(R.id.card_price_discounted);
                textView.setVisibility(View.VISIBLE);
                textView = (TextView) holder.itemView.findViewById(R.id.card_price_percentage);
                textView.setVisibility(View.VISIBLE);
            }

            // Every eleventh row after the first eleven shows a banner
            if (position > 10 && position % 11 == 0) {
                // If no banner image string is set, this row keeps the visibilities it already had
                // and shows no banner.
                if (!dummyBanner.equals("")) {
                    view = holder.itemView.findViewById(R.id.rlBanner);
                    view.setVisibility(View.VISIBLE);
                    view = holder.itemView.findViewById(R.id.rlList);
                    view.setVisibility(View.GONE);
                    if (banner != null && !banner.isEmpty()) {
                        // Same random pick as the grid banner, and it also reorders the shared
                        // list.
                        Collections.shuffle(banner);
                        String imageurll = banner.get(0).getImage();
                        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ViewUtils.loadBannerImage(holder.itemView, imageurll, R.drawable.image_placeholder))
                                .error(R.drawable.image_placeholder))
                                .into((ProportionalImageView) holder.itemView.findViewById(R.id.prodImg11));
                    }
                }
            } else {
                // Non-banner rows restore the list content in case the holder last showed a
                // banner.
                view = holder.itemView.findViewById(R.id.rlBanner);
                view.setVisibility(View.GONE);
                view = holder.itemView.findViewById(R.id.rlList);
                view.setVisibility(View.VISIBLE);
            }

            // Both brand views are hidden first, so only the row at brandIndex shows them
            // afterwards. This reset must stay before the position check.
            view = holder.itemView.findViewById(R.id.rlListShowMore);
            view.setVisibility(View.GONE);
            view = holder.itemView.findViewById(R.id.llBrandList);
            view.setVisibility(View.GONE);
            // Unlike the grid path, brandMode is not needed here. At brandIndex the show-more row
            // always appears, and brandMode only decides whether the brand list is visible. For
            // example, brandIndex 3 with brandMode 0 shows the show-more row but not the list.
            if (brandIndex != null && position == brandIndex) {
                RecyclerView rvProdBrandList = (RecyclerView) holder.itemView.findViewById(R.id.rvProdBrandList);
                ViewUtils.setHorizontalLayout(0, false, rvProdBrandList);
                if (brandMode == 1) {
                    view = holder.itemView.findViewById(R.id.llBrandList);
                    view.setVisibility(View.VISIBLE);
                } else {
                    view = holder.itemView.findViewById(R.id.llBrandList);
                    view.setVisibility(View.GONE);
                }

                view = holder.itemView.findViewById(R.id.rlListShowMore);
                view.setVisibility(View.VISIBLE);
                textView = (TextView) holder.itemView.findViewById(R.id.brandShowMoreList);
                textView.setOnClickListener(new CategoryBrowseClickListener(context, toolbarTitle));
                // A null brand list gives a null adapter, just as in the grid path.
                ProductListBrandAdapter brandAdapter = brandList != null ? new ProductListBrandAdapter(context, brandList, staticImage) : null;
                RecyclerView rvProdBrandList1 = (RecyclerView) holder.itemView.findViewById(R.id.rvProdBrandList);
                rvProdBrandList1.setAdapter(brandAdapter);
            }

            // This flag is computed after the brandIndex block on purpose, so an empty or null
            // brand list hides both brand views even at brandIndex.
            boolean noBrands = false;
            if (brandList != null && !brandList.isEmpty()) {
                noBrands = false;
            } else {
                noBrands = true;
            }

            // This overrides any visibility the brandIndex block set.
            if (noBrands) {
                view = holder.itemView.findViewById(R.id.rlListShowMore);
                view.setVisibility(View.GONE);
                view = holder.itemView.findViewById(R.id.llBrandList);
                view.setVisibility(View.GONE);
            }

            // Same image request as the grid card, but aimed at the list card's photo view.
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(holder.itemView.getContext());
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ViewUtils.loadProductImage(item,
                    ViewUtils.prefixImageUrl("http://images.example/imageupload/productimages/200x200/"), requestManager,
                    R.drawable.image_placeholder)).error(R.drawable.image_placeholder))
                    .into((SimpleTagImageView) holder.itemView.findViewById(R.id.card_photo));
            RatingBar cardRating = (RatingBar) holder.itemView.findViewById(R.id.card_rating);
            cardRating.setRating((float) item.getRatings());
            // The list card also shows a description, chosen by locale alongside the title.
            if (AppUtils.helpers.isArabicLocale(holder.itemView.getContext())) {
                TextView titleView = (TextView) holder.itemView.findViewById(R.id.card_title);
                titleView.setText(item.getProductTitleArabic());
                TextView descView = (TextView) holder.itemView.findViewById(R.id.card_desc);
                // The description is parsed as HTML so its markup shows as styled text rather than
                // raw tags.
                Spanned desc = Html.fromHtml(item.getDescriptionAr());
                descView.setText(desc);
            } else {
                TextView titleView = (TextView) holder.itemView.findViewById(R.id.card_title);
                titleView.setText(item.getName());
                TextView descView = (TextView) holder.itemView.findViewById(R.id.card_desc);
                Spanned description = Html.fromHtml(item.getDescription());
                descView.setText(description);
            }

            // Mirrors the grid's four locale and currency paths, writing to the list card's price,
            // struck-out price, percentage and tagDiscount1 views.
            TextView discountTagView;
            String discountTagText;
            if (AppUtils.helpers.isArabicLocale(holder.itemView.getContext())) {
                // As in the grid path, a null currency code counts as non-USD.
                if (!Intrinsics.areEqual(AppUtils.currencyCode, context.getString(R.string.usd_currency))) {
                    TextView textView2 = (TextView) holder.itemView.findViewById(R.id.card_price);
                    StringBuilder stringBuilder5 = new StringBuilder();
                    ViewUtils.appendPriceAr(holder.itemView, AppUtils.helpers, discountedPrice, stringBuilder5);
                    StringBuilder stringBuilder6 = stringBuilder5.append(" ").append(context.getString(R.string.iqd_currency));
                    String s123 = stringBuilder6.toString();
                    textView2.setText(s123);
                    TextView textView1 = (TextView) holder.itemView.findViewById(R.id.card_price_discounted);
                    StringBuilder stringBuilder7 = new StringBuilder();
                    ViewUtils.appendPriceAr(holder.itemView, AppUtils.helpers, price, stringBuilder7);
                    StringBuilder stringBuilder8 = stringBuilder7.append(' ').append(context.getString(R.string.iqd_currency));
                    String originalPriceText = stringBuilder8.toString();
                    textView1.setText(originalPriceText);
                    TextView percentView = (TextView) holder.itemView.findViewById(R.id.card_price_percentage);
                    String percentText = holder.itemView.getContext().getString(R.string.percentage_text, (int) discountedAmount);
                    percentView.setText(percentText);
                    discountTagView = (TextView) holder.itemView.findViewById(R.id.tagDiscount1);
                    discountTagText = holder.itemView.getContext().getString(R.string.percentage_text1, (int) discountedAmount);
                } else {
                    TextView priceView = (TextView) holder.itemView.findViewById(R.id.card_price);
                    String priceText = holder.itemView.getContext().getString(R.string.strike_line, ViewUtils.formatTwoDecimals(AppUtils.helpers, discountedPrice));
                    priceView.setText(priceText);
                    TextView originalPriceView = (TextView) holder.itemView.findViewById(R.id.card_price_discounted);
                    String originalPriceText = holder.itemView.getContext().getString(R.string.strike_line, ViewUtils.formatTwoDecimals(AppUtils.helpers, price));
                    originalPriceView.setText(originalPriceText);
                    TextView percentView = (TextView) holder.itemView.findViewById(R.id.card_price_percentage);
                    String percentText = holder.itemView.getContext().getString(R.string.percentage_text, (int) discountedAmount);
                    percentView.setText(percentText);
                    discountTagView = (TextView) holder.itemView.findViewById(R.id.tagDiscount1);
                    StringBuilder stringBuilder9 = new StringBuilder();
                    // For example, 20.0 gives "- 20" followed by the percent string.
                    StringBuilder stringBuilder10 = stringBuilder9.append("- ").append((int) discountedAmount).append(context.getString(R.string.percent));
                    discountTagText = stringBuilder10.toString();
                }
            } else if (!Intrinsics.areEqual(AppUtils.currencyCode, context.getString(R.string.usd_currency))) {
                TextView textView3 = (TextView) holder.itemView.findViewById(R.id.card_price);
                StringBuilder stringBuilder11 = new StringBuilder();
                ViewUtils.appendPriceEn(holder.itemView, AppUtils.helpers, discountedPrice, stringBuilder11);
                StringBuilder stringBuilder12 = stringBuilder11.append(' ').append(context.getString(R.string.iqd_currency));
                String priceText = stringBuilder12.toString();
                textView3.setText(priceText);
                TextView textView2 = (TextView) holder.itemView.findViewById(R.id.card_price_discounted);
                StringBuilder stringBuilder13 = new StringBuilder();
                ViewUtils.appendPriceEn(holder.itemView, AppUtils.helpers, price, stringBuilder13);
                StringBuilder stringBuilder14 = stringBuilder13.append(' ').append(context.getString(R.string.iqd_currency));
                String originalPriceText = stringBuilder14.toString();
                textView2.setText(originalPriceText);
                TextView percentView = (TextView) holder.itemView.findViewById(R.id.card_price_percentage);
                String percentText = holder.itemView.getContext().getString(R.string.percentage_text, (int) discountedAmount);
                percentView.setText(percentText);
                discountTagView = (TextView) holder.itemView.findViewById(R.id.tagDiscount1);
                discountTagText = holder.itemView.getContext().getString(R.string.percentage_text1, (int) discountedAmount);
            } else {
                TextView priceView = (TextView) holder.itemView.findViewById(R.id.card_price);
                String abc = holder.itemView.getContext().getString(R.string.strike_line, AppUtils.helpers.formatTwoDecimals(discountedPrice));
                priceView.setText(abc);
                TextView originalPriceView = (TextView) holder.itemView.findViewById(R.id.card_price_discounted);
                String originalPriceText = holder.itemView.getContext().getString(R.string.strike_line, AppUtils.helpers.formatTwoDecimals(price));
                originalPriceView.setText(originalPriceText);
                TextView percentView = (TextView) holder.itemView.findViewById(R.id.card_price_percentage);
                String sw = holder.itemView.getContext().getString(R.string.percentage_text, (int) discountedAmount);
                percentView.setText(sw);
                discountTagView = (TextView) holder.itemView.findViewById(R.id.tagDiscount1);
                StringBuilder tagBuilder = new StringBuilder();
                discountTagText = tagBuilder.append("- ").append((int) discountedAmount).append(context.getString(R.string.percent)).toString();
            }

            // The tag view and text were assigned by one of the four branches above.
            discountTagView.setText(discountTagText);
            // Strike through the original price
            textView = (TextView) holder.itemView.findViewById(R.id.card_price_discounted);
            // OR-ing keeps the existing flags, so repeated binds are
            // harmless.
            textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The list card uses its own click listener types, each built with the bound item and
            // the activity.
            holder.itemView.setOnClickListener(new ProductListCardClickListener(item, context));
            btnFav = (ImageButton) holder.itemView.findViewById(R.id.btnFav);
            // The favourite button id differs from the grid's, and the listener gets the same
            // holder and navigator.
            btnFav.setOnClickListener(new FavoriteToggleClick(context, item, holder, navigator));
        }

    }

    /**
     * Counts every entry, including any duplicate inserted by a grid banner row, so the count can
     * grow by one after that bind.
     */
    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Holds only the root item view. Every child lookup happens in onBindViewHolder.
     */
    public static final class ProductViewHolder extends RecyclerView.ViewHolder {

        public ProductViewHolder(View itemView) {
            super(itemView);
        }
    }
}
