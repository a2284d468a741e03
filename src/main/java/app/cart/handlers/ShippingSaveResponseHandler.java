/*
 * Observer for the response that SaveAddressClickListener registers after a logged-in address
 * save. It turns the Gson JsonObject into an org.json JSONObject through its JSON text, and only
 * when "success" is "1" does it show the server message in the user's language, close the address
 * form and open ShippingAddressListActivity with the same redirection source. Any other response
 * leaves the form open with no message.
 */
package app.cart.handlers;

import android.content.Intent;

import com.shop.ini.R;
import com.shop.ini.brandlist.cart.ShippingAddressActivity;
import com.shop.ini.brandlist.cart.ShippingAddressListActivity;

import org.json.JSONObject;

import app.util.AppUtils;
import app.util.FileUtils;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class ShippingSaveResponseHandler implements Observer {
    public final ShippingAddressActivity activity;

    public ShippingSaveResponseHandler(ShippingAddressActivity shippingAddressActivity) {
        this.activity = shippingAddressActivity;
    }

    @Override
    public final void onChanged(Object o) {
        try {
            ShippingAddressActivity shippingAddressActivity = this.activity;
            com.google.gson.JsonElement apiResponse = (com.google.gson.JsonObject) o;
            KProperty<Object>[] propertyRefs = ShippingAddressActivity.propertyRefs;
            Intrinsics.checkNotNullParameter(shippingAddressActivity, "this$0");
            // A non-JsonObject value, or text that org.json cannot parse, throws here outside the
            // inner try, so it reaches the outer catch and is rethrown.
            JSONObject jSONObject = new JSONObject(apiResponse.toString());
            try {
                AppUtils.AppHelpers appHelpers = AppUtils.helpers;
                // Compared case-sensitively; "0", "true" or any other value skips the whole block.
                if (StringsKt.equals(appHelpers.getStringOrEmpty(jSONObject, "success"), "1", false)) {
                    String message;
                    // Arabic locales read message_ar and all others read message; a null message
                    // skips only the toast, not the navigation.
                    if (appHelpers.isArabicLocale(shippingAddressActivity)) {
                        message = appHelpers.getStringOrEmpty(jSONObject, "message_ar");
                        if (message != null) {
                            FileUtils.showToast(shippingAddressActivity, message);
                        }
                    } else {
                        message = appHelpers.getStringOrEmpty(jSONObject, "message");
                        if (message != null) {
                            FileUtils.showToast(shippingAddressActivity, message);
                        }
                    }
                    shippingAddressActivity.finish();
                    String str = shippingAddressActivity.redirectionFrom;
                    Intrinsics.checkNotNullParameter(shippingAddressActivity, "context");
                    // Throws NullPointerException before the intent is built if redirectionFrom is
                    // null.
                    Intrinsics.checkNotNullParameter(str, "from");
                    Intent intent = new Intent(shippingAddressActivity, ShippingAddressListActivity.class);
                    intent.putExtra(shippingAddressActivity.getString(R.string.redirection_from), str);
                    // Screens stacked above an existing list screen are closed.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    shippingAddressActivity.startActivity(intent);
                }
            } catch (Exception e) {
                // Exceptions raised after parsing, such as from the toast or startActivity, are
                // printed and swallowed, leaving the form open.
                e.printStackTrace();
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so this cast is not checked and the original throwable, checked or not, is
        // thrown as is; the method never returns, and its RuntimeException return type only lets
        // callers write throw.
        throw (T) thrown;
    }
}
