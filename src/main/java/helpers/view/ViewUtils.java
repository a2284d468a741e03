package helpers.view;

import android.content.Context;

import app.util.FileUtils;

/**
 * Outlined view calls of the checkout screen.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Shows the string resource as a message; the expression names the getString call it stands for. */
    public static void showStringRes(Context context, int resId, String expression, Context target) {
        String message = context.getString(resId);
        FileUtils.showMessage(target, message);
    }
}
