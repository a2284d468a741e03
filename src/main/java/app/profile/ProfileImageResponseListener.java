/*
 * Observer for a profile image reply. It hides the address progress bar, re-parses the Gson object
 * as an org.json object, and on success saves the returned profile_image value in preferences and
 * shows the server message in the app's language. Errors while reading fields are printed, and a
 * JSON parse failure is rethrown unchecked.
 */
package app.profile;

import android.widget.ProgressBar;

import app.util.AppUtils;
import app.util.FileUtils;
import app.util.PreferenceUtility;

import com.shop.ini.R;
import com.shop.ini.myProfile.ProfileAddressActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import org.json.JSONException;
import org.json.JSONObject;
import android.view.View;

public final class ProfileImageResponseListener implements androidx.lifecycle.Observer {
    public final ProfileAddressActivity activity;

    public ProfileImageResponseListener(ProfileAddressActivity profileAddressActivity) {
        this.activity = profileAddressActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        ProfileAddressActivity activity = this.activity;
        com.google.gson.JsonElement jsonResponse = (com.google.gson.JsonObject) obj;
        KProperty<Object>[] properties = ProfileAddressActivity.propertyRefs;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((ProgressBar) activity.getCachedView(R.id.pbAddress)).setVisibility(View.GONE);
        jsonResponse.toString();
        // The progress bar is hidden before any parsing, so it is hidden even when the reply fails
        // to parse.
        try {
            JSONObject JsonObjectResult = new JSONObject(jsonResponse.toString());
            try {
                AppUtils.AppHelpers appHelpers = AppUtils.helpers;
                // Only a success field that reads exactly 1 saves anything; any other value leaves
                // preferences unchanged and shows no toast.
                if (String.valueOf(appHelpers.getStringOrEmpty(JsonObjectResult, "success")).equals("1")) {
                    String profileImage = String.valueOf(appHelpers.getStringOrEmpty(JsonObjectResult, "profile_image"));
                    PreferenceUtility instance = PreferenceUtility.instance;
                    PreferenceUtility.getInstance(activity).putString("PROFILE_IMAGE", profileImage);
                    // When isLanguageRtl is true the toast text comes from message_ar, otherwise
                    // from message.
                    FileUtils.showToast(activity, String.valueOf(appHelpers.getStringOrEmpty(JsonObjectResult, activity.isLanguageRtl ? "message_ar" : "message")));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (JSONException e2) {
            // sneakyThrow never returns; the throw keyword only satisfies the compiler's flow
            // check.
            throw sneakyThrow(e2);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
