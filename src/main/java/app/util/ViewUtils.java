/*
 * Static wrappers that forward each call with its arguments to helper classes in other packages
 * (common.helpers, common.ui, app.base.ui.view, shared.util), giving Java callers one entry point.
 * Only createIntent does its own work.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Small view, intent and price-text helpers, in the shapes their callers use them.
 */
public final class ViewUtils {
    /**
     * Private constructor: the class is used only through its static methods.
     */
    private ViewUtils() {
    }

    public static View inflate(ViewGroup parent, String name, int layout, ViewGroup root, boolean attach) {
        return common.helpers.ViewUtils.inflate(parent, name, layout, root, attach);
    }

    /**
     * Throws if context is null, naming it by the name argument in the message. It then builds an
     * explicit Intent for screen from packageContext; context itself is not used further.
     */
    public static Intent createIntent(Context context, String name, Context packageContext, Class<?> screen) {
        Intrinsics.checkNotNullParameter(context, name);
        return new Intent(packageContext, screen);
    }

    public static String getText(TextInputLayout layout) {
        return app.base.ui.view.ViewUtils.getText(layout);
    }

    public static void putCategoryExtras(int categoryId, Intent intent, String idKey, Context context, int nameKey, String name) {
        common.helpers.ViewUtils.putIntThenString(categoryId, intent, idKey, context, nameKey, name);
    }

    /** Puts the value under the first key and returns the second key. */
    public static String buildExtraKey(Context context, int key, Intent intent, String value, int nextKey) {
        return common.helpers.ViewUtils.extraKey(context, key, intent, value, nextKey);
    }

    /**
     * Returns exactly what buildExtraKey returns for the same arguments, under a second name.
     */
    public static String buildExtraKeyAlt(Context context, int key, Intent intent, String value, int nextKey) {
        return buildExtraKey(context, key, intent, value, nextKey);
    }

    public static void setTextFromResource(Context context, int text, TextView view) {
        shared.util.ViewUtils.setTextFromResource(context, text, view);
    }

    public static boolean isCurrencyMatch(View view, int currency, String code) {
        return common.helpers.ViewUtils.stringResEquals(view, currency, code);
    }

    public static void appendPrice(double price, AppUtils.AppHelpers helpers, StringBuilder builder, char separator) {
        common.ui.ViewUtils.appendPrice(price, helpers, builder, separator);
    }

    public static void appendFormattedPrice(View view, AppUtils.AppHelpers helpers, double price, StringBuilder builder) {
        common.helpers.ViewUtils.appendPriceEn(view, helpers, price, builder);
    }

    public static void appendCurrencySymbol(View view, int currency, StringBuilder builder, char separator) {
        common.helpers.ViewUtils.appendStringRes(view, currency, builder, separator);
    }

    public static String formatPriceString(View view, AppUtils.AppHelpers helpers, double price, StringBuilder builder) {
        return common.helpers.ViewUtils.appendAmountToString(view, helpers, price, builder);
    }

    public static void setCurrencyText(View view, int currency, StringBuilder builder, TextView target) {
        common.helpers.ViewUtils.setCurrencyText(view, currency, builder, target);
    }

    public static String getStringWithBuilder(View view, int text, StringBuilder builder) {
        return common.helpers.ViewUtils.appendStringRes(view, text, builder);
    }
}
