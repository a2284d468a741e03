/*
 * Fills a RecyclerView with the products on a brand page, as either a grid or a card list, chosen
 * by gridMode. onCreateViewHolder inflates one of two row layouts. onBindViewHolder then fills
 * that row from the product at its position. It works out the discount percent from the item's
 * discount fields and a server timestamp kept in preferences, formats the current and
 * struck-through original prices for the USD or IQD case and the Arabic or other locale, and loads
 * the product image through Glide. When a banner image is set, rows at fixed intervals show a
 * shuffled banner, and the row at brandListPosition shows a horizontal brand strip.
 */
package app.adapters;

import android.graphics.Paint;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.shop.ini.R;
import com.shop.ini.brandlist.BrandListAlgoliaDetailsActivity;
import com.shop.ini.productList.ProductListActivity;
import com.shop.ini.utils.ProportionalImageView;
import com.shop.ini.webservice.response.productList.Banner;
import com.shop.ini.webservice.response.productList.Brand;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import java.util.Collections;
import java.util.List;

import app.common.view.utils.ViewUtils;
import app.sellerlist.IndexSelectionCallback;
import app.util.AppUtils;
import app.util.PreferenceUtility;
import kotlin.jvm.internal.Intrinsics;

import net.wujingchao.android.view.SimpleTagImageView;

public final class BrandProductAdapter extends RecyclerView.Adapter<BrandProductAdapter.ItemViewHolder> {
   public final BrandListAlgoliaDetailsActivity activity;
   /**
    * Same list object the caller passed in, not a copy. A grid bind can insert a duplicate item
    * into it, so the caller's list grows as well, and getItemCount follows it.
    */
   public List<ProductListAlgoliaResponseItem> products;
   /**
    * Read in two places: onCreateViewHolder uses it to pick the layout, and onBindViewHolder uses
    * it to pick which set of view ids to fill.
    */
   public boolean gridMode;
   /**
    * Only ever tested against the empty string. A non-empty value turns on banner rows, but the
    * picture shown in those rows comes from banners, not from this value.
    */
   public String dummyBannerImage;
   /**
    * Starts as null and is read again on every bind, so brand strips only appear once something
    * assigns this public field.
    */
   public List<Brand> brands;
   public String staticImageUrl;
   /**
    * Starts as null. On each banner bind it is shuffled in place and its first entry is shown.
    */
   public List<Banner> banners;
   public String categoryTitle;
   /**
    * Row index that shows the brand strip. Null means no row shows it.
    */
   public Integer brandListPosition;
   /**
    * A value of 1 shows the brand container on the brand row. Any other value hides it.
    */
   public int brandListMode;
   public IndexSelectionCallback favoriteListener;

   /**
    * Keeps the activity both as the context and as the favourite callback, so the activity must
    * implement IndexSelectionCallback. The checks throw when the product list, banner image, image
    * URL base or title is null, while brand, banner and brand position may be null.
    */
   public BrandProductAdapter(BrandListAlgoliaDetailsActivity context, List<ProductListAlgoliaResponseItem> productDataList, boolean gridMode, String dummyBannerImage, List<Brand> brandItems, String staticImageUrl, List<Banner> bannerItems, String toolbarTitle, Integer brandPosition, int brandListMode) {
      super();
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(productDataList, "productDataList");
      Intrinsics.checkNotNullParameter(dummyBannerImage, "dummyBannerImage");
      Intrinsics.checkNotNullParameter(staticImageUrl, "staticImageUrl");
      Intrinsics.checkNotNullParameter(toolbarTitle, "toolbarTitle");
      // Brand list, banners and brand row position are not taken from the arguments
      this.brands = null;
      this.banners = null;
      this.brandListPosition = null;
      this.activity = context;
      this.products = productDataList;
      this.gridMode = gridMode;
      this.dummyBannerImage = dummyBannerImage;
      this.staticImageUrl = staticImageUrl;
      this.categoryTitle = toolbarTitle;
      this.brandListMode = brandListMode;
      this.favoriteListener = context;
   }

