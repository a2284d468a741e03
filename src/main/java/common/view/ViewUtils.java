package common.view;

import android.graphics.drawable.Drawable;
import android.view.View;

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
    public static boolean isDealUnset(ProductListAlgoliaResponseItem item, String value) {
        return common.helpers.ViewUtils.isFieldPresent(item, value);
    }

    /** True when the item's deal end, as text, equals value. */
    public static boolean isDiscountUnset(ProductListAlgoliaResponseItem item, String value) {
        return common.helpers.ViewUtils.isFieldEmpty(item, value);
    }

    /** Starts a Glide request for url in the view's context, with the placeholder set. */
    public static RequestBuilder<Drawable> loadImage(View view, String url, int placeholder) {
        return common.helpers.ViewUtils.loadBannerImage(view, url, placeholder);
    }

    /** Loads the item's cover image from the base URL in builder, with the placeholder set. */
    public static RequestBuilder<Drawable> loadProductImage(ProductListAlgoliaResponseItem item, StringBuilder baseUrl, RequestManager requestManager, int placeholder) {
        return common.helpers.ViewUtils.loadProductImage(item, baseUrl, requestManager, placeholder);
    }

    /** A new builder starting with text. */
    public static StringBuilder builderOf(String text) {
        return common.helpers.ViewUtils.prefixImageUrl(text);
    }

    /** Appends the price converted to the local currency, written with the locale's digits. */
    public static StringBuilder appendFormattedPriceAr(View view, AppUtils.AppHelpers helpers, double price, StringBuilder builder) {
        return common.helpers.ViewUtils.appendAmount(view, helpers, price, builder);
    }

    /** Appends the price converted to the local currency with the stored rate. */
    public static StringBuilder appendFormattedPrice(View view, AppUtils.AppHelpers helpers, double price, StringBuilder builder) {
        return common.helpers.ViewUtils.appendPriceEn(view, helpers, price, builder);
    }

    /** The price with two decimals, e.g. 12.5 gives "12.50". */
    public static String formatStrikePrice(AppUtils.AppHelpers helpers, double price) {
        return common.helpers.ViewUtils.formatTwoDecimals(helpers, price);
    }

    /** A LinearLayoutManager with the given orientation (0 = horizontal) and direction. */
    public static void setupLinearLayoutManager(int orientation, boolean reverseLayout, RecyclerView recyclerView) {
        common.helpers.ViewUtils.setHorizontalLayout(orientation, reverseLayout, recyclerView);
    }

    /** True when value is the text of the string resource, e.g. R.string.usd_currency. */
    public static boolean isCurrencyMatch(View view, int resId, String value) {
        return common.helpers.ViewUtils.stringResEquals(view, resId, value);
    }

    /** The text typed in a text field's layout; "" when it holds no EditText. */
    public static String textOf(com.google.android.material.textfield.TextInputLayout layout) {
        android.widget.EditText editText = layout.getEditText();
        return editText == null ? "" : editText.getText().toString();
    }
}
