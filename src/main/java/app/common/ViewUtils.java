package app.common;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import app.sellerlist.IndexSelectionCallback;

/**
 * Outlined view helpers of the coupon list and the product list favourite button: each member is
 * the short sequence of calls it stands for.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Whether the string resource, read through the view's context, equals the value. */
    public static boolean matchesResourceString(View view, int resId, String value) {
        return common.helpers.ViewUtils.stringResEquals(view, resId, value);
    }

    /** Appends the string resource to the builder and shows the result in the text view. */
    public static void appendResourceText(View view, int resId, StringBuilder builder, TextView target) {
        common.helpers.ViewUtils.setCurrencyText(view, resId, builder, target);
    }

    /** Appends the string resource to the builder and returns the whole text. */
    public static String appendResourceString(View view, int resId, StringBuilder builder) {
        return common.helpers.ViewUtils.appendStringRes(view, resId, builder);
    }

    /** Checks the parent and inflates the layout with the parent's inflater. */
    public static View inflateLayout(ViewGroup parent, String parentName, int layoutId, ViewGroup root, boolean attachToRoot) {
        return common.helpers.ViewUtils.inflate(parent, parentName, layoutId, root, attachToRoot);
    }

    /**
     * Whether the stored preference (or its default) equals the expected value; the last argument
     * is the default-argument mask of the compiled call and is not used.
     */
    public static boolean preferenceMatches(Context context, String key, String defaultValue, String expected, boolean ignoreCase, int mask) {
        return common.helpers.ViewUtils.prefEquals(context, key, defaultValue, expected, ignoreCase, mask);
    }

    /** Shows the favourite icon and hands the item's id to the callback (adds it to the wishlist). */
    public static void setFavoriteDrawable(Resources resources, int drawableId, ImageButton button, IndexSelectionCallback callback, ProductListAlgoliaResponseItem item) {
        common.helpers.ViewUtils.setFavoriteIcon(resources, drawableId, button, callback, item);
    }

    /** Checks the view, then reads the string resource; the expressions name the checked values. */
    public static String checkedResourceString(View view, String viewExpression, Context context, int resId, String stringExpression) {
        return common.helpers.ViewUtils.getCheckedString(view, viewExpression, context, resId, stringExpression);
    }
}
