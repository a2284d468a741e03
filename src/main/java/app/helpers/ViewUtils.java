package app.helpers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import app.util.AppUtils;

/**
 * Shared helpers for product rows: layout managers, deal checks, Glide requests and price texts.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** A LinearLayoutManager with the given orientation (0 = horizontal) and direction. */
    public static void configureRecyclerView(int orientation, boolean reverseLayout, RecyclerView recyclerView) {
        common.helpers.ViewUtils.setHorizontalLayout(orientation, reverseLayout, recyclerView);
    }

    /** A LinearLayoutManager with the given orientation (0 = horizontal) and direction. */
    public static void setLinearLayoutManager(int orientation, boolean reverseLayout, RecyclerView recyclerView) {
        common.helpers.ViewUtils.setHorizontalLayout(orientation, reverseLayout, recyclerView);
    }

    /** True when the item's deal start, as text, equals value. */
    public static boolean dealStartEquals(ProductListAlgoliaResponseItem item, String value) {
        return common.helpers.ViewUtils.isFieldPresent(item, value);
    }

    /** True when the item's deal end, as text, equals value. */
    public static boolean dealEndEquals(ProductListAlgoliaResponseItem item, String value) {
        return common.helpers.ViewUtils.isFieldEmpty(item, value);
    }

    /** Starts a Glide request for url in the view's context, with the placeholder set. */
    public static RequestBuilder<Drawable> loadImage(View view, String url, int placeholder) {
        return common.helpers.ViewUtils.loadBannerImage(view, url, placeholder);
    }

    /** Loads the item's cover image from the base URL in builder, with the placeholder set. */
    public static RequestBuilder<Drawable> buildProductImage(ProductListAlgoliaResponseItem item, StringBuilder baseUrl, RequestManager requestManager, int placeholder) {
        return common.helpers.ViewUtils.loadProductImage(item, baseUrl, requestManager, placeholder);
    }

    /** A new builder starting with text. */
    public static StringBuilder buildImageUrl(String text) {
        return common.helpers.ViewUtils.prefixImageUrl(text);
    }

    /** Appends the price converted to the local currency, written with the locale's digits. */
    public static StringBuilder appendArabicPrice(View view, AppUtils.AppHelpers helpers, double price, StringBuilder builder) {
        return common.helpers.ViewUtils.appendAmount(view, helpers, price, builder);
    }

    /** Appends the price converted to the local currency with the stored rate. */
    public static StringBuilder appendEnglishPrice(View view, AppUtils.AppHelpers helpers, double price, StringBuilder builder) {
        return common.helpers.ViewUtils.appendPriceEn(view, helpers, price, builder);
    }

    /** The price with two decimals, e.g. 12.5 gives "12.50". */
    public static String formatPrice(AppUtils.AppHelpers helpers, double price) {
        return common.helpers.ViewUtils.formatTwoDecimals(helpers, price);
    }

    /** The product id the details screen is opened with. */
    public static int getProductType(ProductListAlgoliaResponseItem item, Context context, String contextName, String type, String typeName) {
        return common.helpers.ViewUtils.resolveType(item, context, contextName, type, typeName);
    }
}
