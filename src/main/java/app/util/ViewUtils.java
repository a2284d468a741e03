package app.util;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Small view, intent and price-text helpers, in the shapes their callers use them.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static View inflate(ViewGroup parent, String name, int layout, ViewGroup root, boolean attach) {
        Intrinsics.checkNotNullParameter(parent, name);
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    public static Intent createIntent(Context context, String name, Context packageContext, Class<?> screen) {
        Intrinsics.checkNotNullParameter(context, name);
        return new Intent(packageContext, screen);
    }

    public static String getText(TextInputLayout layout) {
        EditText editText = layout.getEditText();
        return String.valueOf(editText != null ? editText.getText() : null);
    }

    public static void putCategoryExtras(int categoryId, Intent intent, String idKey, Context context, int nameKey, String name) {
        intent.putExtra(idKey, categoryId);
        intent.putExtra(context.getString(nameKey), name);
    }

    /** Puts the value under the first key and returns the second key. */
    public static String buildExtraKey(Context context, int key, Intent intent, String value, int nextKey) {
        intent.putExtra(context.getString(key), value);
        return context.getString(nextKey);
    }

    public static String buildExtraKeyAlt(Context context, int key, Intent intent, String value, int nextKey) {
        return buildExtraKey(context, key, intent, value, nextKey);
    }

    public static void setTextFromResource(Context context, int text, TextView view) {
        view.setText(context.getString(text));
    }

    public static boolean isCurrencyMatch(View view, int currency, String code) {
        return view.getContext().getString(currency).equals(code);
    }

    public static void appendPrice(double price, AppUtils.AppHelpers helpers, StringBuilder builder, char separator) {
        builder.append(helpers.formatTwoDecimals(price)).append(separator);
    }

    public static void appendFormattedPrice(View view, AppUtils.AppHelpers helpers, double price, StringBuilder builder) {
        builder.append(helpers.formatPriceWithCurrency(view.getContext(), price));
    }

    public static void appendCurrencySymbol(View view, int currency, StringBuilder builder, char separator) {
        builder.append(view.getContext().getString(currency)).append(separator);
    }

    public static String formatPriceString(View view, AppUtils.AppHelpers helpers, double price, StringBuilder builder) {
        return builder.append(helpers.formatPriceWithCurrency(view.getContext(), price)).toString();
    }

    public static void setCurrencyText(View view, int currency, StringBuilder builder, TextView target) {
        target.setText(builder.append(view.getContext().getString(currency)).toString());
    }

    public static String getStringWithBuilder(View view, int text, StringBuilder builder) {
        return builder.append(view.getContext().getString(text)).toString();
    }
}
