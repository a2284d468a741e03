/*
 * Handles a JSON reply about the profile picture. It hides the progress bar and parses the Gson
 * object into an org.json object. When success is "1", it resets the picture to the placeholder
 * and clears the stored image URL, both on the activity and in preferences. In every parsed case
 * it then toasts the server message in the activity's language.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.shop.ini.R;
import com.shop.ini.myProfile.ProfileAddressActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONObject;

import app.util.AppUtils;
import app.util.FileUtils;
import app.util.PreferenceUtility;

public final class ProfileUpdateObserver implements androidx.lifecycle.Observer {
        public final ProfileAddressActivity activity;

        @Override
        public final void onChanged(Object obj) {
          // The JSONObject constructor throws a checked exception that onChanged cannot declare,
          // so the outer catch rethrows whatever escapes, unchanged, through sneakyThrow.
          try {
            ProfileAddressActivity profileAddressActivity = this.activity;
            com.google.gson.JsonElement apiResponse = (com.google.gson.JsonObject) obj;
            kotlin.reflect.KProperty<Object>[] preserve2 = ProfileAddressActivity.propertyRefs;
            Intrinsics.checkNotNullParameter(profileAddressActivity, "this$0");
            ((ProgressBar) profileAddressActivity.getCachedView(R.id.pbAddress)).setVisibility(View.GONE);
            JSONObject jSONObject = new JSONObject(apiResponse.toString());
            try {
                AppUtils.AppHelpers appHelpers = AppUtils.helpers;
                // getStringOrEmpty reads "success", and the result is compared case-sensitively
                // with "1"; any other value skips the reset but still shows the message.
                if (kotlin.text.StringsKt.equals(appHelpers.getStringOrEmpty(jSONObject, "success"), "1", false)){
                    ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(profileAddressActivity).load(R.drawable.image_placeholder).error(R.drawable.image_placeholder)).placeholder(R.drawable.image_placeholder)).into((CircleImageView) profileAddressActivity.getCachedView(R.id.ivImage));
                    // Clearing the field together with the preference keeps both in step with what
                    // ProfileDataObserver stored when the profile was loaded.
                    profileAddressActivity.profileImageUrl = null;
                    PreferenceUtility preferenceInstance = PreferenceUtility.instance;
                    // The preference is overwritten with an empty string rather than removed.
                    PreferenceUtility.getInstance(profileAddressActivity).putString("PROFILE_IMAGE", "");
                }
                Context context = profileAddressActivity;
                // isLanguageRtl chooses the "message_ar" key over "message"; the toast appears
                // whether or not the reply succeeded.
                FileUtils.showToast(context, String.valueOf(appHelpers.getStringOrEmpty(jSONObject, profileAddressActivity.isLanguageRtl ? "message_ar" : "message")));
            } catch (Exception exception) {
                // An exception inside this block is logged and swallowed, so the toast is skipped
                // if the failure comes before it.
                exception.printStackTrace();
            }
          } catch (Throwable thrown) {
              throw sneakyThrow(thrown);
          }
        }

    public ProfileUpdateObserver(ProfileAddressActivity profileAddressActivity) {
        this.activity = profileAddressActivity;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so the original throwable is thrown as it is;
        // the RuntimeException return type only lets callers write "throw".
        throw (T) thrown;
    }
}
