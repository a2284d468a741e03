package common.views;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Outlined helpers of the social sign-up form: a field's text, one hash-code step and a builder
 * started with the class name.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** The text of the layout's edit text; "null" when it has none, like String.valueOf of a missing text. */
    public static String getInputText(TextInputLayout layout) {
        return app.base.ui.view.ViewUtils.getText(layout);
    }

    /** (result + the value's hash, 0 for null) * multiplier. */
    public static int combineHash(String value, int result, int multiplier) {
        return (result + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static StringBuilder newBuilder(String start) {
        return common.helpers.ViewUtils.prefixImageUrl(start);
    }
}
