/*
 * Handles the result of deleting a cart item. The Gson result is re-parsed as an org.json object.
 * When success is "1", the code shows a toast and asks the cart view model to reload cart details
 * for the current user, city, province, address and delivery type. Errors in casting or parsing
 * are rethrown unchecked, while errors inside the success handling are only printed.
 */
package app.cart.handlers;

import com.shop.ini.R;
import com.shop.ini.brandlist.cart.CartActivity;

import org.json.JSONObject;

import app.util.AppUtils;
import app.util.FileUtils;
import androidx.lifecycle.Observer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class CartDeleteCallback implements Observer {
    public final CartActivity activity;

    public CartDeleteCallback(CartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object _value) {
        try {
            CartActivity this$0 = this.activity;
            // The observed value is cast to Gson's JsonObject; any other type throws
            // ClassCastException, which the outer catch rethrows.
            JsonElement it = (JsonObject) _value;
            KProperty<Object>[] kPropertyArr = CartActivity.propertyRefs;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // Turning the Gson tree into text and back lets the org.json-based helper read fields;
            // a JSONException here reaches the outer catch and is rethrown unchanged.
            JSONObject jsonObject = new JSONObject(it.toString());
            try {

                // Only the string "1" in exact case counts as success; any other value skips both
                // the toast and the reload.
                if (StringsKt.equals(AppUtils.helpers.getStringOrEmpty(jsonObject,"success"), "1", false)){

                    // In an Arabic locale the app's own item_deleted text is shown in place of the
                    // server's message.
                    if (AppUtils.helpers.isArabicLocale(this$0)) {

                        String strDelete = this$0.getString(R.string.item_deleted);
                        FileUtils.showToast(this$0, strDelete);

                    } else {
                        // The server message is shown only when the helper returns non-null.
                        String strMessage = AppUtils.helpers.getStringOrEmpty(jsonObject, "message");
                        if (strMessage != null){
                            FileUtils.showToast(this$0, strMessage);
                        }
                    }


                    CartViewModel viewModel = this$0.getViewModel();
                    String userId = this$0.userId;
                    String cityId = this$0.cityId;
                    Intrinsics.checkNotNull(cityId);
                    String provinceCode = this$0.provinceCode;
                    Intrinsics.checkNotNull(provinceCode);
                    // Province, address id and delivery type must be integer text. For example,
                    // "12" becomes 12. A null value fails checkNotNull and text such as "abc"
                    // makes parseInt throw NumberFormatException. Both are caught by the inner
                    // catch and printed, so the reload is skipped. cityId stays a string.
                    int parseInt = Integer.parseInt(provinceCode);
                    String addressInfoId = this$0.addressInfoId;
                    Intrinsics.checkNotNull(addressInfoId);
                    int parseInt2 = Integer.parseInt(addressInfoId);
                    String deliveryType = this$0.deliveryType;
                    Intrinsics.checkNotNull(deliveryType);
                    viewModel.getCartDetailsStepOne(userId, cityId, parseInt, parseInt2, Integer.parseInt(deliveryType));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable throwable) {
            // Routing every throwable through sneakyThrow lets checked exceptions leave onChanged,
            // which does not declare them.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // T is erased, so the cast does nothing at run time and the original throwable propagates
        // unchanged; the RuntimeException return type only lets the caller write throw
        // sneakyThrow(...).
        throw (T) throwable;
    }
}
