package common.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared helpers for list rows: inflation, layout managers and price/currency texts. Prices in
 * the local currency go through the stored currency rate (formatPriceWithCurrency).
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static View inflate(ViewGroup parent, String paramName, int layout, ViewGroup root, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(parent, paramName);
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    public static void setLinearLayoutManager(int orientation, boolean reverseLayout, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, reverseLayout));
    }

    public static void setTextFromResource(Context context, int resId, TextView textView) {
        textView.setText(context.getString(resId));
    }

    /** True when currencyCode is the text of the currency resource, e.g. R.string.usd_currency. */
    public static boolean isCurrencyUsd(View view, int currencyRes, String currencyCode) {
        return Intrinsics.areEqual(currencyCode, view.getContext().getString(currencyRes));
    }

    /** Appends the price with two decimals, then the separator. */
    public static StringBuilder appendPrice(double price, AppUtils.AppHelpers helpers, StringBuilder builder, char separator) {
        return builder.append(helpers.formatTwoDecimals(price)).append(separator);
    }

    /** Ends the text with the currency resource and shows it. */
    public static void setTextWithCurrency(View view, int currencyRes, StringBuilder builder, TextView textView) {
        textView.setText(builder.append(view.getContext().getString(currencyRes)).toString());
    }

    /** Appends the price converted to the local currency, with the locale's digits. */
    public static StringBuilder appendLocalizedPrice(View view, AppUtils.AppHelpers helpers, double price, StringBuilder builder) {
        return builder.append(helpers.toStringValue(helpers.formatPriceWithCurrency(view.getContext(), price)));
    }

    /** The builder's text followed by the resource text, e.g. "- 10" and "%" give "- 10%". */
    public static String buildPercentString(View view, int resId, StringBuilder builder) {
        return builder.append(view.getContext().getString(resId)).toString();
    }

    public static StringBuilder appendString(View view, int resId, StringBuilder builder, char separator) {
        return builder.append(view.getContext().getString(resId)).append(separator);
    }

    /** The builder's text followed by the price in the local currency. */
    public static String buildLocalizedPriceText(View view, AppUtils.AppHelpers helpers, double price, StringBuilder builder) {
        return builder.append(helpers.formatPriceWithCurrency(view.getContext(), price)).toString();
    }
}
