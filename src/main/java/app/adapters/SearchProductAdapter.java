package app.adapters;

import android.graphics.Paint;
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

import app.sellerlist.IndexSelectionCallback;
import app.util.AppUtils;
import app.util.PreferenceUtility;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.shop.ini.R;
import com.shop.ini.productList.ProductListActivity;
import com.shop.ini.search.SearchListAlgoliaDetailsActivity;
import com.shop.ini.utils.ProportionalImageView;
import com.shop.ini.webservice.response.productList.Banner;
import com.shop.ini.webservice.response.productList.Brand;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import common.view.ViewUtils;

import java.util.Collections;
import java.util.List;

import net.wujingchao.android.view.SimpleTagImageView;

/**
 * Binds product rows for the search results screen in one of two layouts, a grid or a card list.
 * Some rows show a banner or a horizontal brand strip in place of the product.
 */
public final class SearchProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public boolean isGridMode;
    public List<ProductListAlgoliaResponseItem> products;
    public List<Brand> brands;
    public String dummyBannerImage;
    public List<Banner> banners;
    public String categoryTitle;
    public String staticImageUrl;
    public Integer brandPosition;
    public int brandListMode;
    public final SearchListAlgoliaDetailsActivity activity;
    public IndexSelectionCallback favoriteHandler;

    public static final class ProductViewHolder extends RecyclerView.ViewHolder {

        public ProductViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Banner and brand rows take over existing product positions instead of adding rows, so the
     * count is just the product list size.
     */
    @Override
    public int getItemCount() {
        return products.size();
    }


    /**
     * The activity also serves as the favourite callback passed to the favourite click listeners.
     */
    public SearchProductAdapter(SearchListAlgoliaDetailsActivity context,
                                List<ProductListAlgoliaResponseItem> productDataList, boolean isGridMode,
                                String dummyBannerImage, List<Brand> brandList, String staticImageUrl,
                                List<Banner> bannerList, String toolbarTitle, Integer brandPosition,
                                int brandListMode) {
        super();
        this.activity = context;
        this.products = productDataList;
        this.isGridMode = isGridMode;
        this.dummyBannerImage = dummyBannerImage;
        // brand list, banner list and brand position are not taken from the arguments; they start out null
        this.brands = null;
        this.staticImageUrl = staticImageUrl;
        this.banners = null;
        this.categoryTitle = toolbarTitle;
        this.brandPosition = null;
        this.brandListMode = brandListMode;
        this.favoriteHandler = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ProductViewHolder.
        ProductViewHolder viewHolder = (ProductViewHolder) holder;
        String imgUrl = "http://images.example/imageupload/productimages/200x200/";
        double dealDisc = 0.00;
        int productIndex = position;

        final ProductListAlgoliaResponseItem responseItem = products.get(position);
        // Fields are copied into locals so that the click listeners made below capture the values
        // as they are at bind time.
        final boolean isGridMode1 = isGridMode;
        final List<ProductListAlgoliaResponseItem> productDataList = products;
        final String dummyBannerImage1 = dummyBannerImage;
        final List<Brand> brandList = brands;
        final String staticImageUrl1 = staticImageUrl;
        final SearchListAlgoliaDetailsActivity context = activity;
        final List<Banner> bannerList = banners;
        final String toolbarTitle = categoryTitle;
        final Integer brandPosition1 = brandPosition;
        final int brandListMode1 = brandListMode;
        final IndexSelectionCallback mIdleSelector = favoriteHandler;

        double prodPrice = responseItem.getPrice();
        String currVal = "";
        if (!String.valueOf(0.0d).equals(currVal) && !String.valueOf(0.0d).equals(null)) {
            // The stored value must parse as a whole long, because Long.parseLong rejects
            // decimals. It is compared against the item's deal start and end.
            String currencyCode = PreferenceUtility.getInstance(context).getString("SERVER_TIMESTAMP",
                    "0");
            Long timestamp = currencyCode != null ? Long.parseLong(currencyCode) : null;
            boolean isDealUnset = ViewUtils.isDealUnset(responseItem, currVal);
            boolean isDiscountUnset = ViewUtils.isDiscountUnset(responseItem, currVal);
            // A discount is taken only when neither check reports the deal or the discount as
            // unset; otherwise dealDisc stays 0.
            if (!isDealUnset && !isDiscountUnset) {
                // the discount only applies while the server time lies inside the deal period
                if (timestamp > responseItem.getDealStart() && timestamp < responseItem.getDealEnd()) {
                    double discount = responseItem.getDiscount();
                    // dealDisc is a percentage made of the deal discount plus the plain discount.
                    // For example, 10 + 5 gives 15.
                    dealDisc = responseItem.getDeal_discount() + discount;
                }
            }
        }
        // Division binds before subtraction, so priceVal = prodPrice - prodPrice * dealDisc / 100.
        // For example, 200 at 15 gives 200 - 3000 / 100 = 170.
        double productPrice = prodPrice * dealDisc;
        double roundAmt = 100;
        double priceVal = prodPrice - productPrice / roundAmt;

        if (isGridMode1) {
            // The cast truncates, so a discount below 1 percent, such as 0.5, also hides the tag
            // frame even though priceVal is below prodPrice.
            if ((int) dealDisc == 0) {
                FrameLayout framePrice = viewHolder.itemView.findViewById(R.id.frameTag);
                framePrice.setVisibility(View.GONE);
            } else {
                FrameLayout framePrice = viewHolder.itemView.findViewById(R.id.frameTag);
                framePrice.setVisibility(View.VISIBLE);
            }

            if (responseItem.is_new_product() != null) {

                if (AppUtils.helpers.isArabicLocale(viewHolder.itemView.getContext())) {

                    // An is_new_product value of 0 shows the "used" tag; any other value, or null,
                    // hides it.
                    if (responseItem.is_new_product() == 0) {

                        FrameLayout getframeTag = viewHolder.itemView.findViewById(R.id.tagFl);
                        getframeTag.setVisibility(View.VISIBLE);
                        ImageView getprod_tag_iv = viewHolder.itemView.findViewById(R.id.prodTagIv);
                        getprod_tag_iv.setColorFilter(ContextCompat.getColor(context, R.color.passwordToggleColor));
                        TextView getprod_tag_tv = viewHolder.itemView.findViewById(R.id.prodtagTv);
                        getprod_tag_tv.setText(context.getResources().getString(R.string.usedtxt));


                    } else {
                        FrameLayout getinclTagArb = viewHolder.itemView.findViewById(R.id.tagFl);
                        getinclTagArb.setVisibility(View.GONE);
                    }
                } else {

                    if (responseItem.is_new_product() == 0) {

                        FrameLayout getframeTag1 = viewHolder.itemView.findViewById(R.id.tagFl);
                        getframeTag1.setVisibility(View.VISIBLE);
                        ImageView getprod_tag_iv = viewHolder.itemView.findViewById(R.id.prodTagIv);
                        getprod_tag_iv.setColorFilter(ContextCompat.getColor(context, R.color.passwordToggleColor));
                        TextView getprod_tag_tv = viewHolder.itemView.findViewById(R.id.prodtagTv);
                        getprod_tag_tv.setText(context.getResources().getString(R.string.usedtxt));
                    } else {
                        FrameLayout getinclTag = viewHolder.itemView.findViewById(R.id.tagFl);
                        getinclTag.setVisibility(View.GONE);
                    }
                }
            } else {
                FrameLayout getinclTag = viewHolder.itemView.findViewById(R.id.tagFl);
                getinclTag.setVisibility(View.GONE);
            }

            boolean isEmptyLacal1 = brandList == null || brandList.isEmpty();
            // dummyBannerImage must not be null, since equals is called on it. The brand and
            // banner handling below runs only if a banner image is set or brands exist.
            if (!dummyBannerImage1.equals("") || !isEmptyLacal1) {
                // brandPosition is null until the field is assigned after construction, and while
                // it is null no row becomes the brand row.
                if (brandPosition1 != null && productIndex == brandPosition1) {
                    // this row shows the horizontal brand strip instead of a product card
                    CardView getcard_grid = viewHolder.itemView.findViewById(R.id.cardGrid);
                    getcard_grid.setVisibility(View.GONE);
                    // Only mode 1 shows the brand layout; every other value hides it.
                    if (brandListMode1 == 1) {
                        LinearLayout getprod_brand_layout = viewHolder.itemView.findViewById(R.id.llProductBrand);
                        getprod_brand_layout.setVisibility(View.VISIBLE);
                    } else {
                        LinearLayout getprod_brand_layout = viewHolder.itemView.findViewById(R.id.llProductBrand);
                        getprod_brand_layout.setVisibility(View.GONE);
                    }
                    TextView getbrandShowMore = viewHolder.itemView.findViewById(R.id.brandShowMore);
                    getbrandShowMore.setOnClickListener(new SearchGridMoreBrandsListener(context, toolbarTitle));

                    RecyclerView prg_brand_list_rv = viewHolder.itemView.findViewById(R.id.rvProdgBrandList);
                    prg_brand_list_rv.setVisibility(View.VISIBLE);
                    // Orientation 0 is horizontal, so the brands scroll sideways inside this row.
                    prg_brand_list_rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                    ProductListBrandAdapter popularBrandAdapter = null;
                    // With no brand list, the strip gets a null adapter and stays empty.
                    if (brandList != null) {
                        popularBrandAdapter = new ProductListBrandAdapter(context, brandList, staticImageUrl1);
                    }
                    RecyclerView rvProdgBrandList = viewHolder.itemView.findViewById(R.id.rvProdgBrandList);
                    rvProdgBrandList.setAdapter(popularBrandAdapter);

                } else {
                    // Views are recycled, so a normal row must explicitly hide the banner and
                    // brand strip that an earlier brand row may have shown.
                    RelativeLayout getrl_banner_grid = viewHolder.itemView.findViewById(R.id.rlBannerGrid);
                    getrl_banner_grid.setVisibility(View.GONE);
                    RecyclerView rvProdgBrandList = viewHolder.itemView.findViewById(R.id.rvProdgBrandList);
                    rvProdgBrandList.setVisibility(View.GONE);
                    LinearLayout getprod_brand_layout = viewHolder.itemView.findViewById(R.id.llProductBrand);
                    getprod_brand_layout.setVisibility(View.GONE);

                    CardView getcard_grid = viewHolder.itemView.findViewById(R.id.cardGrid);
                    getcard_grid.setVisibility(View.VISIBLE);
                }
                // every tenth row after the first ten shows a banner
                if (!(productIndex > 9) || !(productIndex % 10 == 0)) {

                    RelativeLayout getrl_banner_grid = viewHolder.itemView.findViewById(R.id.rlBannerGrid);
                    getrl_banner_grid.setVisibility(View.GONE);

                    LinearLayout getllGrid = viewHolder.itemView.findViewById(R.id.llGrid);
                    getllGrid.setVisibility(View.VISIBLE);

                } else {

                    // With no banner image set, this branch leaves the banner and grid visibility
                    // untouched.
                    if (!dummyBannerImage1.equals("")) {
                        // on first load the product under the banner is repeated so it is not hidden
                        if (ProductListActivity.isFirstLoad) {
                            productDataList.add(productIndex + 1, productDataList.get(productIndex));
                            // The list may not be told of the change during a layout, so it is told after it.
                            holder.itemView.post(this::notifyDataSetChanged);
                            ProductListActivity.isFirstLoad = false;
                        }
                        RelativeLayout getrl_banner_grid = viewHolder.itemView.findViewById(R.id.rlBannerGrid);
                        getrl_banner_grid.setVisibility(View.VISIBLE);
                        LinearLayout getllGrid = viewHolder.itemView.findViewById(R.id.llGrid);
                        getllGrid.setVisibility(View.GONE);
                        if (bannerList != null && !bannerList.isEmpty()) {
                            // Shuffling changes the order of the shared banner list, and the first
                            // entry after the shuffle is the one shown.
                            Collections.shuffle(bannerList);
                            String imgSrc = bannerList.get(0).getImage();
                            ProportionalImageView prodImg1 = viewHolder.itemView.findViewById(R.id.prodImg1);
                            RequestBuilder<?> requestBuilder = ViewUtils.loadImage(viewHolder.itemView, imgSrc, R.drawable.image_placeholder);
                            requestBuilder.error(R.drawable.image_placeholder)
                                    .into(prodImg1);
                        }
                    }
                }
            }

            TextView getprod_desc = viewHolder.itemView.findViewById(R.id.prod_card_desc);
            getprod_desc.setVisibility(View.GONE);


            // The exact double comparison is true when dealDisc is 0 (or the price is 0). In that
            // case the struck-out original price is hidden.
            if (prodPrice == priceVal) {
                TextView getprod_orgnl_p = viewHolder.itemView.findViewById(R.id.prod_card_orgnl_price_tv);
                getprod_orgnl_p.setVisibility(View.GONE);
            } else {
                TextView getprod_orgnl_p1 = viewHolder.itemView.findViewById(R.id.prod_card_orgnl_price_tv);
                getprod_orgnl_p1.setVisibility(View.VISIBLE);
            }

            TextView getpercent_tv = viewHolder.itemView.findViewById(R.id.prod_card_percent_tv);
            // The percent label is hidden in grid mode on every bind, even though its text is set
            // below.
            getpercent_tv.setVisibility(View.GONE);

            RequestManager getId = Glide.with(viewHolder.itemView.getContext());
            RequestBuilder<?> requestBuilder2 = ViewUtils.loadProductImage(responseItem, ViewUtils.builderOf(imgUrl), getId, R.drawable.image_placeholder);

            SimpleTagImageView getprod_img = viewHolder.itemView.findViewById(R.id.prod_img);
            requestBuilder2
                    .error(R.drawable.image_placeholder)
                    .into(getprod_img);
            RatingBar getcardRating = viewHolder.itemView.findViewById(R.id.cardRating);
            getcardRating.setRating((float) responseItem.getRatings());

            AppUtils.AppHelpers appHelpers = AppUtils.helpers;
            if (appHelpers.isArabicLocale(viewHolder.itemView.getContext())) {
                TextView getprod_title = viewHolder.itemView.findViewById(R.id.prod_card_title);
                getprod_title.setText(responseItem.getProductTitleArabic());
            } else {
                TextView getprod_title = viewHolder.itemView.findViewById(R.id.prod_card_title);
                getprod_title.setText(responseItem.getName());
            }
            if (appHelpers.isArabicLocale(viewHolder.itemView.getContext())) {

                // Objects.equals tolerates a null currency code. A null or any non-USD code takes
                // this branch and shows an IQD suffix.
                if (!java.util.Objects.equals(AppUtils.currencyCode, context.getString(R.string.usd_currency))) {
                    TextView getprod_card_price = viewHolder.itemView.findViewById(R.id.prod_card_price);
                    StringBuilder stringBuilder = new StringBuilder();
                    ViewUtils.appendFormattedPriceAr(viewHolder.itemView,
                            appHelpers, priceVal, stringBuilder);
                    stringBuilder.append(" ");
                    stringBuilder.append(context.getString(R.string.iqd_currency));
                    String currencyCode3 = stringBuilder.toString();
                    getprod_card_price.setText(currencyCode3);


                    TextView getcard_price = viewHolder.itemView.findViewById(R.id.prod_card_orgnl_price_tv);
                    StringBuilder stringBuilder3 = new StringBuilder();
                    ViewUtils.appendFormattedPriceAr(viewHolder.itemView,
                            appHelpers, prodPrice, stringBuilder3);
                    stringBuilder3.append(' ');
                    stringBuilder3.append(context.getString(R.string.iqd_currency));
                    getcard_price.setText(stringBuilder3.toString());

                    TextView ngl_Price_tv1 = viewHolder.itemView.findViewById(R.id.prod_card_percent_tv);
                    // For non-USD the tag uses the percentage_text1 resource; for USD it is built
                    // by hand as "- " plus the number plus the percent string.
                    ngl_Price_tv1.setText(viewHolder.itemView.getContext().getString(R.string.percentage_text, (int) dealDisc));
                    TextView getbrand_price1 = viewHolder.itemView.findViewById(R.id.tagDiscount);
                    getbrand_price1.setText(viewHolder.itemView.getContext().getString(R.string.percentage_text1, (int) dealDisc));


                } else {
                    TextView prod_card_price1 = viewHolder.itemView.findViewById(R.id.prod_card_price);
                    prod_card_price1.setText(viewHolder.itemView.getContext().getString(R.string.strike_line, ViewUtils.formatStrikePrice(appHelpers, priceVal)));
                    TextView getprod_card_orgnl_price = viewHolder.itemView.findViewById(R.id.prod_card_orgnl_price_tv);
                    getprod_card_orgnl_price.setText(viewHolder.itemView.getContext().getString(R.string.strike_line, ViewUtils.formatStrikePrice(appHelpers, prodPrice)));
                    TextView getpercent_tv1 = viewHolder.itemView.findViewById(R.id.prod_card_percent_tv);
                    getpercent_tv1.setText(viewHolder.itemView.getContext().getString(R.string.percentage_text, (int) dealDisc));
                    TextView getbrand_price = viewHolder.itemView.findViewById(R.id.tagDiscount);
                    StringBuilder stringBuilder1 = new StringBuilder();
                    stringBuilder1.append("- ");
                    stringBuilder1.append((int) dealDisc);
                    stringBuilder1.append(context.getString(R.string.percent));
                    String ngl_Price_tv_text = stringBuilder1.toString();
                    getbrand_price.setText(ngl_Price_tv_text);
                }
            } else {
                if (!java.util.Objects.equals(AppUtils.currencyCode, context.getString(R.string.usd_currency))) {
                    TextView getprod_card_price = viewHolder.itemView.findViewById(R.id.prod_card_price);
                    StringBuilder stringBuilder = new StringBuilder();
                    ViewUtils.appendFormattedPrice(viewHolder.itemView,
                            appHelpers, priceVal, stringBuilder);
                    stringBuilder.append(' ');
                    stringBuilder.append(context.getString(R.string.iqd_currency));
                    getprod_card_price.setText(stringBuilder.toString());


                    TextView getcard_price = viewHolder.itemView.findViewById(R.id.prod_card_orgnl_price_tv);
                    StringBuilder stringBuilder3 = new StringBuilder();
                    ViewUtils.appendFormattedPrice(viewHolder.itemView,
                            appHelpers, prodPrice, stringBuilder3);
                    stringBuilder3.append(' ');
                    stringBuilder3.append(context.getString(R.string.iqd_currency));
                    getcard_price.setText(stringBuilder3.toString());


                    TextView ngl_Price_tv1 = viewHolder.itemView.findViewById(R.id.prod_card_percent_tv);
                    ngl_Price_tv1.setText(viewHolder.itemView.getContext().getString(R.string.percentage_text, (int) dealDisc));


                    TextView getbrand_price1 = viewHolder.itemView.findViewById(R.id.tagDiscount);
                    getbrand_price1.setText(viewHolder.itemView.getContext().getString(R.string.percentage_text1, (int) dealDisc));

                } else {
                    TextView prod_card_price11 = viewHolder.itemView.findViewById(R.id.prod_card_price);
                    prod_card_price11.setText(viewHolder.itemView.getContext().getString(R.string.strike_line, appHelpers.formatTwoDecimals(priceVal)));


                    TextView prod_card_price1 = viewHolder.itemView.findViewById(R.id.prod_card_orgnl_price_tv);
                    prod_card_price1.setText(viewHolder.itemView.getContext().getString(R.string.strike_line, appHelpers.formatTwoDecimals(prodPrice)));


                    TextView getpercent_tv1 = viewHolder.itemView.findViewById(R.id.prod_card_percent_tv);
                    getpercent_tv1.setText(viewHolder.itemView.getContext().getString(R.string.percentage_text, (int) dealDisc));


                    TextView getbrand_price2 = viewHolder.itemView.findViewById(R.id.tagDiscount);
                    StringBuilder discotext = new StringBuilder();
                    discotext.append("- ");
                    discotext.append((int) dealDisc);
                    discotext.append(context.getString(R.string.percent));

                    getbrand_price2.setText(discotext.toString());
                }

            }
            TextView getprod_orgnl_p2 = viewHolder.itemView.findViewById(R.id.prod_card_orgnl_price_tv);
            // OR-ing the flag keeps the view's other paint flags. Repeating it on each bind has no
            // further effect.
            getprod_orgnl_p2.setPaintFlags(getprod_orgnl_p2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // Grid and list rows use different click and favourite listener classes, so changes to
            // one mode's behaviour must be made in both.
            viewHolder.itemView.setOnClickListener(new SearchGridProductClickListener(responseItem, context));
            ImageButton getbtnFav = viewHolder.itemView.findViewById(R.id.prodBtnFav);
            getbtnFav.setOnClickListener(new SearchGridFavouriteClickListener(context, responseItem, viewHolder, mIdleSelector));

        } else {


            if (responseItem.is_new_product() != null) {

                if (AppUtils.helpers.isArabicLocale(viewHolder.itemView.getContext())) {

                    if (responseItem.is_new_product() == 0) {

                        SimpleTagImageView getcard_photo = viewHolder.itemView.findViewById(R.id.card_photo);
                        getcard_photo.setTagEnable(true);
                        // The tag orientation is set only for the Arabic locale.
                        getcard_photo.setTagOrientation(1);
                    } else {
                        SimpleTagImageView getcard_photo = viewHolder.itemView.findViewById(R.id.card_photo);
                        getcard_photo.setTagEnable(false);
                    }
                } else {

                    if (responseItem.is_new_product() == 0) {

                        SimpleTagImageView getcard_photo = viewHolder.itemView.findViewById(R.id.card_photo);
                        getcard_photo.setTagEnable(true);
                    } else {
                        SimpleTagImageView card_photo = viewHolder.itemView.findViewById(R.id.card_photo);
                        card_photo.setTagEnable(false);
                    }
                }

            } else {
                SimpleTagImageView card_photo = viewHolder.itemView.findViewById(R.id.card_photo);
                card_photo.setTagEnable(false);
            }


            // every eleventh row after the first eleven shows a banner
            if (!(productIndex > 10) || !(productIndex % 11 == 0)) {
                RelativeLayout rlBanner = viewHolder.itemView.findViewById(R.id.rlBanner);
                rlBanner.setVisibility(View.GONE);
                RelativeLayout rlList = viewHolder.itemView.findViewById(R.id.rlList);
                rlList.setVisibility(View.VISIBLE);
            } else {
                // With no banner image set, banner and list visibility stay as the recycled view
                // left them.
                if (!dummyBannerImage1.equals("")) {
                    RelativeLayout rlBanner = viewHolder.itemView.findViewById(R.id.rlBanner);
                    rlBanner.setVisibility(View.VISIBLE);
                    RelativeLayout rl_list = viewHolder.itemView.findViewById(R.id.rlList);
                    rl_list.setVisibility(View.GONE);

                    if (bannerList != null && !bannerList.isEmpty()) {
                        Collections.shuffle(bannerList);
                        String imgSrc = bannerList.get(0).getImage();
                        ProportionalImageView prodImg11 = viewHolder.itemView.findViewById(R.id.prodImg11);

                        RequestBuilder<?> requestBuilder = ViewUtils.loadImage(viewHolder.itemView, imgSrc, R.drawable.image_placeholder);
                        requestBuilder.error(R.drawable.image_placeholder)
                                .into(prodImg11);
                    }
                }

            }


            RelativeLayout getll_show_more = viewHolder.itemView.findViewById(R.id.rlListShowMore);
            // Hidden by default on each bind and shown again only for the brand row, because rows
            // are recycled.
            getll_show_more.setVisibility(View.GONE);

            LinearLayout getll_brand_list = viewHolder.itemView.findViewById(R.id.llBrandList);
            getll_brand_list.setVisibility(View.GONE);
            if (brandPosition1 != null && productIndex == brandPosition1) {
                // Orientation 0 makes the brand strip horizontal.
                ViewUtils.setupLinearLayoutManager(0, false, (RecyclerView) viewHolder.itemView.findViewById(R.id.rvProdBrandList));

                if (brandListMode1 == 1) {
                    LinearLayout getllBrandList = viewHolder.itemView.findViewById(R.id.llBrandList);
                    getllBrandList.setVisibility(View.VISIBLE);
                } else {
                    LinearLayout getllBrandList1 = viewHolder.itemView.findViewById(R.id.llBrandList);
                    getllBrandList1.setVisibility(View.GONE);
                }

                RelativeLayout getll_show_more1 = viewHolder.itemView.findViewById(R.id.rlListShowMore);
                getll_show_more1.setVisibility(View.VISIBLE);
                TextView getbrandShowMoreList = viewHolder.itemView.findViewById(R.id.brandShowMoreList);
                SearchListMoreBrandsListener categoryClickListener =
                        new SearchListMoreBrandsListener(context, toolbarTitle);
                getbrandShowMoreList.setOnClickListener(categoryClickListener);


                ProductListBrandAdapter popularBrandAdapter;
                if (brandList == null) {
                    popularBrandAdapter = null;
                } else
                    popularBrandAdapter = new ProductListBrandAdapter(context,
                            brandList, staticImageUrl1);
                RecyclerView product_brand_list_rv = viewHolder.itemView.findViewById(R.id.rvProdBrandList);
                product_brand_list_rv.setAdapter(popularBrandAdapter);

            }

            boolean isEmptyLacal2;
            if (brandList == null) {
                isEmptyLacal2 = true;
            } else
                isEmptyLacal2 = brandList.isEmpty();
            // This runs after the brand-row block so that an empty or null brand list hides the
            // brand views even on the brand position.
            if (isEmptyLacal2) {
                RelativeLayout getll_show_more2 = viewHolder.itemView.findViewById(R.id.rlListShowMore);
                getll_show_more2.setVisibility(View.GONE);
                LinearLayout getbrand_list = viewHolder.itemView.findViewById(R.id.llBrandList);
                getbrand_list.setVisibility(View.GONE);
            }
            RequestManager getId1 = Glide.with(viewHolder.itemView.getContext());
            RequestBuilder<?> requestBuilder2 = ViewUtils.loadProductImage(responseItem, ViewUtils.builderOf(imgUrl), getId1, R.drawable.image_placeholder);

            SimpleTagImageView getcard_photo1 = viewHolder.itemView.findViewById(R.id.card_photo);
            requestBuilder2
                    .error(R.drawable.image_placeholder)
                    .into(getcard_photo1);
            RatingBar getcard_rating = viewHolder.itemView.findViewById(R.id.card_rating);
            getcard_rating.setRating((float) responseItem.getRatings());

            AppUtils.AppHelpers appHelpers = AppUtils.helpers;
            if (appHelpers.isArabicLocale(viewHolder.itemView.getContext())) {
                TextView getcard_title = viewHolder.itemView.findViewById(R.id.card_title);
                getcard_title.setText(responseItem.getProductTitleArabic());
                TextView getcard_desc = viewHolder.itemView.findViewById(R.id.card_desc);
                // The description is parsed as HTML before display.
                getcard_desc.setText(Html.fromHtml(responseItem.getDescriptionAr()));

                TextView getcard_price = viewHolder.itemView.findViewById(R.id.card_price);
                String uspAmt;
                int currencyName;
                // List rows always show the full prodPrice; the discounted priceVal is used only
                // in grid mode.
                if (ViewUtils.isCurrencyMatch(viewHolder.itemView, R.string.usd_currency, AppUtils.currencyCode)) {
                    uspAmt = String.valueOf(prodPrice);
                    currencyName = R.string.usd_currency;
                } else {
                    uspAmt = String.valueOf(appHelpers.formatPriceWithCurrency(viewHolder.itemView.getContext(), prodPrice));
                    currencyName = R.string.iqd_currency;
                }
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(appHelpers.toStringValue(uspAmt));
                stringBuilder.append(' ');
                stringBuilder.append(context.getString(currencyName));
                getcard_price.setText(stringBuilder.toString());


            } else {
                TextView getcard_title = viewHolder.itemView.findViewById(R.id.card_title);
                getcard_title.setText(responseItem.getName());
                TextView getcard_desc = viewHolder.itemView.findViewById(R.id.card_desc);
                getcard_desc.setText(Html.fromHtml(responseItem.getDescription()));

                if (ViewUtils.isCurrencyMatch(viewHolder.itemView, R.string.usd_currency, AppUtils.currencyCode)) {
                    TextView getcard_price_11 = viewHolder.itemView.findViewById(R.id.card_price);
                    getcard_price_11.setText(viewHolder.itemView.getContext().getString(R.string.strike_line, appHelpers.formatTwoDecimals(prodPrice)));
                } else {
                    TextView getcard_price_1 = viewHolder.itemView.findViewById(R.id.card_price);
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(appHelpers.formatPriceWithCurrency(viewHolder.itemView.getContext(), prodPrice));
                    stringBuilder.append(' ');
                    stringBuilder.append(context.getString(R.string.iqd_currency));
                    getcard_price_1.setText(stringBuilder.toString());
                }
            }
            viewHolder.itemView.setOnClickListener(new SearchListProductClickListener(responseItem, context));
            ImageButton getbtnFav1 = viewHolder.itemView.findViewById(R.id.btnFav);
            getbtnFav1.setOnClickListener(new ProductFavouriteClickListener(context, responseItem, viewHolder, mIdleSelector));


        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int p1) {
        ProductViewHolder holder;
        if (isGridMode) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_row_product_grid_item, parent, false);
            holder = new ProductViewHolder(view);
        } else {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_row_product_card_list, parent, false);
            holder = new ProductViewHolder(itemView);
        }
        return holder;
    }


}
