/*
 * Observes the add-to-cart response. It hides the details progress bar, then converts the Gson
 * object to an org.json object so that fields can be read through the shared AppUtils helpers. On
 * success it stores the new cart count on the activity and in preferences, clears the pending flag
 * and refreshes the badge before it shows a snackbar. On failure it shows the server message in
 * the locale's language.
 */
package app.productdetails.listeners;

import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.google.gson.JsonObject;
import com.shop.ini.R;
import com.shop.ini.productDetails.ProductDetailsActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;
import app.util.PreferenceUtility;

public final class AddToCartResponseCallback implements Observer<JsonObject> {

    public final ProductDetailsActivity activity;

    public AddToCartResponseCallback(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(JsonObject response) {
        ((ProgressBar) activity._$_findCachedViewById(R.id.pbDetails)).setVisibility(View.GONE);
        JSONObject object;
        try {
            object = new JSONObject(response.toString());
        } catch (JSONException e) {
            // The generic helper lets the checked JSONException escape unwrapped, so a malformed
            // body ends the observer with that exception and never reaches the catch below.
            throw sneakyThrow(e);
        }
        try {
            AppUtils.AppHelpers utils = AppUtils.helpers;
            String message;
            if ("1".equals(utils.getStringOrEmpty(object, "success"))) {
                String itemCount = utils.getStringOrEmpty(object, "itemcount");
                // A missing or non-numeric itemcount makes parseInt throw. The catch below only
                // prints it, so the count, the pending flag and the badge keep their earlier
                // values and no snackbar appears.
                activity.cartCount = Integer.parseInt(itemCount);
                PreferenceUtility.getInstance(activity).putString("CART_COUNT", String.valueOf(activity.cartCount));
                activity.cartRequestPending = false;
                activity.updateCartBadge();
                message = utils.getStringOrEmpty(object, "message");
                if (message == null) {
                    return;
                }
                // In Arabic mode the local cart_added string is shown instead of the server's
                // message.
                if (activity.isArabic) {
                    View content = activity.findViewById(android.R.id.content);
                    String added = activity.getString(R.string.cart_added);
                    utils.showSnackbar(content, added, 1, null);
                    return;
                }
            } else if (utils.isArabicLocale(activity)) {
                message = utils.getStringOrEmpty(object, "message_ar");
                if (message == null) {
                    return;
                }
            } else {
                message = utils.getStringOrEmpty(object, "message");
                if (message == null) {
                    return;
                }
            }
            View content = activity.findViewById(android.R.id.content);
            utils.showSnackbar(content, message, 1, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure removes this cast, so the original throwable is thrown as is. The declared
        // RuntimeException return only lets callers write throw, and it is never produced.
        throw (T) thrown;
    }
}
