package common.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import java.io.Serializable;

import app.sellerlist.IndexSelectionCallback;
import app.util.AppUtils;
import app.util.PreferenceUtility;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Shared helpers for product rows: deal checks, Glide requests, prices and layout managers.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** True when the item's deal start, as text, equals value. */
    public static boolean isDealUnset(ProductListAlgoliaResponseItem item, String value) {
        return Intrinsics.areEqual(String.valueOf(item.getDealStart()), value);
    }

    /** True when the item's deal end, as text, equals value. */
    public static boolean isDiscountUnset(ProductListAlgoliaResponseItem item, String value) {
        return Intrinsics.areEqual(String.valueOf(item.getDealEnd()), value);
    }

    /** Starts a Glide request for url in the view's context, with the placeholder set. */
    public static RequestBuilder<Drawable> loadImage(View view, String url, int placeholder) {
        return Glide.with(view.getContext()).load(url).placeholder(placeholder);
    }

    /** Loads the item's cover image from the base URL in builder, with the placeholder set. */
    public static RequestBuilder<Drawable> loadProductImage(ProductListAlgoliaResponseItem item, StringBuilder baseUrl, RequestManager requestManager, int placeholder) {
        return requestManager.load(baseUrl.append(item.getCoverimage()).toString()).placeholder(placeholder);
    }

    /** A new builder starting with text. */
    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    /** Appends the price converted to the local currency, written with the locale's digits. */
    public static StringBuilder appendFormattedPriceAr(View view, AppUtils.AppHelpers helpers, double price, StringBuilder builder) {
        return builder.append(helpers.toStringValue(helpers.formatPriceWithCurrency(view.getContext(), price)));
    }

    /** Appends the price converted to the local currency with the stored rate. */
    public static StringBuilder appendFormattedPrice(View view, AppUtils.AppHelpers helpers, double price, StringBuilder builder) {
        return builder.append(helpers.formatPriceWithCurrency(view.getContext(), price));
    }

    /** The price with two decimals, e.g. 12.5 gives "12.50". */
    public static String formatStrikePrice(AppUtils.AppHelpers helpers, double price) {
        return helpers.formatTwoDecimals(price);
    }

    /** A LinearLayoutManager with the given orientation (0 = horizontal) and direction. */
    public static void setupLinearLayoutManager(int orientation, boolean reverseLayout, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, reverseLayout));
    }

    /** True when value is the text of the string resource, e.g. R.string.usd_currency. */
    public static boolean isCurrencyMatch(View view, int resId, String value) {
        return Intrinsics.areEqual(value, view.getContext().getString(resId));
    }

    /** The text typed in a text field's layout; "" when it holds no EditText. */
    public static String textOf(com.google.android.material.textfield.TextInputLayout layout) {
        android.widget.EditText editText = layout.getEditText();
        return editText == null ? "" : editText.getText().toString();
    }
}
