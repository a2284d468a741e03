package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

/**
 * Small helpers the adapters of this package share: row inflation, path building and the
 * offline message.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Starts a builder with the text and a separator, e.g. ("img", '/') gives "img/". */
    public static StringBuilder appendSeparator(String text, char separator) {
        return new StringBuilder().append(text).append(separator);
    }

    /** Inflates a row layout into parent without attaching it (RecyclerView attaches it). */
    public static View inflate(ViewGroup parent, String paramName, int layout, ViewGroup root, boolean attachToRoot) {
        return common.helpers.ViewUtils.inflate(parent, paramName, layout, root, attachToRoot);
    }

    public static View inflateView(ViewGroup parent, String paramName, int layout, ViewGroup root, boolean attachToRoot) {
        return inflate(parent, paramName, layout, root, attachToRoot);
    }

    /** Shows the string resource as a short toast on target. */
    public static void showMessage(Context context, int resId, String expression, Context target) {
        String message = context.getString(resId);
        Intrinsics.checkNotNullExpressionValue(message, expression);
        Toast.makeText(target, message, Toast.LENGTH_SHORT).show();
    }

    /** Shows the already-resolved text of resId as a short toast. */
    public static void showMessage(Context context, int resId, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showResourceMessage(Context context, int resId, String expression, Context target) {
        showMessage(context, resId, expression, target);
    }
}
