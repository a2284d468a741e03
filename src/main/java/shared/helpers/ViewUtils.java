package shared.helpers;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import app.util.AppUtils;

/**
 * Shared helpers for product rows: deal checks, Glide requests, prices and layout managers.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** True when the item's deal start, as text, equals value. */
    public static boolean hasDealStart(ProductListAlgoliaResponseItem item, String value) {
        return common.helpers.ViewUtils.isFieldPresent(item, value);
    }

    /** True when the item's deal end, as text, equals value. */
    public static boolean hasDealEnd(ProductListAlgoliaResponseItem item, String value) {
        return common.helpers.ViewUtils.isFieldEmpty(item, value);
    }

    /** Starts a Glide request for url in the view's context, with the placeholder set. */
    public static RequestBuilder<Drawable> loadImage(View view, String url, int placeholder) {
        return common.helpers.ViewUtils.loadBannerImage(view, url, placeholder);
    }

    /** Loads the item's cover image from the base URL in builder, with the placeholder set. */
    public static RequestBuilder<Drawable> buildImageRequest(ProductListAlgoliaResponseItem item, StringBuilder baseUrl, RequestManager requestManager, int placeholder) {
        return common.helpers.ViewUtils.loadProductImage(item, baseUrl, requestManager, placeholder);
    }

    /** A new builder starting with text. */
    public static StringBuilder buildImageUrl(String text) {
        return common.helpers.ViewUtils.prefixImageUrl(text);
    }

    /** True when value is the text of the string resource, e.g. R.string.usd_currency. */
    public static boolean isStringEqual(View view, int resId, String value) {
        return common.helpers.ViewUtils.stringResEquals(view, resId, value);
    }

    /** Ends the text with the resource text and shows it in textView. */
    public static void appendStringAndSetText(View view, int resId, StringBuilder builder, TextView textView) {
        common.helpers.ViewUtils.setCurrencyText(view, resId, builder, textView);
    }

    /** Appends the price converted to the local currency, written with the locale's digits. */
    public static StringBuilder appendLocalizedPrice(View view, AppUtils.AppHelpers helpers, double price, StringBuilder builder) {
        return common.helpers.ViewUtils.appendAmount(view, helpers, price, builder);
    }

    /** The builder's text followed by the resource text. */
    public static String appendString(View view, int resId, StringBuilder builder) {
        return common.helpers.ViewUtils.appendStringRes(view, resId, builder);
    }

    /** Appends the price converted to the local currency with the stored rate. */
    public static StringBuilder appendPrice(View view, AppUtils.AppHelpers helpers, double price, StringBuilder builder) {
        return common.helpers.ViewUtils.appendPriceEn(view, helpers, price, builder);
    }

    /** A LinearLayoutManager with the given orientation (0 = horizontal) and direction. */
    public static void setupLayoutManager(int orientation, boolean reverseLayout, RecyclerView recyclerView) {
        common.helpers.ViewUtils.setHorizontalLayout(orientation, reverseLayout, recyclerView);
    }
}
