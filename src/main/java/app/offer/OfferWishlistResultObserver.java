/*
 * Shows the message of one API result as a snackbar over the product list. The text comes from
 * "data_ar" when the helper reports an Arabic locale and from "data" otherwise; the success flag
 * is read, but both outcomes show the message the same way.
 */
package app.offer;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shop.ini.R;
import com.shop.ini.offer.OfferFragment;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class OfferWishlistResultObserver implements Observer {
    public final OfferFragment fragment;

    public OfferWishlistResultObserver(OfferFragment offerFragment) {
        fragment = offerFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        OfferFragment fragment = this.fragment;
        JsonElement apiResponse = (JsonObject) obj;
        KProperty<Object>[] kPropertyArr = OfferFragment.propertyDelegates;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        try {
            JSONObject jsonObject = new JSONObject(apiResponse.toString());
            try {
                AppUtils.AppHelpers helpers = AppUtils.helpers;
                if (StringsKt.equals(helpers.getStringOrEmpty(jsonObject, "success"), "1", false)) {
                    String data = helpers.isArabicLocale(fragment.getContext()) ?
                            helpers.getStringOrEmpty(jsonObject, "data_ar") :
                            helpers.getStringOrEmpty(jsonObject, "data");
                    // A null message shows nothing.
                    if (data == null) {
                        return;
                    }
                    // If the list view is not found, the check below throws and the inner catch
                    // prints it instead of showing the snackbar.
                    RecyclerView recyclerView = (RecyclerView) fragment.findCachedViewById(R.id.rv_offeralgoliaproducts);
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "rv_offeralgoliaproducts");
                    helpers.showSnackbar(recyclerView, data, 1, null);
                } else {
                    String data = helpers.isArabicLocale(fragment.getContext()) ? helpers.getStringOrEmpty(jsonObject, "data_ar") : helpers.getStringOrEmpty(jsonObject, "data");
                    if (data == null) {
                        return;
                    }
                    RecyclerView recyclerView = (RecyclerView) fragment.findCachedViewById(R.id.rv_offeralgoliaproducts);
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "rv_offeralgoliaproducts");
                    helpers.showSnackbar(recyclerView, data, 1, null);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } catch (JSONException exception) {
            // Only the initial parse of the response can get here; it leaves onChanged as the
            // original JSONException.
            throw rethrow(exception);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erased cast: the exception is thrown as-is, and the return type only exists so callers
        // can write throw rethrow(e).
        throw (T) thrown;
    }
}
