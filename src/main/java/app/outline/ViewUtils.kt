package app.outline

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import app.util.AppUtils

/**
 * Price and text helpers that the cart and product screens share (R8 had outlined them).
 */
object ViewUtils {

    /** "12.50 USD": the amount with two decimals, the separator and the currency. */
    @JvmStatic
    fun appendPriceText(price: Double, helpers: AppUtils.AppHelpers, builder: StringBuilder, separator: Char, context: Context, currencyRes: Int): String =
        builder.append(helpers.formatTwoDecimals(price)).append(separator).append(context.getString(currencyRes)).toString()

    /** A fresh builder for the text of the given view. */
    @JvmStatic
    fun textBuilder(view: TextView): StringBuilder = StringBuilder()

    /** Appends the amount formatted in the stored currency rate. */
    @JvmStatic
    fun appendFormattedPrice(helpers: AppUtils.AppHelpers, context: Context, price: Double, builder: StringBuilder): StringBuilder =
        builder.append(helpers.formatPriceWithCurrency(context, price))

    /** Appends the separator and the currency, then shows the text in the view. */
    @JvmStatic
    fun appendCurrencySuffixAndSet(builder: StringBuilder, separator: Char, context: Context, currencyRes: Int, view: TextView) =
        shared.util.ViewUtils.appendCurrencySuffix(builder, separator, context, currencyRes, view)

    /** Appends the currency and the separator before an amount. */
    @JvmStatic
    fun appendCurrencyPrefix(context: Context, currencyRes: Int, builder: StringBuilder, separator: Char): StringBuilder =
        builder.append(context.getString(currencyRes)).append(separator)

    /** Shows the formatted string in the view and returns the view with the next id. */
    @JvmStatic
    fun formatStrikeAndFind(activity: Activity, formatRes: Int, args: Array<Any?>, view: TextView, nextId: Int): View {
        view.text = activity.getString(formatRes, *args)
        return activity.findViewById(nextId)
    }

    /** Checks the parent and inflates the layout with the parent's inflater. */
    @JvmStatic
    fun inflateView(parent: android.view.ViewGroup, parentName: String, layoutId: Int, root: android.view.ViewGroup?, attachToRoot: Boolean): View =
        common.helpers.ViewUtils.inflate(parent, parentName, layoutId, root, attachToRoot)

    /** Whether the stored preference (or its default) equals the expected value; mask is the compiled default-argument mask, unused. */
    @JvmStatic
    fun preferenceContains(context: Context, key: String, defaultValue: String, expected: String, ignoreCase: Boolean, mask: Int): Boolean =
        common.helpers.ViewUtils.prefEquals(context, key, defaultValue, expected, ignoreCase, mask)

    /** Shows the favourite icon and hands the item's id to the callback (adds it to the wishlist). */
    @JvmStatic
    fun setFavouriteIcon(resources: android.content.res.Resources, drawableId: Int, button: android.widget.ImageButton, callback: app.sellerlist.IndexSelectionCallback, item: com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem) =
        common.helpers.ViewUtils.setFavoriteIcon(resources, drawableId, button, callback, item)

    /** Checks the context and the type argument, then gives the item's product id. */
    @JvmStatic
    fun checkedProductId(item: com.shop.ini.webservice.response.productList.algolia.ProductListAlgoliaResponseItem, context: Context?, contextName: String, type: String?, typeName: String): Int =
        common.helpers.ViewUtils.resolveType(item, context, contextName, type, typeName)

    /** Puts the product id under the first string resource and returns the second one as the next key. */
    @JvmStatic
    fun putProductIdExtra(context: Context, keyResId: Int, intent: android.content.Intent, productId: Int, nextKeyResId: Int): String =
        common.helpers.ViewUtils.extraKeyWithType(context, keyResId, intent, productId, nextKeyResId)

    /** The text of the layout's edit text; "null" when it has none, like String.valueOf of a missing text. */
    @JvmStatic
    fun textOf(layout: com.google.android.material.textfield.TextInputLayout): String = app.base.ui.view.ViewUtils.getText(layout)

    /** The same read of a layout's edit text, outlined at another call site. */
    @JvmStatic
    fun editTextOf(layout: com.google.android.material.textfield.TextInputLayout): String = textOf(layout)
}
