/*
 * Turns a numeric redirect type plus loose parameters into the start of an Android screen. The two
 * dispatch methods pick a branch by the type code and call one of the open methods. Each open
 * method builds an Intent for one activity, puts its extras under keys read from string resources,
 * and starts it from the given context. The two dispatchers use different code tables, so one
 * number can open different screens: 1 opens the product list in one and product details in the
 * other.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import app.common._Extensions;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.shop.ini.R;
import com.shop.ini.brandlist.BrandListAlgoliaDetailsActivity;
import com.shop.ini.group.GroupListAlgoliaDetailsActivity;
import com.shop.ini.help_invite.HelpActivity;
import com.shop.ini.landing.AddReviewNotiPopup;
import com.shop.ini.landing.LandingActivity;
import com.shop.ini.my_points.PointProductActivity;
import com.shop.ini.productDetails.ProductDetailsActivity;
import com.shop.ini.productList.ProductListActivity;
import com.shop.ini.sellerRegistration.SellerRegistrationActivity;
import com.shop.ini.sellerlist.SellerListAlgoliaDetailsActivity;
import com.shop.ini.webservice.response.filter.FilterModel;
import com.shop.ini.webview.WebViewActivity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DeepLinkRouter {

    // Opens the screen that belongs to the given redirect type
    public static final void openByType(Context context, Integer type, String name, String arabicName,
            Integer categoryId, Integer productId, String typeKeyword, String url, String groupName,
            String groupArabicName, Integer sellerId, String sellerName, String sellerArabicName) {
        // Only context is checked up front; every other argument is checked only inside the branch
        // that needs it.
        Intrinsics.checkNotNullParameter(context, "context");
        // A null type, or any code other than 1 to 9 and 15, reaches the final branch and only
        // prints "Nothing". For type 1 with categoryId 12, the name and arabic name go to the
        // product list with no filters. A null categoryId throws here before anything starts.
        if (type != null && type == 1) {
            Intrinsics.checkNotNull(categoryId);
            openProductList(context, categoryId, name, arabicName, null, null, null);
        } else if (type != null && type == 2) {
            // Both productId and typeKeyword are required here; if either is null, the Kotlin null
            // check throws instead of a screen opening.
            Intrinsics.checkNotNull(productId);
            int id = productId;
            Intrinsics.checkNotNull(typeKeyword);
            openProductDetails(context, id, typeKeyword);
        } else if (type != null && type == 3) {
            // The url opens in the web view with webview type "redirect" and an empty toolbar
            // title.
            Intrinsics.checkNotNull(url);
            openWebView(context, url, "redirect", "");
        } else if (type != null && type == 4) {
            // The group names are passed on as they are, null included; nothing checks them.
            openGroupList(context, groupName, groupArabicName, null, null, null);
        } else if (type != null && type == 5) {
            openPoints(context, "home_hour");
        } else if (type != null && type == 6) {
            openBrandList(context, name, arabicName, "", null, null, null);
        } else if (type != null && type == 7) {
            // A null sellerId opens nothing and shows nothing, while the seller names are passed
            // even when null.
            if (sellerId != null) {
                openSellerList(context, "", sellerId, sellerName, sellerArabicName, null, null, null);
            }
        } else if (type != null && type == 8) {
            LandingState state = LandingState.instance;
            // The shared static flag is set before the landing screen is started with the
            // categories menu title as its redirection.
            LandingState.showCategories = true;
            openLanding(context, context.getResources().getString(R.string.menu_categories));
        } else if (type != null && type == 9) {
            openHelp(context);
        } else if (type != null && type == 15) {
            openSellerRegistration(context, "");
        } else {
            System.out.print((Object) "Nothing");
        }
    }

    public static final void openByTypeWithOrder(Context context, Integer type, String name, String arabicName,
            Integer categoryId, Integer productId, String typeKeyword, String url, String groupName,
            String groupArabicName, Integer sellerId, String sellerName, String sellerArabicName,
            String ordReceiveId) {
        // Unlike openByType, ordReceiveId must be non-null for every type, even though only type
        // 25 uses it.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(ordReceiveId, "ordReceiveId");
        // This table differs from openByType: 2 and 1 are swapped, the group list is 8, points
        // come from 4 (home_hour) and 6 (home_deal), 5 opens the home menu, the brand list is 20
        // and categories is 21. Codes 7 and 15 fall through to "Nothing".
        if (type != null && type == 2) {
            Intrinsics.checkNotNull(categoryId);
            openProductList(context, categoryId, name, arabicName, null, null, null);
        } else if (type != null && type == 1) {
            Intrinsics.checkNotNull(productId);
            int id = productId;
            Intrinsics.checkNotNull(typeKeyword);
            openProductDetails(context, id, typeKeyword);
        } else if (type != null && type == 3) {
            Intrinsics.checkNotNull(url);
            openWebView(context, url, "redirect", "");
        } else if (type != null && type == 8) {
            openGroupList(context, groupName, groupArabicName, null, null, null);
        } else if (type != null && type == 4) {
            openPoints(context, "home_hour");
        } else if (type != null && type == 6) {
            openPoints(context, "home_deal");
        } else if (type != null && type == 5) {
            openLanding(context, context.getResources().getString(R.string.menu_home));
        } else if (type != null && type == 20) {
            openBrandList(context, name, arabicName, "", null, null, null);
        } else if (type != null && type == 25) {
            // The order receive id is handed to the review popup together with the order_rev_id
            // string resource.
            Intent intent = _Extensions.createIntentWithCheck(context, "context", ordReceiveId, "ordReceiveId",
                    context, AddReviewNotiPopup.class);
            _Extensions.putExtraAndStart(context, R.string.order_rev_id, intent, ordReceiveId, intent);
        } else if (type != null && type == 19) {
            // The seller list opens only with a nonzero id and both names. For example, sellerId 0
            // or a null arabic name shows the seller-not-found dialog instead.
            if (sellerId != null && sellerId != 0 && sellerName != null && sellerArabicName != null) {
                openSellerList(context, "", sellerId, sellerName, sellerArabicName, null, null, null);
                // Returning here keeps the dialog below from also showing.
                return;
            }
            String message = context.getString(R.string.seller_name_not_found);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.seller_name_not_found)");
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(context, 0);
            dialogBuilder.setMessage(message);
            // The OK button uses the shared DialogDismissListener instance.
            dialogBuilder.setPositiveButton(context.getString(R.string.ok), DialogDismissListener.instance);
            dialogBuilder.show();
        } else if (type != null && type == 21) {
            LandingState state = LandingState.instance;
            LandingState.showCategories = true;
            openLanding(context, context.getResources().getString(R.string.menu_categories));
        } else if (type != null && type == 9) {
            openHelp(context);
        } else {
            System.out.print((Object) "Nothing");
        }
    }

    /**
     * The display names and the category travel to the brand list; both dispatchers pass an empty
     * category string.
     */
    public static final void openBrandList(Context context, String name, String arabicName, String category,
            FilterModel filterModel, HashMap<String, List<String>> filterValues,
            HashMap<String, List<String>> filterArabicValues) {
        Intent intent = _Extensions.createIntentWithCheck(context, "context", category, "category", context,
                BrandListAlgoliaDetailsActivity.class);
        // Extra keys are read from string resources at call time, so the receiving activity must
        // look them up with the same resource ids.
        intent.putExtra(_Extensions.putStringGetKey(context, R.string.product_name, intent, name, R.string.product_arabic_name), arabicName);
        // The filter extras are put with null values, so their keys are present on the intent but
        // carry nothing.
        intent.putExtra(context.getString(R.string.filterData), (Parcelable) null);
        intent.putExtra(context.getString(R.string.filterValue), (Serializable) null);
        intent.putExtra(_Extensions.putSerializableGetKey(context, R.string.filterArabicValue, intent, null, R.string.catValue), category);
        // No NEW_TASK flag is added here. Like openHelp, openSellerList and openWebView, this
        // start therefore relies on the caller passing an activity context.
        context.startActivity(intent);
    }

    public static final void openGroupList(Context context, String name, String arabicName, FilterModel filterModel,
            HashMap<String, List<String>> filterValues, HashMap<String, List<String>> filterArabicValues) {
        Intent intent = _Extensions.createIntent(context, "context", context, GroupListAlgoliaDetailsActivity.class);
        intent.putExtra(_Extensions.putStringGetKey(context, R.string.product_name, intent, name, R.string.product_arabic_name), arabicName);
        intent.putExtra(context.getString(R.string.filterData), (Parcelable) null);
        intent.putExtra(context.getString(R.string.filterValue), (Serializable) null);
        intent.putExtra(context.getString(R.string.filterArabicValue), (Serializable) null);
        // NEW_TASK lets this start from a non-activity context. CLEAR_TOP finishes the activities
        // above an existing instance of the screen in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Here categoryId is a string and sellerId an int. Both dispatchers pass an empty category and
     * an Integer that is unboxed, so they screen out a null sellerId before the call to avoid an
     * exception.
     */
    public static final void openSellerList(Context context, String categoryId, int sellerId, String sellerName,
            String sellerArabicName, FilterModel filterModel, HashMap<String, List<String>> filterValues,
            HashMap<String, List<String>> filterArabicValues) {
        Intent intent = _Extensions.createIntentWithCheck(context, "context", categoryId, "category_id", context,
                SellerListAlgoliaDetailsActivity.class);
        _Extensions.putIntAndString(sellerId, intent,
                _Extensions.putStringGetKey(context, R.string.category_id, intent, categoryId, R.string.seller_id),
                context, R.string.product_name, sellerName);
        intent.putExtra(_Extensions.putStringGetKey(context, R.string.product_arabic_name, intent, sellerArabicName, R.string.filterData),
                (Parcelable) null);
        intent.putExtra(_Extensions.putSerializableGetKey(context, R.string.filterValue, intent, null, R.string.filterArabicValue),
                (Serializable) null);
        context.startActivity(intent);
    }

    public static final void openHelp(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // This is a plain start with no extras and no flags.
        context.startActivity(new Intent(context, HelpActivity.class));
    }

    /**
     * The dispatchers pass the menu title read from resources as the redirection. The receiver has
     * to compare it against the same resource, not a fixed text.
     */
    public static final void openLanding(Context context, String redirection) {
        Intent intent = _Extensions.createIntent(context, "context", context, LandingActivity.class);
        intent.putExtra(_Extensions.putStringGetKey(context, R.string.redirection, intent, redirection, R.string.order_rev_id), "");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * comingFrom tells the points screen where the user came from; the dispatchers pass
     * "home_hour" or "home_deal".
     */
    public static final void openPoints(Context context, String comingFrom) {
        Intent intent = _Extensions.createIntentWithCheck(context, "context", comingFrom, "from", context,
                PointProductActivity.class);
        _Extensions.putExtraAndStart(context, R.string.coming_from, intent, comingFrom, intent);
    }

    /**
     * typeKeyword must be non-null; both dispatchers check it before calling.
     */
    public static final void openProductDetails(Context context, int productId, String typeKeyword) {
        Intent intent = _Extensions.createIntentWithCheck(context, "context", typeKeyword, "type", context,
                ProductDetailsActivity.class);
        intent.putExtra(_Extensions.putIntGetKey(context, R.string.product_id, intent, productId, R.string.type_keyword), typeKeyword);
        context.startActivity(intent);
    }

    /**
     * Unlike openSellerList, the category id is an int here, and the screen starts with NEW_TASK
     * and CLEAR_TOP.
     */
    public static final void openProductList(Context context, int categoryId, String name, String arabicName,
            FilterModel filterModel, HashMap<String, List<String>> filterValues,
            HashMap<String, List<String>> filterArabicValues) {
        Intent intent = _Extensions.createIntent(context, "context", context, ProductListActivity.class);
        _Extensions.putIntAndString(categoryId, intent, context.getString(R.string.category_id), context,
                R.string.product_name, name);
        intent.putExtra(_Extensions.putStringGetKey(context, R.string.product_arabic_name, intent, arabicName, R.string.filterData),
                (Parcelable) null);
        intent.putExtra(_Extensions.putSerializableGetKey(context, R.string.filterValue, intent, null, R.string.filterArabicValue),
                (Serializable) null);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static final void openSellerRegistration(Context context, String redirection) {
        Intent intent = _Extensions.createIntent(context, "context", context, SellerRegistrationActivity.class);
        // The redirection is put as given; openByType passes an empty string.
        intent.putExtra(context.getString(R.string.redirection), redirection);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static final void openWebView(Context context, String paramUrl, String webviewType, String toolbarTitle) {
        Intrinsics.checkNotNullParameter(context, "context");
        // paramUrl and toolbarTitle must be non-null, while webviewType is not checked and may be
        // null.
        Intrinsics.checkNotNullParameter(paramUrl, "param_url");
        Intrinsics.checkNotNullParameter(toolbarTitle, "toolbar_title");
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(context.getString(R.string.param_url), paramUrl);
        intent.putExtra(context.getString(R.string.webview_type), webviewType);
        intent.putExtra(context.getString(R.string.toolbar_title_key), toolbarTitle);
        context.startActivity(intent);
    }
}
