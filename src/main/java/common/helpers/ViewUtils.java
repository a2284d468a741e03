package common.helpers;

import java.io.Serializable;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.graphics.drawable.Drawable;
import android.content.Intent;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import app.sellerlist.IndexSelectionCallback;
import app.util.AppUtils;
import app.util.PreferenceUtility;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Outlined view helpers of the cart, deals and product list rows: each member is the short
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

    /** Whether the string resource, read through the view's context, equals the value. */
    public static boolean stringResEquals(View view, int resId, String value) {
        return Intrinsics.areEqual(value, view.getContext().getString(resId));
    }

    /** Same check as stringResEquals, used for the currency code. */
    public static boolean isUsdCurrency(View view, int resId, String currencyCode) {
        return stringResEquals(view, resId, currencyCode);
    }

    /** A USD amount with two decimals. */
    public static String formatAmount(AppUtils.AppHelpers helpers, double amount) {
        return helpers.toStringValue(helpers.formatTwoDecimals(amount));
    }

    /** Appends the amount converted to IQD. */
    public static StringBuilder appendAmount(View view, AppUtils.AppHelpers helpers, double amount, StringBuilder builder) {
        return builder.append(helpers.toStringValue(helpers.formatPriceWithCurrency(view.getContext(), amount)));
    }

    /** Appends the amount converted to IQD and returns the whole text. */
    public static String appendAmountToString(View view, AppUtils.AppHelpers helpers, double amount, StringBuilder builder) {
        return builder.append(helpers.formatPriceWithCurrency(view.getContext(), amount)).toString();
    }

    /** Appends the amount converted to IQD. */
    public static StringBuilder appendPrice(View view, AppUtils.AppHelpers helpers, double amount, StringBuilder builder) {
        return appendAmount(view, helpers, amount, builder);
    }

    /** Appends the amount converted to IQD and returns the whole text. */
    public static String formatPriceText(View view, AppUtils.AppHelpers helpers, double amount, StringBuilder builder) {
        return appendAmountToString(view, helpers, amount, builder);
    }

    /** Appends a USD amount with two decimals, then the separator. */
    public static StringBuilder appendFormattedPrice(double amount, AppUtils.AppHelpers helpers, StringBuilder builder, char separator) {
        return builder.append(formatAmount(helpers, amount)).append(separator);
    }

    /** Appends the string resource, then the separator. */
    public static StringBuilder appendStringRes(View view, int resId, StringBuilder builder, char separator) {
        return builder.append(view.getContext().getString(resId)).append(separator);
    }

    /** Appends the currency label, then the separator. */
    public static StringBuilder appendCurrencyLabel(View view, int resId, StringBuilder builder, char separator) {
        return appendStringRes(view, resId, builder, separator);
    }

    /** Appends the currency label and shows the whole text in the text view. */
    public static void setCurrencyText(View view, int resId, StringBuilder builder, TextView target) {
        builder.append(view.getContext().getString(resId));
        target.setText(builder.toString());
    }

    /**
     * Whether the stored preference (or its default) equals the expected value; the last argument
     * is the default-argument mask of the compiled call and is not used.
     */
    public static boolean prefEquals(Context context, String key, String defaultValue, String expected, boolean ignoreCase, int mask) {
        return StringsKt.equals(PreferenceUtility.getInstance(context).getString(key, defaultValue), expected, ignoreCase);
    }

    /** Same check as prefEquals. */
    public static boolean isPrefEqual(Context context, String key, String defaultValue, String expected, boolean ignoreCase, int mask) {
        return prefEquals(context, key, defaultValue, expected, ignoreCase, mask);
    }

    /** Shows the favourite icon and hands the item's id to the callback (adds it to the wishlist). */
    public static void setFavoriteIcon(Resources resources, int drawableId, ImageButton button, IndexSelectionCallback callback, ProductListAlgoliaResponseItem item) {
        button.setImageDrawable(resources.getDrawable(drawableId));
        callback.selectIndex(item.getId());
    }

    /** Same as setFavoriteIcon. */
    public static void updateFavouriteButton(Resources resources, int drawableId, ImageButton button, IndexSelectionCallback callback, ProductListAlgoliaResponseItem item) {
        setFavoriteIcon(resources, drawableId, button, callback, item);
    }

    /** Checks the view, then reads the string resource; the expressions name the checked values. */
    public static String getCheckedString(View view, String viewExpression, Context context, int resId, String stringExpression) {
        Intrinsics.checkNotNullExpressionValue(view, viewExpression);
        String text = context.getResources().getString(resId);
        Intrinsics.checkNotNullExpressionValue(text, stringExpression);
        return text;
    }

    /** An intent from context to the screen class; value is the extra the caller puts next. */
    public static Intent buildIntent(Context context, String contextName, Object value, String valueName, Context packageContext, Class<?> screen) {
        Intrinsics.checkNotNullParameter(context, contextName);
        Intrinsics.checkNotNullParameter(value, valueName);
        return new Intent(packageContext, screen);
    }

    /** Puts value under the key of keyRes and starts the screen. */
    public static void putExtraFrom(Context context, int keyRes, Intent intent, String value, Intent start) {
        intent.putExtra(context.getString(keyRes), value);
        context.startActivity(start);
    }

    /** The product id the details screen is opened with. */
    public static int resolveType(ProductListAlgoliaResponseItem item, Context context, String contextName, String type, String typeName) {
        Intrinsics.checkNotNullParameter(context, contextName);
        Intrinsics.checkNotNullParameter(type, typeName);
        return item.getId();
    }

    /** Puts value under the key of keyRes and returns the key of nextKeyRes. */
    public static String extraKeyWithType(Context context, int keyRes, Intent intent, int value, int nextKeyRes) {
        intent.putExtra(context.getString(keyRes), value);
        return context.getString(nextKeyRes);
    }

    /** True when the item's deal start, as text, equals value. */
    public static boolean isFieldPresent(ProductListAlgoliaResponseItem item, String value) {
        return Intrinsics.areEqual(String.valueOf(item.getDealStart()), value);
    }

    /** True when the item's deal end, as text, equals value. */
    public static boolean isFieldEmpty(ProductListAlgoliaResponseItem item, String value) {
        return Intrinsics.areEqual(String.valueOf(item.getDealEnd()), value);
    }

    /** Starts a Glide request for url in the view's context, with the placeholder set. */
    public static RequestBuilder<Drawable> loadBannerImage(View view, String url, int placeholder) {
        return Glide.with(view.getContext()).load(url).placeholder(placeholder);
    }

    /** Loads the item's cover image from the base URL in builder, with the placeholder set. */
    public static RequestBuilder<Drawable> loadProductImage(ProductListAlgoliaResponseItem item, StringBuilder baseUrl, RequestManager requestManager, int placeholder) {
        return requestManager.load(baseUrl.append(item.getCoverimage()).toString()).placeholder(placeholder);
    }

    /** A new builder starting with text. */
    public static StringBuilder prefixImageUrl(String text) {
        return new StringBuilder(text);
    }

    /** Appends the price converted to the local currency, written with the locale's digits. */
    public static StringBuilder appendPriceAr(View view, AppUtils.AppHelpers helpers, double price, StringBuilder builder) {
        return appendAmount(view, helpers, price, builder);
    }

    /** Appends the price converted to the local currency with the stored rate. */
    public static StringBuilder appendPriceEn(View view, AppUtils.AppHelpers helpers, double price, StringBuilder builder) {
        return builder.append(helpers.formatPriceWithCurrency(view.getContext(), price));
    }

    /** The price with two decimals, e.g. 12.5 gives "12.50". */
    public static String formatTwoDecimals(AppUtils.AppHelpers helpers, double price) {
        return helpers.formatTwoDecimals(price);
    }

    /** A LinearLayoutManager with the given orientation (0 = horizontal) and direction. */
    public static void setHorizontalLayout(int orientation, boolean reverseLayout, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, reverseLayout));
    }

    /** The product id the details screen is opened with. */
    public static int getCheckedProductId(ProductListAlgoliaResponseItem item, Context context, String contextName, String type, String typeName) {
        return resolveType(item, context, contextName, type, typeName);
    }

    /** Puts value under the key of keyRes and returns the key of nextKeyRes. */
    public static String putIdExtraAndGetKey(Context context, int keyRes, Intent intent, int value, int nextKeyRes) {
        return extraKeyWithType(context, keyRes, intent, value, nextKeyRes);
    }

    /** Compares the stored preference with expected (ignoreCase as given). */
    public static boolean preferenceEquals(Context context, String key, String defaultValue, String expected, boolean ignoreCase, int mask) {
        return prefEquals(context, key, defaultValue, expected, ignoreCase, mask);
    }

    /** Starts a Glide request for url in the view's context, with the placeholder set. */
    public static RequestBuilder<Drawable> loadWithPlaceholder(View view, String url, int placeholder) {
        return loadBannerImage(view, url, placeholder);
    }

    /** An intent from context to the screen class; value is the extra the caller puts next. */
    public static Intent createIntent(Context context, String contextName, String value, String valueName, Context packageContext, Class<?> screen) {
        return buildIntent(context, contextName, value, valueName, packageContext, screen);
    }

    /** Puts value under the key of keyRes and returns the key of nextKeyRes. */
    public static String extraKey(Context context, int keyRes, Intent intent, String value, int nextKeyRes) {
        intent.putExtra(context.getString(keyRes), value);
        return context.getString(nextKeyRes);
    }

    /** Puts a Serializable value (a filter map, or null) under keyRes and returns the key of nextKeyRes. */
    public static String extraKeyNullable(Context context, int keyRes, Intent intent, Serializable value, int nextKeyRes) {
        intent.putExtra(context.getString(keyRes), value);
        return context.getString(nextKeyRes);
    }

    /** A builder holding first followed by second. */
    public static StringBuilder concatBuilder(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /** The price with two decimals, e.g. 12.5 gives "12.50". */
    public static String formatLocalPrice(AppUtils.AppHelpers helpers, double price) {
        return formatTwoDecimals(helpers, price);
    }

    /** A new builder starting with text. */
    public static StringBuilder startBuilder(String text) {
        return prefixImageUrl(text);
    }

    /** The builder's text followed by the resource text. */
    public static String appendStringRes(View view, int resId, StringBuilder builder) {
        return builder.append(view.getContext().getString(resId)).toString();
    }

    /** Appends the price converted to the local currency, written with the locale's digits. */
    public static StringBuilder appendLocalPrice(View view, AppUtils.AppHelpers helpers, double price, StringBuilder builder) {
        return appendAmount(view, helpers, price, builder);
    }

    /** Ends the text with the resource text and shows it in textView. */
    public static void appendStringResAndSet(View view, int resId, StringBuilder builder, TextView textView) {
        setCurrencyText(view, resId, builder, textView);
    }

    public static StringBuilder appendStringResAndChar(View view, int resId, StringBuilder builder, char separator) {
        return appendStringRes(view, resId, builder, separator);
    }

    /** The builder's text followed by the price in the local currency. */
    public static String appendPriceToString(View view, AppUtils.AppHelpers helpers, double price, StringBuilder builder) {
        return appendAmountToString(view, helpers, price, builder);
    }

    /** A builder starting with text, or with fallback when text is null. */
    public static StringBuilder stringBuilderOrDefault(String text, String fallback) {
        return new StringBuilder(text != null ? text : fallback);
    }

    /** Puts id under idKey, then value under the key of keyRes. */
    public static void putIntThenString(int id, Intent intent, String idKey, Context context, int keyRes, String value) {
        intent.putExtra(idKey, id);
        intent.putExtra(context.getString(keyRes), value);
    }
}
