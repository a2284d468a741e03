package shared.util;

import app.sellerlist.IndexSelectionCallback;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.RequestBuilder;
import android.widget.ImageButton;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.AppUtils;

/**
 * Outlined helpers of the cart, category and notification rows: each member is the short
 * sequence of calls it stands for. Prices are formatted by AppUtils' helpers.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Checks the parent and inflates the layout with the parent's inflater. */
    public static View inflate(ViewGroup parent, String parentName, int layoutId, ViewGroup root, boolean attachToRoot) {
        return common.helpers.ViewUtils.inflate(parent, parentName, layoutId, root, attachToRoot);
    }

    /** Whether the string resource, read through the view's context, equals the currency code. */
    public static boolean isCurrency(View view, int resId, String currencyCode) {
        return common.helpers.ViewUtils.stringResEquals(view, resId, currencyCode);
    }

    /** A USD amount with two decimals. */
    public static String formatPrice(AppUtils.AppHelpers helpers, double amount) {
        return common.helpers.ViewUtils.formatAmount(helpers, amount);
    }

    /** Appends the amount converted to IQD. */
    public static StringBuilder appendPrice(View view, AppUtils.AppHelpers helpers, double amount, StringBuilder builder) {
        return common.helpers.ViewUtils.appendAmount(view, helpers, amount, builder);
    }

    /** Appends the amount converted to IQD (Arabic layout). */
    public static StringBuilder appendPriceArabic(View view, AppUtils.AppHelpers helpers, double amount, StringBuilder builder) {
        return appendPrice(view, helpers, amount, builder);
    }

    /** Appends the amount converted to IQD. */
    public static StringBuilder appendPriceEnglish(View view, AppUtils.AppHelpers helpers, double amount, StringBuilder builder) {
        return common.helpers.ViewUtils.appendPriceEn(view, helpers, amount, builder);
    }

    /** Appends the amount converted to IQD and returns the whole text. */
    public static String formatPriceWithCurrency(View view, AppUtils.AppHelpers helpers, double amount, StringBuilder builder) {
        return common.helpers.ViewUtils.appendAmountToString(view, helpers, amount, builder);
    }

    /** Appends the currency label, then the separator. */
    public static StringBuilder appendCurrencyText(View view, int resId, StringBuilder builder, char separator) {
        return common.helpers.ViewUtils.appendStringRes(view, resId, builder, separator);
    }

    /** Appends the separator and the currency label, and shows the whole text in the text view. */
    public static void appendCurrencySuffix(StringBuilder builder, char separator, Context context, int resId, TextView target) {
        builder.append(separator).append(context.getString(resId));
        target.setText(builder.toString());
    }

    /** Shows the string resource in the text view. */
    public static void setTextFromResource(Context context, int resId, TextView target) {
        target.setText(context.getResources().getString(resId));
    }

    /**
     * Whether the stored preference (or its default) equals the expected value; the last argument
     * is the default-argument mask of the compiled call and is not used.
     */
    public static boolean prefEquals(Context context, String key, String defaultValue, String expected, boolean ignoreCase, int mask) {
        return common.helpers.ViewUtils.prefEquals(context, key, defaultValue, expected, ignoreCase, mask);
    }

    /** Checks the view, then reads the string resource; the expressions name the checked values. */
    public static String resolveString(View view, String viewExpression, Context context, int resId, String stringExpression) {
        return common.helpers.ViewUtils.getCheckedString(view, viewExpression, context, resId, stringExpression);
    }

    /** True when the item's deal start, as text, equals value. */
    public static boolean dealStartEquals(ProductListAlgoliaResponseItem item, String value) {
        return common.helpers.ViewUtils.isFieldPresent(item, value);
    }

    /** True when the item's deal end, as text, equals value. */
    public static boolean dealEndEquals(ProductListAlgoliaResponseItem item, String value) {
        return common.helpers.ViewUtils.isFieldEmpty(item, value);
    }

    /** Loads the item's cover image from the base URL in builder, with the placeholder set. */
    public static RequestBuilder<Drawable> loadImage(ProductListAlgoliaResponseItem item, StringBuilder baseUrl, RequestManager requestManager, int placeholder) {
        return common.helpers.ViewUtils.loadProductImage(item, baseUrl, requestManager, placeholder);
    }

    /** A new builder starting with text. */
    public static StringBuilder withBaseUrl(String text) {
        return common.helpers.ViewUtils.prefixImageUrl(text);
    }

    /** Shows the new favourite icon and reports the item to the list's wishlist callback. */
    public static void setFavouriteIcon(Resources resources, int icon, ImageButton button, IndexSelectionCallback callback, ProductListAlgoliaResponseItem item) {
        common.helpers.ViewUtils.setFavoriteIcon(resources, icon, button, callback, item);
    }
}
