package generated.outline;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Outlined text reads of form fields: the text of a TextInputLayout's edit text, as it is or
 * trimmed. A layout without an edit text reads as "null", like String.valueOf of a missing text.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static String getText(TextInputLayout layout) {
        return app.base.ui.view.ViewUtils.getText(layout);
    }

    public static String getTrimmedText(TextInputLayout layout) {
        return getText(layout).trim();
    }
}
