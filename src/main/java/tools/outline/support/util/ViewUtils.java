package tools.outline.support.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;

/**
 * Outlined helpers of the home banner and category click listeners: each member is the short
 * sequence of calls it stands for.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Checks the parent and inflates the layout with the parent's inflater. */
    public static View inflate(ViewGroup parent, String parentName, int layoutId, ViewGroup root, boolean attachToRoot) {
        return common.helpers.ViewUtils.inflate(parent, parentName, layoutId, root, attachToRoot);
    }

    /** Puts the string extra under the first string resource and returns the second one as the next key. */
    public static String extraKey(Context context, int keyResId, Intent intent, String value, int nextKeyResId) {
        return common.helpers.ViewUtils.extraKey(context, keyResId, intent, value, nextKeyResId);
    }

    /** Puts the (possibly null) Serializable extra and returns the second string resource as the next key. */
    public static String extraKeyNullable(Context context, int keyResId, Intent intent, Serializable value, int nextKeyResId) {
        return common.helpers.ViewUtils.extraKeyNullable(context, keyResId, intent, value, nextKeyResId);
    }

    /** Puts the int extra under the given key and the string extra under the string resource. */
    public static void putIntAndStringExtras(int intValue, Intent intent, String intKey, Context context, int stringKeyResId, String stringValue) {
        common.helpers.ViewUtils.putIntThenString(intValue, intent, intKey, context, stringKeyResId, stringValue);
    }

    /** Checks the context and the value, then builds an intent for the screen. */
    public static Intent createIntent(Context context, String contextName, String value, String valueName, Context packageContext, Class<?> screen) {
        return common.helpers.ViewUtils.buildIntent(context, contextName, value, valueName, packageContext, screen);
    }

    /** Puts where the screen is opened from under the string resource and starts it. */
    public static void putComingFrom(Context context, int keyResId, Intent intent, String from, Intent started) {
        common.helpers.ViewUtils.putExtraFrom(context, keyResId, intent, from, started);
    }

    /**
     * Whether the stored preference (or its default) equals the expected value; the last argument
     * is the default-argument mask of the compiled call and is not used.
     */
    public static boolean preferenceEquals(Context context, String key, String defaultValue, String expected, boolean ignoreCase, int mask) {
        return common.helpers.ViewUtils.prefEquals(context, key, defaultValue, expected, ignoreCase, mask);
    }

    /** Checks the view, then reads the string resource; the expressions name the checked values. */
    public static String checkedResourceString(View view, String viewExpression, Context context, int resId, String stringExpression) {
        return common.helpers.ViewUtils.getCheckedString(view, viewExpression, context, resId, stringExpression);
    }
}
