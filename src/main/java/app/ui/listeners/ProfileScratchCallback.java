/*
 * Watches a JSON result for the profile screen. When its success field reads "1", it records in
 * preferences that the free-shipping coupon has been scratched. The observed value is cast to a
 * Gson JsonObject and then parsed again as an org.json JSONObject, so that the shared AppUtils
 * helper can read the field.
 */
package app.ui.listeners;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shop.ini.fragments.ProfileFragment;

import app.util.AppUtils;
import app.util.PreferenceUtility;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

public final class ProfileScratchCallback implements Observer<Object> {
    public final ProfileFragment profileFragment;

    public ProfileScratchCallback(ProfileFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public final void onChanged(Object it) {
        try {
            ProfileFragment this$0 = this.profileFragment;
            // A null value, or one that isn't a JsonObject, fails here or on the toString below,
            // outside the inner try, and leaves through sneakyThrow.
            JsonElement jsonElement = (JsonObject) it;
            KProperty[] kPropertyArr = ProfileFragment.$$delegatedProperties;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            JSONObject jsonObject = new JSONObject(jsonElement.toString());
            try {
                // The match is exact and counts case. Any other value, or the result
                // getStringOrEmpty gives for a missing field, leaves the preference unchanged.
                if (StringsKt.equals(AppUtils.helpers.getStringOrEmpty(jsonObject, "success"), "1", false)) {
                    FragmentActivity requireActivity = this$0.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    PreferenceUtility.getInstance(requireActivity).putString("free_shipping_coupon_code_is_scratched", "1");
                }
            } catch (Exception e) {
                // Errors while reading the field or writing the preference, such as
                // requireActivity on a detached fragment, are only printed and not rethrown.
                e.printStackTrace();
            }
        } catch (Throwable th2) {
            throw sneakyThrow(th2);
        }
    }

    // Rethrows a checked exception (such as the JSONException above) without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
