package support.outline;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import app.sellerlist.IndexSelectionCallback;
import app.util.AppUtils;

/**
 * Outlined helpers of the list adapters and their click listeners: each member is the short
 * sequence of calls it stands for.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Checks the parent and inflates the layout with the parent's inflater. */
    public static View inflate(ViewGroup parent, String parentName, int layoutId, ViewGroup root, boolean attachToRoot) {
        return common.helpers.ViewUtils.inflate(parent, parentName, layoutId, root, attachToRoot);
    }

    /** Checks the context and the type argument, then gives the item's product id. */
    public static int productIdOf(ProductListAlgoliaResponseItem item, Context context, String contextName, String type, String typeName) {
        return common.helpers.ViewUtils.resolveType(item, context, contextName, type, typeName);
    }

    /** Same as productIdOf. */
    public static int productIdFor(ProductListAlgoliaResponseItem item, Context context, String contextName, String type, String typeName) {
        return productIdOf(item, context, contextName, type, typeName);
    }

    /** Puts the int extra under the first string resource and returns the second one as the next key. */
    public static String putIntExtraAndGetString(Context context, int keyResId, Intent intent, int value, int nextKeyResId) {
        return common.helpers.ViewUtils.extraKeyWithType(context, keyResId, intent, value, nextKeyResId);
    }

    /** Same as putIntExtraAndGetString. */
    public static String putProductIdExtra(Context context, int keyResId, Intent intent, int value, int nextKeyResId) {
        return putIntExtraAndGetString(context, keyResId, intent, value, nextKeyResId);
    }

    /** Checks the context and the value, then builds an intent for the screen. */
    public static Intent newIntent(Context context, String contextName, String value, String valueName, Context packageContext, Class<?> screen) {
        return common.helpers.ViewUtils.buildIntent(context, contextName, value, valueName, packageContext, screen);
    }

    /** Puts the string extra under the string resource and starts the intent. */
    public static void putExtraAndStart(Context context, int keyResId, Intent intent, String value, Intent started) {
        common.helpers.ViewUtils.putExtraFrom(context, keyResId, intent, value, started);
    }

    /** Appends the amount converted to IQD. */
    public static StringBuilder appendPrice(View view, AppUtils.AppHelpers helpers, double amount, StringBuilder builder) {
        return common.helpers.ViewUtils.appendAmount(view, helpers, amount, builder);
    }

    /**
     * Whether the stored preference (or its default) equals the expected value; the last argument
     * is the default-argument mask of the compiled call and is not used.
     */
    public static boolean preferenceEquals(Context context, String key, String defaultValue, String expected, boolean ignoreCase, int mask) {
        return common.helpers.ViewUtils.prefEquals(context, key, defaultValue, expected, ignoreCase, mask);
    }

    /** Shows the favourite icon and hands the item's id to the callback (adds it to the wishlist). */
    public static void updateFavouriteIcon(Resources resources, int drawableId, ImageButton button, IndexSelectionCallback callback, ProductListAlgoliaResponseItem item) {
        common.helpers.ViewUtils.setFavoriteIcon(resources, drawableId, button, callback, item);
    }

    /** Checks the view, then reads the string resource; the expressions name the checked values. */
    public static String checkedString(View view, String viewExpression, Context context, int resId, String stringExpression) {
        return common.helpers.ViewUtils.getCheckedString(view, viewExpression, context, resId, stringExpression);
    }
}
