/*
 * Observes a wish list API result delivered as a Gson JsonObject and reparses it with org.json. It
 * rebuilds the tabs and pager when success is "1". It then shows the server message in a snackbar
 * in the language of the current locale.
 */
package app.wishlist;

import android.view.View;

import androidx.lifecycle.Observer;

import com.google.gson.JsonObject;
import com.shop.ini.wishlist.WishListActivity;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class WishListResponseCallback implements Observer {
    public final WishListActivity activity;

    public WishListResponseCallback(WishListActivity wishListActivity) {
        this.activity = wishListActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        try {
            WishListActivity wishListActivity = this.activity;
            JsonObject apiResponse = (JsonObject) obj;
            KProperty<Object>[] kPropertyArr = WishListActivity.properties;
            Intrinsics.checkNotNullParameter(wishListActivity, "this$0");
            // A parse failure here is outside the inner catch, so the outer catch rethrows it
            // unchanged.
            JSONObject jSONObject = new JSONObject(apiResponse.toString());
            try {
                String stringOrEmpty = AppUtils.helpers.getStringOrEmpty(jSONObject, "success");
                // The match is case-sensitive and null-safe, so a null or any other value leaves
                // the tabs as they are.
                if (StringsKt.equals(stringOrEmpty, "1", false)) {
                    wishListActivity.setupTabsAndPager();
                }
                // data_ar is used in an Arabic locale and data otherwise; the message is shown
                // even when success is not "1".
                String stringOrEmpty2 = AppUtils.helpers.isArabicLocale(wishListActivity) ? AppUtils.helpers.getStringOrEmpty(jSONObject, "data_ar") : AppUtils.helpers.getStringOrEmpty(jSONObject, "data");
                if (stringOrEmpty2 != null) {
                    View findViewById = wishListActivity.findViewById(android.R.id.content);
                    Intrinsics.checkNotNullExpressionValue(findViewById, "this.findViewById(android.R.id.content)");
                    AppUtils.helpers.showSnackbar(findViewById, stringOrEmpty2, 1, null);
                }
            } catch (Exception e) {
                // Errors after parsing, such as in the tab rebuild or the snackbar, are only
                // printed.
                e.printStackTrace();
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the erased cast lets the
        // original throwable, checked or not, propagate as is.
        throw (T) thrown;
    }
}
