package common.outline;

/**
 * Outlined pieces of data-class code: a builder started with the class name, and one step of a
 * field-by-field hash code.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static StringBuilder builderOf(String start) {
        return common.helpers.ViewUtils.prefixImageUrl(start);
    }

    /** (result + the value's hash, 0 for null) * multiplier. */
    public static int hashAppend(String value, int result, int multiplier) {
        return common.views.ViewUtils.combineHash(value, result, multiplier);
    }
}
