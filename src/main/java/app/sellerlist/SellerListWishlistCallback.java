/*
 * Observes a JSON reply on the seller list screen, hides its wishlist progress bar and shows the
 * reply's message in a snackbar. The Gson object is turned into an org.json object so the helper's
 * string reader can be used, and the message text is picked by the device locale.
 */
package app.sellerlist;

import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shop.ini.R;
import com.shop.ini.sellerlist.SellerListActivity;

import app.util.AppUtils;

import kotlin.text.StringsKt;

import org.json.JSONObject;

/**
 * Response callback for wishlist operations in SellerListActivity.
 * Hides the progress bar and shows the response message.
 */
public final class SellerListWishlistCallback implements Observer {
    
    public final SellerListActivity activity;
    
    public SellerListWishlistCallback(SellerListActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onChanged(Object it) {
        try {
            SellerListActivity activity = this.activity;
            // A value that is not a JsonObject fails this cast, and the outer catch rethrows that
            // failure.
            JsonElement response = (JsonObject) it;
            // If parsing throws here, the wishlist progress bar below is never hidden.
            JSONObject object = new JSONObject(response.toString());
            ((ProgressBar) activity.findCachedViewById(R.id.pbarSellerWishlist)).setVisibility(View.GONE);
            // Failures while choosing or showing the message are only printed here and do not
            // reach the observer's caller.
            try {
                AppUtils.AppHelpers companion = AppUtils.helpers;
                String message;
                // The comparison with "1" is exact because ignoreCase is false, and both outcomes
                // choose the message the same way: data_ar for an Arabic locale, data otherwise.
                if (StringsKt.equals(companion.getStringOrEmpty(object, "success"), "1", false)) {
                    if (companion.isArabicLocale(activity)) {
                        message = companion.getStringOrEmpty(object, "data_ar");
                        // A null message stops the handler before the snackbar, so nothing is
                        // shown.
                        if (message == null) {
                            return;
                        }
                    } else {
                        message = companion.getStringOrEmpty(object, "data");
                        if (message == null) {
                            return;
                        }
                    }
                } else if (companion.isArabicLocale(activity)) {
                    message = companion.getStringOrEmpty(object, "data_ar");
                    if (message == null) {
                        return;
                    }
                } else {
                    message = companion.getStringOrEmpty(object, "data");
                    if (message == null) {
                        return;
                    }
                }
                // The snackbar is anchored to the activity's root content view.
                View view = activity.findViewById(android.R.id.content);
                companion.showSnackbar(view, message, 1, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable t) {
            // Anything thrown outside the inner block, such as a parse error, is rethrown
            // unchanged instead of being wrapped.
            throw sneakyThrow(t);
        }
    }
    
    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates with its own
        // type; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
