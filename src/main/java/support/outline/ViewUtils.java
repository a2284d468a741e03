package support.outline;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem;

import app.sellerlist.IndexSelectionCallback;
import app.util.AppUtils;
import app.util.PreferenceUtility;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Outlined helpers of the list adapters and their click listeners: each member is the short
 * sequence of calls it stands for.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Checks the parent and inflates the layout with the parent's inflater. */
    public static View inflate(ViewGroup parent, String parentName, int layoutId, ViewGroup root, boolean attachToRoot) {
        Intrinsics.checkNotNullParameter(parent, parentName);
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /** Checks the context and the type argument, then gives the item's product id. */
    public static int productIdOf(ProductListAlgoliaResponseItem item, Context context, String contextName, String type, String typeName) {
        Intrinsics.checkNotNullParameter(context, contextName);
        Intrinsics.checkNotNullParameter(type, typeName);
        return item.getId();
    }

    /** Same as productIdOf. */
    public static int productIdFor(ProductListAlgoliaResponseItem item, Context context, String contextName, String type, String typeName) {
        return productIdOf(item, context, contextName, type, typeName);
    }

    /** Puts the int extra under the first string resource and returns the second one as the next key. */
    public static String putIntExtraAndGetString(Context context, int keyResId, Intent intent, int value, int nextKeyResId) {
        intent.putExtra(context.getString(keyResId), value);
        return context.getString(nextKeyResId);
    }

    /** Same as putIntExtraAndGetString. */
    public static String putProductIdExtra(Context context, int keyResId, Intent intent, int value, int nextKeyResId) {
        return putIntExtraAndGetString(context, keyResId, intent, value, nextKeyResId);
    }

    /** Checks the context and the value, then builds an intent for the screen. */
    public static Intent newIntent(Context context, String contextName, String value, String valueName, Context packageContext, Class<?> screen) {
        Intrinsics.checkNotNullParameter(context, contextName);
        Intrinsics.checkNotNullParameter(value, valueName);
        return new Intent(packageContext, screen);
    }

    /** Puts the string extra under the string resource and starts the intent. */
    public static void putExtraAndStart(Context context, int keyResId, Intent intent, String value, Intent started) {
        intent.putExtra(context.getString(keyResId), value);
        context.startActivity(started);
    }

    /** Appends the amount converted to IQD. */
    public static StringBuilder appendPrice(View view, AppUtils.AppHelpers helpers, double amount, StringBuilder builder) {
        return builder.append(helpers.toStringValue(helpers.formatPriceWithCurrency(view.getContext(), amount)));
    }

    /**
     * Whether the stored preference (or its default) equals the expected value; the last argument
     * is the default-argument mask of the compiled call and is not used.
     */
    public static boolean preferenceEquals(Context context, String key, String defaultValue, String expected, boolean ignoreCase, int mask) {
        return StringsKt.equals(PreferenceUtility.getInstance(context).getString(key, defaultValue), expected, ignoreCase);
    }

    /** Shows the favourite icon and hands the item's id to the callback (adds it to the wishlist). */
    public static void updateFavouriteIcon(Resources resources, int drawableId, ImageButton button, IndexSelectionCallback callback, ProductListAlgoliaResponseItem item) {
        button.setImageDrawable(resources.getDrawable(drawableId));
        callback.selectIndex(item.getId());
    }

    /** Checks the view, then reads the string resource; the expressions name the checked values. */
    public static String checkedString(View view, String viewExpression, Context context, int resId, String stringExpression) {
        Intrinsics.checkNotNullExpressionValue(view, viewExpression);
        String text = context.getResources().getString(resId);
        Intrinsics.checkNotNullExpressionValue(text, stringExpression);
        return text;
    }
}
