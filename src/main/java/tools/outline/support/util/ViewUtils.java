package tools.outline.support.util;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;

import app.util.PreferenceUtility;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Outlined helpers of the home banner and category click listeners: each member is the short
 * sequence of calls it stands for.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Checks the parent and inflates the layout with the parent's inflater. */
    public static View inflate(ViewGroup parent, String parentName, int layoutId, ViewGroup root, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(parent, parentName);
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /** Puts the string extra under the first string resource and returns the second one as the next key. */
    public static String extraKey(Context context, int keyResId, Intent intent, String value, int nextKeyResId) {
        intent.putExtra(context.getString(keyResId), value);
        return context.getString(nextKeyResId);
    }

    /** Puts the (possibly null) Serializable extra and returns the second string resource as the next key. */
    public static String extraKeyNullable(Context context, int keyResId, Intent intent, Serializable value, int nextKeyResId) {
        intent.putExtra(context.getString(keyResId), value);
        return context.getString(nextKeyResId);
    }

    /** Puts the int extra under the given key and the string extra under the string resource. */
    public static void putIntAndStringExtras(int intValue, Intent intent, String intKey, Context context, int stringKeyResId, String stringValue) {
        intent.putExtra(intKey, intValue);
        intent.putExtra(context.getString(stringKeyResId), stringValue);
    }

    /** Checks the context and the value, then builds an intent for the screen. */
    public static Intent createIntent(Context context, String contextName, String value, String valueName, Context packageContext, Class<?> screen) {
        Intrinsics.checkNotNullParameter(context, contextName);
        Intrinsics.checkNotNullParameter(value, valueName);
        return new Intent(packageContext, screen);
    }

    /** Puts where the screen is opened from under the string resource and starts it. */
    public static void putComingFrom(Context context, int keyResId, Intent intent, String from, Intent started) {
        intent.putExtra(context.getString(keyResId), from);
        context.startActivity(started);
    }

    /**
     * Whether the stored preference (or its default) equals the expected value; the last argument
     * is the default-argument mask of the compiled call and is not used.
     */
    public static boolean preferenceEquals(Context context, String key, String defaultValue, String expected, boolean ignoreCase, int mask) {
        return StringsKt.equals(PreferenceUtility.getInstance(context).getString(key, defaultValue), expected, ignoreCase);
    }

    /** Checks the view, then reads the string resource; the expressions name the checked values. */
    public static String checkedResourceString(View view, String viewExpression, Context context, int resId, String stringExpression) {
        Intrinsics.checkNotNullExpressionValue(view, viewExpression);
        String text = context.getResources().getString(resId);
        Intrinsics.checkNotNullExpressionValue(text, stringExpression);
        return text;
    }
}
