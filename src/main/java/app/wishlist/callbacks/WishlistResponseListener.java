/*
 * Handles the wishlist update response. The Gson object is re-parsed as an org.json object, and
 * only a success value of "0" triggers a snackbar and a reload of the first wishlist page. In an
 * Arabic locale the snackbar shows the fixed removal string; otherwise it shows the server's
 * "data" text. Errors after parsing are printed and swallowed, while a parse failure is rethrown
 * unchecked.
 */
package app.wishlist.callbacks;

import android.app.Activity;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.fragments.wishlist.ProductsWishlistFragment;

import androidx.lifecycle.Observer;

import app.util.AppUtils;
import app.wishlist.WishListViewModel;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class WishlistResponseListener implements Observer {

    public final ProductsWishlistFragment fragment;

    public WishlistResponseListener(ProductsWishlistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ProductsWishlistFragment this$0 = fragment;
        // The value must be a Gson JsonObject; the cast throws otherwise.
        com.google.gson.JsonElement it = (com.google.gson.JsonObject) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        JSONObject json;
        try {
            // The Gson object is converted through its JSON string, since the helpers below read
            // the org.json form.
            json = new JSONObject(it.toString());
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
        try {
            AppUtils.AppHelpers appHelpers = AppUtils.helpers;
            String success = appHelpers.getStringOrEmpty(json, "success");
            // The match is case-sensitive: any success value except "0", such as "1", returns with
            // no message and no reload.
            if (!kotlin.text.StringsKt.equals(success, "0", false)) {
                return;
            }
            if (appHelpers.isArabicLocale(this$0.getContext())) {
                Activity activity = this$0.getActivity();
                Intrinsics.checkNotNull(activity);
                View findViewById = activity.findViewById(android.R.id.content);
                Intrinsics.checkNotNullExpressionValue(findViewById, "activity!!.findViewById(android.R.id.content)");
                String string = this$0.getString(R.string.removeWishList);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.removeWishList)");
                appHelpers.showSnackbar(findViewById, string, 1, null);
            } else {
                String stringOrEmpty = appHelpers.getStringOrEmpty(json, "data");
                // A null "data" text shows no snackbar, but the list is still reloaded.
                if (stringOrEmpty != null) {
                    Activity activity2 = this$0.getActivity();
                    Intrinsics.checkNotNull(activity2);
                    View findViewById2 = activity2.findViewById(android.R.id.content);
                    Intrinsics.checkNotNullExpressionValue(findViewById2, "activity!!.findViewById(android.R.id.content)");
                    appHelpers.showSnackbar(findViewById2, stringOrEmpty, 1, null);
                }
            }
            // Fragment paging is reset to the same page 0 and size 10 used by the reload request
            // below.
            this$0.page = 0;
            this$0.pageSize = 10;
            WishListViewModel wishListViewModel = this$0.viewModel;
            if (wishListViewModel != null) {
                wishListViewModel.getAllWishlistListData(this$0.userId, 0, 10);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased and unchecked, so the checked exception escapes
        // without being declared. The RuntimeException return type lets callers write throw
        // sneakyThrow(e), so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
