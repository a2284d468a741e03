package common.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

/**
 * Shared helpers for list rows: inflation, layout managers and price/currency texts. Prices in
 * the local currency go through the stored currency rate (formatPriceWithCurrency).
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static View inflate(ViewGroup parent, String paramName, int layout, ViewGroup root, boolean attachToRoot) {
        return common.helpers.ViewUtils.inflate(parent, paramName, layout, root, attachToRoot);
    }

    public static void setLinearLayoutManager(int orientation, boolean reverseLayout, RecyclerView recyclerView) {
        common.helpers.ViewUtils.setHorizontalLayout(orientation, reverseLayout, recyclerView);
    }

    public static void setTextFromResource(Context context, int resId, TextView textView) {
        shared.util.ViewUtils.setTextFromResource(context, resId, textView);
    }

    /** True when currencyCode is the text of the currency resource, e.g. R.string.usd_currency. */
    public static boolean isCurrencyUsd(View view, int currencyRes, String currencyCode) {
        return common.helpers.ViewUtils.stringResEquals(view, currencyRes, currencyCode);
    }

    /** Appends the price with two decimals, then the separator. */
    public static StringBuilder appendPrice(double price, AppUtils.AppHelpers helpers, StringBuilder builder, char separator) {
        return builder.append(helpers.formatTwoDecimals(price)).append(separator);
    }

    /** Ends the text with the currency resource and shows it. */
    public static void setTextWithCurrency(View view, int currencyRes, StringBuilder builder, TextView textView) {
        common.helpers.ViewUtils.setCurrencyText(view, currencyRes, builder, textView);
    }

    /** Appends the price converted to the local currency, with the locale's digits. */
    public static StringBuilder appendLocalizedPrice(View view, AppUtils.AppHelpers helpers, double price, StringBuilder builder) {
        return common.helpers.ViewUtils.appendAmount(view, helpers, price, builder);
    }

    /** The builder's text followed by the resource text, e.g. "- 10" and "%" give "- 10%". */
    public static String buildPercentString(View view, int resId, StringBuilder builder) {
        return common.helpers.ViewUtils.appendStringRes(view, resId, builder);
    }

    public static StringBuilder appendString(View view, int resId, StringBuilder builder, char separator) {
        return common.helpers.ViewUtils.appendStringRes(view, resId, builder, separator);
    }

    /** The builder's text followed by the price in the local currency. */
    public static String buildLocalizedPriceText(View view, AppUtils.AppHelpers helpers, double price, StringBuilder builder) {
        return common.helpers.ViewUtils.appendAmountToString(view, helpers, price, builder);
    }
}
