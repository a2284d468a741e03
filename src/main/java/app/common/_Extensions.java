package app.common;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Outlined intent and string helpers of the deep-link router and the camera picker: each member
 * is the short sequence of calls it stands for.
 */
public final class _Extensions {

    private _Extensions() {
    }

    public static Intent createIntent(Context context, String name, Context packageContext, Class<?> screen) {
        Intrinsics.checkNotNullParameter(context, name);
        return new Intent(packageContext, screen);
    }

    public static Intent createIntentWithCheck(Context context, String name, Object value, String valueName,
            Context packageContext, Class<?> screen) {
        Intrinsics.checkNotNullParameter(context, name);
        Intrinsics.checkNotNullParameter(value, valueName);
        return new Intent(packageContext, screen);
    }

    /** Puts the value under the key and starts the intent. */
    public static void putExtraAndStart(Context context, int key, Intent intent, String value, Intent start) {
        intent.putExtra(context.getString(key), value);
        context.startActivity(start);
    }

    /** Puts the value under the first key and returns the second key. */
    public static String putStringGetKey(Context context, int key, Intent intent, String value, int nextKey) {
        intent.putExtra(context.getString(key), value);
        return context.getString(nextKey);
    }

    public static String putSerializableGetKey(Context context, int key, Intent intent, Serializable value, int nextKey) {
        intent.putExtra(context.getString(key), value);
        return context.getString(nextKey);
    }

    public static String putIntGetKey(Context context, int key, Intent intent, int value, int nextKey) {
        intent.putExtra(context.getString(key), value);
        return context.getString(nextKey);
    }

    public static void putIntAndString(int id, Intent intent, String idKey, Context context, int nameKey, String name) {
        intent.putExtra(idKey, id);
        intent.putExtra(context.getString(nameKey), name);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String appendToString(StringBuilder builder, Object value, String end) {
        return builder.append(value).append(end).toString();
    }
}
