package shared.util;

import app.sellerlist.IndexSelectionCallback;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.RequestBuilder;
import android.widget.ImageButton;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.PreferenceUtility;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Outlined helpers of the cart, category and notification rows: each member is the short
 * sequence of calls it stands for. Prices are formatted by AppUtils' helpers.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Checks the parent and inflates the layout with the parent's inflater. */
    public static View inflate(ViewGroup parent, String parentName, int layoutId, ViewGroup root, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(parent, parentName);
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /** Whether the string resource, read through the view's context, equals the currency code. */
    public static boolean isCurrency(View view, int resId, String currencyCode) {
        return Intrinsics.areEqual(currencyCode, view.getContext().getString(resId));
    }

    /** A USD amount with two decimals. */
    public static String formatPrice(AppUtils.AppHelpers helpers, double amount) {
        return helpers.toStringValue(helpers.formatTwoDecimals(amount));
    }

    /** Appends the amount converted to IQD. */
    public static StringBuilder appendPrice(View view, AppUtils.AppHelpers helpers, double amount, StringBuilder builder) {
        return builder.append(helpers.toStringValue(helpers.formatPriceWithCurrency(view.getContext(), amount)));
    }

    /** Appends the amount converted to IQD (Arabic layout). */
    public static StringBuilder appendPriceArabic(View view, AppUtils.AppHelpers helpers, double amount, StringBuilder builder) {
        return appendPrice(view, helpers, amount, builder);
    }

    /** Appends the amount converted to IQD. */
    public static StringBuilder appendPriceEnglish(View view, AppUtils.AppHelpers helpers, double amount, StringBuilder builder) {
        return builder.append(helpers.formatPriceWithCurrency(view.getContext(), amount));
    }

    /** Appends the amount converted to IQD and returns the whole text. */
    public static String formatPriceWithCurrency(View view, AppUtils.AppHelpers helpers, double amount, StringBuilder builder) {
        return builder.append(helpers.formatPriceWithCurrency(view.getContext(), amount)).toString();
    }

    /** Appends the currency label, then the separator. */
    public static StringBuilder appendCurrencyText(View view, int resId, StringBuilder builder, char separator) {
        return builder.append(view.getContext().getString(resId)).append(separator);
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
        return StringsKt.equals(PreferenceUtility.getInstance(context).getString(key, defaultValue), expected, ignoreCase);
    }

    /** Checks the view, then reads the string resource; the expressions name the checked values. */
    public static String resolveString(View view, String viewExpression, Context context, int resId, String stringExpression) {
        Intrinsics.checkNotNullExpressionValue(view, viewExpression);
        String text = context.getResources().getString(resId);
        Intrinsics.checkNotNullExpressionValue(text, stringExpression);
        return text;
    }

    /** True when the item's deal start, as text, equals value. */
    public static boolean dealStartEquals(ProductListAlgoliaResponseItem item, String value) {
        return Intrinsics.areEqual(String.valueOf(item.getDealStart()), value);
    }

    /** True when the item's deal end, as text, equals value. */
    public static boolean dealEndEquals(ProductListAlgoliaResponseItem item, String value) {
        return Intrinsics.areEqual(String.valueOf(item.getDealEnd()), value);
    }

    /** Loads the item's cover image from the base URL in builder, with the placeholder set. */
    public static RequestBuilder<Drawable> loadImage(ProductListAlgoliaResponseItem item, StringBuilder baseUrl, RequestManager requestManager, int placeholder) {
        return requestManager.load(baseUrl.append(item.getCoverimage()).toString()).placeholder(placeholder);
    }

    /** A new builder starting with text. */
    public static StringBuilder withBaseUrl(String text) {
        return new StringBuilder(text);
    }

    /** Shows the new favourite icon and reports the item to the list's wishlist callback. */
    public static void setFavouriteIcon(Resources resources, int icon, ImageButton button, IndexSelectionCallback callback, ProductListAlgoliaResponseItem item) {
        button.setImageDrawable(resources.getDrawable(icon));
        callback.selectIndex(item.getId());
    }
}
