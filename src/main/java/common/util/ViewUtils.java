package common.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared helpers for inflating rows, building strings and putting intent extras whose keys are
 * string resources.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static View inflate(ViewGroup parent, String paramName, int layout, ViewGroup root, boolean attachToRoot) {
        return common.helpers.ViewUtils.inflate(parent, paramName, layout, root, attachToRoot);
    }

    /** A builder holding first followed by second. */
    public static StringBuilder concatBuilder(String first, String second) {
        return common.helpers.ViewUtils.concatBuilder(first, second);
    }

    /** Puts value under the key of keyRes and returns the key of nextKeyRes. */
    public static String putStringExtraAndGetKey(Context context, int keyRes, Intent intent, String value, int nextKeyRes) {
        return common.helpers.ViewUtils.extraKey(context, keyRes, intent, value, nextKeyRes);
    }

    /** Puts a Serializable value (a filter map, or null) under keyRes and returns the key of nextKeyRes. */
    public static String putObjectExtraAndGetKey(Context context, int keyRes, Intent intent, Serializable value, int nextKeyRes) {
        return common.helpers.ViewUtils.extraKeyNullable(context, keyRes, intent, value, nextKeyRes);
    }

    /** Puts id under idKey and name under the key of nameKeyRes. */
    public static void putIdAndStringExtras(int id, Intent intent, String idKey, Context context, int nameKeyRes, String name) {
        common.helpers.ViewUtils.putIntThenString(id, intent, idKey, context, nameKeyRes, name);
    }

    /**
     * One step of filling a name-to-number map from a list: key maps to index + step (its
     * 1-based position for a step of 1), and the next index is returned. value is the list item.
     */
    public static int putAndIncrement(Object value, java.util.Map<String, Integer> map, String key, int index, int step) {
        Intrinsics.checkNotNull(value);
        map.put(key, index + step);
        return index + step;
    }

    /** The same step for the sign-up screen's province map. */
    public static int putProvinceAndAdvance(Object value, java.util.Map<String, Integer> map, String key, int index, int step) {
        return putAndIncrement(value, map, key, index, step);
    }

    /** list[index], which must be there: a null list or item throws with message. */
    public static Object getNonNull(java.util.List<?> list, int index, String message) {
        Intrinsics.checkNotNull(list);
        Object item = list.get(index);
        Intrinsics.checkNotNull(item, message);
        return item;
    }

    /** The same step for the sign-up screen's city map. */
    public static int putCityAndAdvance(Object value, java.util.Map<String, Integer> map, String key, int index, int step) {
        return putAndIncrement(value, map, key, index, step);
    }

    /** A builder starting with first. */
    public static StringBuilder newBuilder(char first) {
        return new StringBuilder().append(first);
    }
}
