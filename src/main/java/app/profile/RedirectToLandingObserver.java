/*
 * Handles a JSON reply on the profile screen. It hides the progress bar and parses the Gson object
 * into an org.json object. When success is "1", it opens LandingActivity, passing the menu_profile
 * string as the redirection extra and an empty order id. In every parsed case it then toasts the
 * server message in the activity's language.
 */
package app.profile;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.shop.ini.R;
import com.shop.ini.landing.LandingActivity;
import com.shop.ini.myProfile.ProfileAddressActivity;

import org.json.JSONObject;

import app.util.AppUtils;
import app.util.FileUtils;

public final class RedirectToLandingObserver implements androidx.lifecycle.Observer {
        public final ProfileAddressActivity activity;

        @Override
        public final void onChanged(Object obj) {
          // JSON parsing throws a checked exception that onChanged cannot declare, so the outer
          // catch rethrows anything that escapes, unchanged, through sneakyThrow.
          try {
            ProfileAddressActivity profileAddressActivity = this.activity;
            com.google.gson.JsonElement apiResponse = (com.google.gson.JsonObject) obj;
            kotlin.reflect.KProperty<Object>[] preserve2 = ProfileAddressActivity.propertyRefs;
            Intrinsics.checkNotNullParameter(profileAddressActivity, "this$0");
            ((ProgressBar) profileAddressActivity.getCachedView(R.id.pbAddress)).setVisibility(View.GONE);
            JSONObject jSONObject = new JSONObject(apiResponse.toString());
            try {
                AppUtils.AppHelpers appHelpers = AppUtils.helpers;
                // The success flag is compared case-sensitively with "1"; any other value skips
                // the navigation but still shows the message.
                if (kotlin.text.StringsKt.equals(appHelpers.getStringOrEmpty(jSONObject, "success"), "1", false)){
                    String menu_profile = profileAddressActivity.getString(R.string.menu_profile);
                    Intrinsics.checkNotNullParameter(profileAddressActivity, "context");
                    Intent intent = new Intent(profileAddressActivity, LandingActivity.class);
                    // Extra keys are resource strings, so the receiving activity has to look them
                    // up with the same resource ids.
                    intent.putExtra(profileAddressActivity.getString(R.string.redirection) ,menu_profile);
                    intent.putExtra(profileAddressActivity.getString(R.string.order_rev_id) ,"");
                    // With CLEAR_TOP, if a LandingActivity already sits lower in the task, every
                    // activity above it, this one included, is closed, so the user lands back on
                    // it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    profileAddressActivity.startActivity(intent);
                }
                Context context = profileAddressActivity;
                // The toast is shown after startActivity, so on success it can appear over the
                // landing screen.
                FileUtils.showToast(context, String.valueOf(appHelpers.getStringOrEmpty(jSONObject, profileAddressActivity.isLanguageRtl ? "message_ar" : "message")));
            } catch (Exception exception) {
                // Failures inside this block are logged and swallowed, so neither the navigation
                // nor the toast happens after one.
                exception.printStackTrace();
            }
          } catch (Throwable thrown) {
              throw sneakyThrow(thrown);
          }
        }

    public RedirectToLandingObserver(ProfileAddressActivity profileAddressActivity) {
        this.activity = profileAddressActivity;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked under erasure, so the throwable leaves unchanged; the
        // declared return type only allows "throw sneakyThrow(...)" at the call site.
        throw (T) thrown;
    }
}
