/*
 * Observes the favourite toggle response and parses it into an org.json object. It swaps the
 * favourite button icon by the success flag, then shows the server's text in the activity's
 * language through FileUtils. Errors after parsing are printed and swallowed.
 */
package app.productdetails.listeners;

import android.widget.ImageButton;

import androidx.lifecycle.Observer;

import com.google.gson.JsonObject;
import com.shop.ini.R;
import com.shop.ini.productDetails.ProductDetailsActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;
import app.util.FileUtils;

public final class FavoriteResponseCallback implements Observer<JsonObject> {

    public final ProductDetailsActivity activity;

    public FavoriteResponseCallback(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(JsonObject response) {
        JSONObject object;
        try {
            object = new JSONObject(response.toString());
        } catch (JSONException e) {
            // A malformed body escapes as the unwrapped JSONException instead of reaching the
            // catch below.
            throw sneakyThrow(e);
        }
        response.toString();
        try {
            AppUtils.AppHelpers utils = AppUtils.helpers;
            // Any success value other than 1 selects the outline icon.
            if ("1".equals(utils.getStringOrEmpty(object, "success"))) {
                ((ImageButton) activity._$_findCachedViewById(R.id.ibFav))
                        .setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_baseline_favorite_24));
            } else {
                ((ImageButton) activity._$_findCachedViewById(R.id.ibFav))
                        .setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_fav));
            }
            // The text comes from data_ar or data, not from the message keys that the cart
            // callback reads.
            String message = activity.isArabic
                    ? utils.getStringOrEmpty(object, "data_ar")
                    : utils.getStringOrEmpty(object, "data");
            if (message == null) {
                return;
            }
            FileUtils.showMessage(activity, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Rethrows a checked exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