   @Override
   public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Every viewType gets the same layout. Only gridMode decides between the grid item and the
      // card list row.
      View view = this.gridMode ? LayoutInflater.from(parent.getContext()).inflate(R.layout.view_row_product_grid_item, parent, false) : LayoutInflater.from(parent.getContext()).inflate(R.layout.view_row_product_card_list, parent, false);
      return new ItemViewHolder(view);
   }

   @Override
   public void onBindViewHolder(ItemViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");

      // Throws if position is outside the product list.
      ProductListAlgoliaResponseItem dataItem = this.products.get(position);
      // Copies every field into a local for this bind. The two lists are still the shared objects,
      // so changes made here reach the fields.
      boolean gridMode = this.gridMode;
      List<ProductListAlgoliaResponseItem> productDataList = this.products;
      String dummyBannerImage = this.dummyBannerImage;
      List<Brand> brandItems = this.brands;
      String staticImageUrl = this.staticImageUrl;
      BrandListAlgoliaDetailsActivity context = this.activity;
      List<Banner> bannerItems = this.banners;
      String toolbarTitle = this.categoryTitle;
      Integer brandPosition = this.brandListPosition;
      int brandListMode = this.brandListMode;
      IndexSelectionCallback indexSelectionCallback = this.favoriteListener;

      // These throw during the bind if any of these values has become null since construction, for
      // example if a public field was cleared.
      Intrinsics.checkNotNullParameter(dataItem, "responseItem");
      Intrinsics.checkNotNullParameter(productDataList, "productDataList");
      Intrinsics.checkNotNullParameter(dummyBannerImage, "dummyBannerImage");
      Intrinsics.checkNotNullParameter(staticImageUrl, "staticImageUrl");
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(toolbarTitle, "categoryTitle");

      // prodDiscPercent ends up as deal_discount plus discount, in percent, while the deal window
      // is open. For example, 10 and 5 give 15.
      double orgPrice = dataItem.getPrice();
      double prodDiscPercent = 0.0d;
      if (!(Double.valueOf(dataItem.getDeal_discount()).equals(""))) {
         prodDiscPercent += dataItem.getDeal_discount();
      }
      if (!(Double.valueOf(dataItem.getDiscount()).equals(""))) {
         prodDiscPercent += dataItem.getDiscount();
      }
      if (!(String.valueOf(prodDiscPercent).equals("")) &&
              !(String.valueOf(prodDiscPercent).equals((Object) null))) {
         PreferenceUtility preferenceUtility = PreferenceUtility.getInstance(context);
         // Falls back to "0.0" when no timestamp is stored. The string is parsed as a double and
         // then cut to a long, so "1234.9" becomes 1234.
         String serverTimeStampString = preferenceUtility
                 .getString("SERVER_TIMESTAMP", "0.0");
         Long serverTimeStamp = null;
         // Stays null only when the preference lookup itself returns null, and the non-null check
         // below then throws.
         if (serverTimeStampString != null) {
            serverTimeStamp = (long) Double.parseDouble(serverTimeStampString);
         }
         if (!ViewUtils.isEmpty(dataItem, "")
                 && !ViewUtils.isNull(dataItem, "")) {
            Intrinsics.checkNotNull(serverTimeStamp);
            // Both bounds are strict, so a timestamp equal to the start or the end counts as
            // outside. For example, with start 900 and end 1100, a timestamp of 1000 gives
            // discount plus deal discount, while 1100 gives the plain discount alone.
            if ((serverTimeStamp > dataItem.getDealStart()) && (serverTimeStamp < dataItem.getDealEnd())) {
               prodDiscPercent = dataItem.getDiscount() + dataItem.getDeal_discount();
            } else {
               prodDiscPercent = dataItem.getDiscount();
            }
         }
      }
      // Price 200 at 15 percent gives orgAmt 200 * 15 / 100 = 30 and dPrice 170. At 0 percent the
      // two prices are equal, which hides the original price views below.
      double orgAmt = (orgPrice * prodDiscPercent) / 100;
      double dPrice = orgPrice - orgAmt;
      // Holds the percent cut to a whole number, not a price. 12.7 becomes 12. This value feeds
      // the discount badge and every percentage text.
      int orgPriceInt = (int) prodDiscPercent;
      if (gridMode) {
         // The badge follows the truncated percent, so 0.4 percent gives 0 and no badge, even
         // though dPrice is still slightly below orgPrice and the struck price shows.
         if (orgPriceInt == 0)
            holder.itemView.findViewById(R.id.frameTag).setVisibility(View.GONE);
         else
            holder.itemView.findViewById(R.id.frameTag).setVisibility(View.VISIBLE);

         // A null is_new_product hides the tag. 0 shows the tinted "used" tag, and any
         // other value hides it. Both locale branches behave the same.
         if (dataItem.is_new_product() != null) {
            if (AppUtils.helpers.isArabicLocale(holder.itemView.getContext())) {
               if (dataItem.is_new_product() == 0) {
                  holder.itemView.findViewById(R.id.tagFl).setVisibility(View.VISIBLE);
                  ((ImageView) holder.itemView.findViewById(R.id.prodTagIv))
                          .setColorFilter(ContextCompat.getColor(context, R.color.passwordToggleColor));

                  ((TextView) holder.itemView.findViewById(R.id.prodtagTv))
                          .setText(context.getResources().getString(R.string.usedtxt));
               } else {
                  holder.itemView.findViewById(R.id.tagFl).setVisibility(View.GONE);
               }

            } else {
               if (dataItem.is_new_product() == 0) {
                  holder.itemView.findViewById(R.id.tagFl).setVisibility(View.VISIBLE);
                  ((ImageView) holder.itemView.findViewById(R.id.prodTagIv))
                          .setColorFilter(ContextCompat.getColor(context, R.color.passwordToggleColor));

                  ((TextView) holder.itemView.findViewById(R.id.prodtagTv))
                          .setText(context.getResources().getString(R.string.usedtxt));
               } else {
                  holder.itemView.findViewById(R.id.tagFl).setVisibility(View.GONE);
               }
            }

         } else {
            holder.itemView.findViewById(R.id.tagFl).setVisibility(View.GONE);
         }
         boolean isBannerEmpty = false;
         // True only when there is no banner image and also no non-empty brand list.
         if (dummyBannerImage.equals("") && (brandItems != null && !brandItems.isEmpty()) == false) {
            isBannerEmpty = true;
         }
         // When this block is skipped, the banner, brand and card views keep whatever visibility
         // the layout or an earlier bind of this recycled holder left.
         if (isBannerEmpty == false) {
            // The brand row hides its product card and shows the nested brand list instead.
            if (brandPosition != null && position == brandPosition) {

               holder.itemView.findViewById(R.id.cardGrid).setVisibility(View.GONE);
               if (brandListMode == 1)
                  holder.itemView.findViewById(R.id.llProductBrand).setVisibility(View.VISIBLE);
               else
                  holder.itemView.findViewById(R.id.llProductBrand).setVisibility(View.GONE);

               ((TextView) holder.itemView.findViewById(R.id.brandShowMore)).setOnClickListener(new BrandGridMoreBrandsListener(context, toolbarTitle));

               RecyclerView rvBrandList = holder.itemView.findViewById(R.id.rvProdgBrandList);
               rvBrandList.setVisibility(View.VISIBLE);
               rvBrandList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
               // If brands is null, the nested list is given a null adapter, which leaves it
               // without a brand adapter.
               ProductListBrandAdapter popularBrandAdapter = null;
               if (brandItems != null) {
                  popularBrandAdapter = new ProductListBrandAdapter(context, brandItems, staticImageUrl);
               }
               ((RecyclerView) holder.itemView.findViewById(R.id.rvProdgBrandList)).setAdapter(popularBrandAdapter);

            } else {
               // Every other row resets the banner and brand views so a recycled brand row does
               // not carry them over. This runs before the banner check, so a banner row can still
               // turn rlBannerGrid back on.
               holder.itemView.findViewById(R.id.rlBannerGrid).setVisibility(View.GONE);
               holder.itemView.findViewById(R.id.rvProdgBrandList).setVisibility(View.GONE);
               holder.itemView.findViewById(R.id.llProductBrand).setVisibility(View.GONE);
               holder.itemView.findViewById(R.id.cardGrid).setVisibility(View.VISIBLE);
            }

            // Every tenth grid row shows a banner instead of the product
            if (position > 9 && position % 10 == 0) {

               // Applies at positions 10, 20, 30 and so on, and only when a banner image is set.
               // Without one, the row keeps the visibility set above.
               if (dummyBannerImage.equals("") == false) {

                  // The flag is a static on ProductListActivity, shared beyond this adapter. While
                  // it is true, the product at this position is copied into the next slot, so the
                  // product hidden behind the banner still shows one row later. This happens once
                  // per true flag.
                  if (ProductListActivity.isFirstLoad) {
                     productDataList.add(position + 1, productDataList.get(position));
                     // The list may not be told of the change during a layout, so it is told after it.
                     holder.itemView.post(this::notifyDataSetChanged);
                     // Cleared at once, so later banner rows do not insert copies and the list
                     // grows by at most one per set flag.
                     ProductListActivity.isFirstLoad = false;
                  }
                  // The banner replaces the product layout for this row.
                  holder.itemView.findViewById(R.id.rlBannerGrid).setVisibility(View.VISIBLE);
                  holder.itemView.findViewById(R.id.llGrid).setVisibility(View.GONE);

                  if (bannerItems != null && !bannerItems.isEmpty()) {
                     // The shuffle reorders the shared banner list in place, so each bind may show
                     // a different first banner. The placeholder is used both while loading and on
                     // error.
                     Collections.shuffle(bannerItems);
                     ((RequestBuilder) ((RequestBuilder) ViewUtils.loadImage(holder.itemView, bannerItems.get(0).getImage(), R.drawable.image_placeholder))
                             .error(R.drawable.image_placeholder))
                             .into((ProportionalImageView) holder.itemView.findViewById(R.id.prodImg1));
                  }

               }
            } else {
               // Rows that are not banner positions restore the product layout that a recycled
               // banner row may have hidden.
               holder.itemView.findViewById(R.id.rlBannerGrid).setVisibility(View.GONE);
               holder.itemView.findViewById(R.id.llGrid).setVisibility(View.VISIBLE);
            }
         }

         // The grid never shows the description or the percentage text. The struck original price
         // shows only when the discount changed the price.
         holder.itemView.findViewById(R.id.prod_card_desc).setVisibility(View.GONE);
         if (orgPrice == dPrice) {
            holder.itemView.findViewById(R.id.prod_card_orgnl_price_tv).setVisibility(View.GONE);
         } else {
            holder.itemView.findViewById(R.id.prod_card_orgnl_price_tv).setVisibility(View.VISIBLE);
         }
         holder.itemView.findViewById(R.id.prod_card_percent_tv).setVisibility(View.GONE);

         // Glide requests are tied to the row view's context, so their lifecycle follows that
         // context.
         RequestManager requestManager = Glide.with(holder.itemView.getContext());
         ((RequestBuilder) ((RequestBuilder) ViewUtils.loadProductImage(dataItem,
                 ViewUtils.buildImageUrl("http://cdn.example/imageupload/productimages/200x200/"), requestManager,
                 R.drawable.image_placeholder))
                 .error(R.drawable.image_placeholder))
                 .into((SimpleTagImageView) holder.itemView.findViewById(R.id.prod_img));
         ((RatingBar) holder.itemView.findViewById(R.id.cardRating)).setRating((float) dataItem.getRatings());

         // Arabic locales show the Arabic title. All other locales use the item name.
         if (AppUtils.helpers.isArabicLocale(holder.itemView.getContext())) {
            ((TextView) holder.itemView.findViewById(R.id.prod_card_title)).setText(dataItem.getProductTitleArabic());
         } else
            ((TextView) holder.itemView.findViewById(R.id.prod_card_title)).setText(dataItem.getName());

         if (AppUtils.helpers.isArabicLocale(holder.itemView.getContext())) {
            // Compares the app-wide currency code with the USD string resource. The USD case uses
            // two-decimal prices inside the strike_line format and builds the badge as "- " plus
            // the percent plus the percent sign. Every other currency appends the IQD suffix
            // instead.
            if (Intrinsics.areEqual(AppUtils.currencyCode, context.getString(R.string.usd_currency))) {

               ((TextView) holder.itemView.findViewById(R.id.prod_card_price)).setText(holder.itemView.getContext().getString(R.string.strike_line, ViewUtils.formatTwoDecimals(AppUtils.helpers, dPrice)));
               ((TextView) holder.itemView.findViewById(R.id.prod_card_orgnl_price_tv)).setText(holder.itemView.getContext().getString(R.string.strike_line, ViewUtils.formatTwoDecimals(AppUtils.helpers, orgPrice)));
               ((TextView) holder.itemView.findViewById(R.id.prod_card_percent_tv)).setText(holder
                       .itemView.getContext().getString(R.string.percentage_text, orgPriceInt));
               ((TextView) holder.itemView.findViewById(R.id.tagDiscount)).setText("- "+orgPriceInt +context.getString(R.string.percent));
            } else {
               // Built as the formatted price, a space, then the IQD string. A dPrice of 170 gives
               // the Arabic-formatted 170 followed by the suffix.
               StringBuilder priceBuilder = new StringBuilder();
               ViewUtils.appendArabicPrice(holder.itemView, AppUtils.helpers, dPrice, priceBuilder);
               priceBuilder.append(" ");
               priceBuilder.append(context.getString(R.string.iqd_currency));
               ((TextView) holder.itemView.findViewById(R.id.prod_card_price)).setText(priceBuilder.toString());
               StringBuilder orgPriceBuilder = new StringBuilder();
               ViewUtils.appendArabicPrice(holder.itemView, AppUtils.helpers, orgPrice, orgPriceBuilder);
               orgPriceBuilder.append(' ');
               orgPriceBuilder.append(context.getString(R.string.iqd_currency));
               ((TextView) holder.itemView.findViewById(R.id.prod_card_orgnl_price_tv)).setText(orgPriceBuilder.toString());
               ((TextView) holder.itemView.findViewById(R.id.prod_card_percent_tv)).setText(holder
                       .itemView.getContext().getString(R.string.percentage_text, orgPriceInt));
               ((TextView) holder.itemView.findViewById(R.id.tagDiscount)).setText(holder
                       .itemView.getContext().getString(R.string.percentage_text1, orgPriceInt));
            }
         } else {
            if (Intrinsics.areEqual(AppUtils.currencyCode, context.getString(R.string.usd_currency))) {
               ((TextView) holder.itemView.findViewById(R.id.prod_card_price)).setText(holder.itemView.getContext().getString(R.string.strike_line, AppUtils.helpers.formatTwoDecimals(dPrice)));
               ((TextView) holder.itemView.findViewById(R.id.prod_card_orgnl_price_tv)).setText(holder.itemView.getContext().getString(R.string.strike_line, AppUtils.helpers.formatTwoDecimals(orgPrice)));
               ((TextView) holder.itemView.findViewById(R.id.prod_card_percent_tv)).setText(holder
                       .itemView.getContext().getString(R.string.percentage_text, orgPriceInt));
               ((TextView) holder.itemView.findViewById(R.id.tagDiscount)).setText("- "+orgPriceInt +context.getString(R.string.percent));
            } else {
               StringBuilder priceBuilder = new StringBuilder();
               // Same pattern as the Arabic branch, but uses appendPrice to format the digits.
               ViewUtils.appendPrice(holder.itemView, AppUtils.helpers, dPrice, priceBuilder);
               priceBuilder.append(' ');
               priceBuilder.append(context.getString(R.string.iqd_currency));
               ((TextView) holder.itemView.findViewById(R.id.prod_card_price)).setText(priceBuilder.toString());
               StringBuilder orgPriceBuilder = new StringBuilder();
               ViewUtils.appendPrice(holder.itemView, AppUtils.helpers, orgPrice, orgPriceBuilder);
               orgPriceBuilder.append(' ');
               orgPriceBuilder.append(context.getString(R.string.iqd_currency));
               ((TextView) holder.itemView.findViewById(R.id.prod_card_orgnl_price_tv)).setText(orgPriceBuilder.toString());
               ((TextView) holder.itemView.findViewById(R.id.prod_card_percent_tv)).setText(holder
                       .itemView.getContext().getString(R.string.percentage_text, orgPriceInt));
               ((TextView) holder.itemView.findViewById(R.id.tagDiscount)).setText(holder
                       .itemView.getContext().getString(R.string.percentage_text1, orgPriceInt));
            }
         }
         ((TextView) holder.itemView.findViewById(R.id.prod_card_orgnl_price_tv)).setPaintFlags(((TextView) holder.itemView
                 .findViewById(R.id.prod_card_orgnl_price_tv)).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

         // New listeners are made on each bind and bound to this item, so they replace the ones a
         // recycled row held for an earlier product.
         holder.itemView.setOnClickListener(new BrandGridProductClickListener(dataItem, context));
         holder.itemView.findViewById(R.id.prodBtnFav).setOnClickListener(new FavouriteToggleListener(context, dataItem, holder, indexSelectionCallback));

      } else {
         // List mode uses its own view ids, but the badge rule is the same: a truncated percent of
         // 0 hides it.
         if (orgPriceInt == 0)
            holder.itemView.findViewById(R.id.frameTag1).setVisibility(View.GONE);
         else
            holder.itemView.findViewById(R.id.frameTag1).setVisibility(View.VISIBLE);

         // The rules match the grid layout: null hides the tag, 0 shows "used", and any
         // other value hides it.
         if (dataItem.is_new_product() != null) {
            if (AppUtils.helpers.isArabicLocale(holder.itemView.getContext())) {
               if (dataItem.is_new_product() == 0) {
                  holder.itemView.findViewById(R.id.tagFll).setVisibility(View.VISIBLE);
                  ((ImageView) holder.itemView.findViewById(R.id.prodTagIvv))
                          .setColorFilter(ContextCompat.getColor(context, R.color.passwordToggleColor));

                  ((TextView) holder.itemView.findViewById(R.id.prodtagTvv))
                          .setText(context.getResources().getString(R.string.usedtxt));
               } else {
                  holder.itemView.findViewById(R.id.tagFll).setVisibility(View.GONE);
               }

            } else {
               if (dataItem.is_new_product() == 0) {
                  holder.itemView.findViewById(R.id.tagFll).setVisibility(View.VISIBLE);
                  ((ImageView) holder.itemView.findViewById(R.id.prodTagIvv))
                          .setColorFilter(ContextCompat.getColor(context, R.color.passwordToggleColor));

                  ((TextView) holder.itemView.findViewById(R.id.prodtagTvv))
                          .setText(context.getResources().getString(R.string.usedtxt));
               } else {
                  holder.itemView.findViewById(R.id.tagFll).setVisibility(View.GONE);
               }
            }

         } else {
            holder.itemView.findViewById(R.id.tagFll).setVisibility(View.GONE);
         }

         // Both the struck original price and the percentage are hidden when nothing was taken
         // off. For example, price 200 with 0 percent gives dPrice 200.
         if (orgPrice == dPrice) {
            holder.itemView.findViewById(R.id.card_price_discounted).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.card_price_percentage).setVisibility(View.GONE);
         } else {
            holder.itemView.findViewById(R.id.card_price_discounted).setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.card_price_percentage).setVisibility(View.VISIBLE);
         }

         // Every eleventh list row shows a banner instead of the product
         if (position > 10 && position % 11 == 0) {

            // Applies at positions 11, 22, 33 and so on. Unlike the grid, list mode never inserts
            // a duplicate product for the row the banner covers.
            if (!dummyBannerImage.equals("")) {
               // The banner layout replaces the list row. The banner is drawn as in the grid, with
               // a shuffle and then the first entry.
               holder.itemView.findViewById(R.id.rlBanner).setVisibility(View.VISIBLE);
               holder.itemView.findViewById(R.id.rlList).setVisibility(View.GONE);

               if (bannerItems != null && !bannerItems.isEmpty()) {
                  Collections.shuffle(bannerItems);
                  ((RequestBuilder) ((RequestBuilder) ViewUtils.loadImage(holder.itemView, bannerItems.get(0).getImage(), R.drawable.image_placeholder))
                          .error(R.drawable.image_placeholder))
                          .into((ProportionalImageView) holder.itemView.findViewById(R.id.prodImg11));
               }

            }
         } else {
            // Non-banner rows restore the list layout a recycled banner row may have hidden.
            holder.itemView.findViewById(R.id.rlBanner).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.rlList).setVisibility(View.VISIBLE);
         }

         // Both brand views are hidden first, so only the brand row turns them back on and
         // recycled rows lose them.
         holder.itemView.findViewById(R.id.rlListShowMore).setVisibility(View.GONE);

         holder.itemView.findViewById(R.id.llBrandList).setVisibility(View.GONE);

         // Unlike the grid, the product views of the brand row stay visible, and the brand strip
         // shows next to them.
         if ((brandPosition != null) && (position == brandPosition)) {
            // The nested brand list scrolls horizontally and is not reversed.
            ViewUtils.setupLayoutManager(LinearLayoutManager.HORIZONTAL, false,
                    ((RecyclerView) holder.itemView.findViewById(R.id.rvProdBrandList)));

            if (brandListMode == 1)
               holder.itemView.findViewById(R.id.llBrandList).setVisibility(View.VISIBLE);
            else
               holder.itemView.findViewById(R.id.llBrandList).setVisibility(View.GONE);

            holder.itemView.findViewById(R.id.rlListShowMore).setVisibility(View.VISIBLE);
            ((TextView) holder.itemView.findViewById(R.id.brandShowMoreList)).setOnClickListener(new BrandListMoreBrandsListener(context, toolbarTitle));

            ProductListBrandAdapter popularBrandAdapter = null;
            if (brandItems != null) {
               // If brands is null, the nested list gets a null adapter.
               popularBrandAdapter = new ProductListBrandAdapter(context, brandItems, staticImageUrl);
            }
            ((RecyclerView) holder.itemView.findViewById(R.id.rvProdBrandList)).setAdapter(popularBrandAdapter);

         }

         // Runs after the brand row setup, so a null or empty brand list hides the brand views
         // even on the brand row.
         boolean isBrandListEmpty = false;
         if (!(brandItems != null && !brandItems.isEmpty())) {
            isBrandListEmpty = true;
         }
         if (isBrandListEmpty) {
            holder.itemView.findViewById(R.id.rlListShowMore).setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.llBrandList).setVisibility(View.GONE);
         }
         // Same image loading as the grid, drawn into the list's card photo with the placeholder
         // on load and on error.
         RequestManager requestManager = Glide.with(holder.itemView.getContext());
         ((RequestBuilder) ((RequestBuilder) ViewUtils.loadProductImage(dataItem,
                 ViewUtils.buildImageUrl("http://cdn.example/imageupload/productimages/200x200/"), requestManager,
                 R.drawable.image_placeholder))
                 .error(R.drawable.image_placeholder))
                 .into((SimpleTagImageView) holder.itemView.findViewById(R.id.card_photo));
         ((RatingBar) holder.itemView.findViewById(R.id.card_rating)).setRating((float) dataItem.getRatings());

         // The description is parsed as HTML by Html.fromHtml and shown in the locale's language.
         if (AppUtils.helpers.isArabicLocale(holder.itemView.getContext())) {
            ((TextView) holder.itemView.findViewById(R.id.card_title)).setText(dataItem.getProductTitleArabic());
            ((TextView) holder.itemView.findViewById(R.id.card_desc)).setText(Html.fromHtml(dataItem.getDescriptionAr()));
         } else {
            ((TextView) holder.itemView.findViewById(R.id.card_title)).setText(dataItem.getName());
            ((TextView) holder.itemView.findViewById(R.id.card_desc)).setText(Html.fromHtml(dataItem.getDescription()));
         }

         if (AppUtils.helpers.isArabicLocale(holder.itemView.getContext())) {
            // Same currency split as the grid, filled into the list's price, struck price,
            // percentage and badge views.
            if (Intrinsics.areEqual(AppUtils.currencyCode, context.getString(R.string.usd_currency))) {

               ((TextView) holder.itemView.findViewById(R.id.card_price)).setText(holder.itemView.getContext().getString(R.string.strike_line, ViewUtils.formatTwoDecimals(AppUtils.helpers, dPrice)));
               ((TextView) holder.itemView.findViewById(R.id.card_price_discounted)).setText(holder.itemView.getContext().getString(R.string.strike_line, ViewUtils.formatTwoDecimals(AppUtils.helpers, orgPrice)));
               ((TextView) holder.itemView.findViewById(R.id.card_price_percentage)).setText(holder
                       .itemView.getContext().getString(R.string.percentage_text, orgPriceInt));
               ((TextView) holder.itemView.findViewById(R.id.tagDiscount1)).setText("- "+orgPriceInt +context.getString(R.string.percent));

            } else {
               // Built as the Arabic-formatted price, a space, then the IQD string, the same way
               // as in the grid.
               StringBuilder priceBuilder = new StringBuilder();
               ViewUtils.appendArabicPrice(holder.itemView, AppUtils.helpers, dPrice, priceBuilder);
               priceBuilder.append(" ");
               priceBuilder.append(context.getString(R.string.iqd_currency));
               ((TextView) holder.itemView.findViewById(R.id.card_price)).setText(priceBuilder.toString());
               StringBuilder orgPriceBuilder = new StringBuilder();
               ViewUtils.appendArabicPrice(holder.itemView, AppUtils.helpers, orgPrice, orgPriceBuilder);
               orgPriceBuilder.append(' ');
               orgPriceBuilder.append(context.getString(R.string.iqd_currency));
               ((TextView) holder.itemView.findViewById(R.id.card_price_discounted)).setText(orgPriceBuilder.toString());
               ((TextView) holder.itemView.findViewById(R.id.card_price_percentage)).setText(holder
                       .itemView.getContext().getString(R.string.percentage_text, orgPriceInt));
               ((TextView) holder.itemView.findViewById(R.id.tagDiscount1)).setText(holder
                       .itemView.getContext().getString(R.string.percentage_text1, orgPriceInt));
            }
         } else {
            if (Intrinsics.areEqual(AppUtils.currencyCode, context.getString(R.string.usd_currency))) {
               ((TextView) holder.itemView.findViewById(R.id.card_price)).setText(holder.itemView.getContext().getString(R.string.strike_line, AppUtils.helpers.formatTwoDecimals(dPrice)));
               ((TextView) holder.itemView.findViewById(R.id.card_price_discounted)).setText(holder.itemView.getContext().getString(R.string.strike_line, AppUtils.helpers.formatTwoDecimals(orgPrice)));
               ((TextView) holder.itemView.findViewById(R.id.card_price_percentage)).setText(holder
                       .itemView.getContext().getString(R.string.percentage_text, orgPriceInt));
               ((TextView) holder.itemView.findViewById(R.id.tagDiscount1)).setText("- "+orgPriceInt +context.getString(R.string.percent));
            } else {
               StringBuilder priceBuilder = new StringBuilder();
               // Non-Arabic locales use appendPrice for the digits, followed by a space and the
               // IQD suffix.
               ViewUtils.appendPrice(holder.itemView, AppUtils.helpers, dPrice, priceBuilder);
               priceBuilder.append(' ');
               priceBuilder.append(context.getString(R.string.iqd_currency));
               ((TextView) holder.itemView.findViewById(R.id.card_price)).setText(priceBuilder.toString());
               StringBuilder orgPriceBuilder = new StringBuilder();
               ViewUtils.appendPrice(holder.itemView, AppUtils.helpers, orgPrice, orgPriceBuilder);
               orgPriceBuilder.append(' ');
               orgPriceBuilder.append(context.getString(R.string.iqd_currency));
               ((TextView) holder.itemView.findViewById(R.id.card_price_discounted)).setText(orgPriceBuilder.toString());
               ((TextView) holder.itemView.findViewById(R.id.card_price_percentage)).setText(holder
                       .itemView.getContext().getString(R.string.percentage_text, orgPriceInt));
               ((TextView) holder.itemView.findViewById(R.id.tagDiscount1)).setText(holder
                       .itemView.getContext().getString(R.string.percentage_text1, orgPriceInt));
            }
         }


         ((TextView) holder.itemView.findViewById(R.id.card_price_discounted)).setPaintFlags(((TextView) holder.itemView
                 .findViewById(R.id.card_price_discounted)).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

         // Listeners are replaced on each bind so they always refer to the item now shown in this
         // row.
         holder.itemView.setOnClickListener(new BrandListProductClickListener(dataItem, context));
         holder.itemView.findViewById(R.id.btnFav).setOnClickListener(new FavoriteClickListener(context, dataItem, holder, indexSelectionCallback));

      }

   }

   @Override
   public int getItemCount() {
      // Counts the shared list, including any duplicate that a grid banner bind inserted.
      return products.size();
   }

   /**
    * Holds only the root view. Every bind looks up its children again with findViewById.
    */
   public static final class ItemViewHolder extends RecyclerView.ViewHolder {
      public ItemViewHolder(View itemView) {
         super(itemView);
         Intrinsics.checkNotNullParameter(itemView, "itemView");
      }
   }
}
