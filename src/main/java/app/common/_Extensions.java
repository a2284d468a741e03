package app.common;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

/**
 * Outlined intent and string helpers of the deep-link router and the camera picker: each member
 * is the short sequence of calls it stands for.
 */
public final class _Extensions {

    private _Extensions() {
    }

    public static Intent createIntent(Context context, String name, Context packageContext, Class<?> screen) {
        return app.util.ViewUtils.createIntent(context, name, packageContext, screen);
    }

    public static Intent createIntentWithCheck(Context context, String name, Object value, String valueName,
            Context packageContext, Class<?> screen) {
        return common.helpers.ViewUtils.buildIntent(context, name, value, valueName, packageContext, screen);
    }

    /** Puts the value under the key and starts the intent. */
    public static void putExtraAndStart(Context context, int key, Intent intent, String value, Intent start) {
        common.helpers.ViewUtils.putExtraFrom(context, key, intent, value, start);
    }

    /** Puts the value under the first key and returns the second key. */
    public static String putStringGetKey(Context context, int key, Intent intent, String value, int nextKey) {
        return common.helpers.ViewUtils.extraKey(context, key, intent, value, nextKey);
    }

    public static String putSerializableGetKey(Context context, int key, Intent intent, Serializable value, int nextKey) {
        return common.helpers.ViewUtils.extraKeyNullable(context, key, intent, value, nextKey);
    }

    public static String putIntGetKey(Context context, int key, Intent intent, int value, int nextKey) {
        return common.helpers.ViewUtils.extraKeyWithType(context, key, intent, value, nextKey);
    }

    public static void putIntAndString(int id, Intent intent, String idKey, Context context, int nameKey, String name) {
        common.helpers.ViewUtils.putIntThenString(id, intent, idKey, context, nameKey, name);
    }

    public static StringBuilder newBuilder(String start) {
        return common.helpers.ViewUtils.prefixImageUrl(start);
    }

    public static String appendToString(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }
}
