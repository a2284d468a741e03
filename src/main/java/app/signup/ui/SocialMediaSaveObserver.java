/*
 * Handles the result of saving a social signup. It hides the progress bar and checks success. On
 * failure it shows a toast with the localized server message, or a generic one if that message is
 * null. On success it sets the auth token from the key, writes the user's profile and
 * free-shipping coupon values from the data object into preferences, and starts LandingActivity on
 * the home tab with the task cleared. It then finishes the signup screen.
 */
package app.signup.ui;

import android.widget.ProgressBar;

import com.shop.ini.R;
import com.shop.ini.socialMediaSignup.SocialMediaSignupActivity;

import androidx.lifecycle.Observer;

import java.util.Objects;

import android.content.Intent;

import app.network.AppConfig;
import app.util.AppUtils;
import app.util.FileUtils;
import app.util.PreferenceUtility;
import com.shop.ini.landing.LandingActivity;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class SocialMediaSaveObserver implements Observer {

    public final SocialMediaSignupActivity activity;

    @Override
    public final void onChanged(Object obj) {
        SocialMediaSignupActivity activity = this.activity;
        // The observed value must be a SaveSocialMediaResponse, and any other type throws
        // ClassCastException.
        SaveSocialMediaResponse response = (SaveSocialMediaResponse) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ((ProgressBar) activity.findCachedView(R.id.pbAddress)).setVisibility(View.GONE);
        Objects.requireNonNull(response);
        // Only the exact string "1" counts as success. A null or other value takes the failure
        // path.
        if (!"1".equals(response.success)) {
            // Arabic locales get messageAr and others get message.
            String failed = AppUtils.helpers.isArabicLocale(activity) ? response.getMessageAr() : response.message;
            FileUtils.showToast(activity, failed == null ? activity.getString(R.string.something_went_wrong) : failed);
            return;
        }
        // The account is made: the user is logged in as after a social login, then the main screen.
        AppConfig.companion.setAuthToken(response.key == null ? "" : response.key);
        PreferenceUtility prefs = PreferenceUtility.getInstance(activity);
        prefs.putString("", AppConfig.authToken);
        prefs.putString("IS_LOGGED_IN", "true");
        prefs.putString("USER_ID", field(response, "id"));
        prefs.putString("USER_EMAIL", field(response, "email"));
        prefs.putString("USER_NAME", field(response, "firstname"));
        prefs.putString("FIRST_NAME", field(response, "firstname"));
        prefs.putString("USER_PHONE", field(response, "phone"));
        // Score, profile image and wallet are reset to defaults for the new account instead of
        // being read from the response.
        prefs.putString("score_point", "0");
        prefs.putString("PROFILE_IMAGE", "");
        prefs.putString("WALLET_AMOUNT", "0");
        prefs.putString("free_shipping_coupon_code", field(response, "free_shipping_coupon_code"));
        prefs.putString("free_shipping_coupon_code_is_used", field(response, "free_shipping_coupon_code_is_used"));
        prefs.putString("free_shipping_coupon_code_is_scratched", field(response, "free_shipping_coupon_code_is_scratched"));
        prefs.putString("free_shipping_coupon_code_valid_upto", field(response, "free_shipping_coupon_code_valid_upto"));
        prefs.putString("free_shipping_coupon_code_is_open", "true");
        Intent home = new Intent(activity, LandingActivity.class);
        home.putExtra(activity.getString(R.string.redirection), activity.getString(R.string.menu_home));
        home.putExtra(activity.getString(R.string.order_rev_id), "");
        // CLEAR_TOP plus NEW_TASK removes activities above an existing LandingActivity, so Back
        // from home does not return to signup.
        home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(home);
        activity.finish();
    }

    /**
     * Returns "" when data is null, the name is absent or the value is JSON null. Otherwise it
     * returns getAsString, which throws for a nested object.
     */
    private static String field(SaveSocialMediaResponse response, String name) {
        if (response.data == null || !response.data.has(name) || response.data.get(name).isJsonNull()) {
            return "";
        }
        return response.data.get(name).getAsString();
    }

    public SocialMediaSaveObserver(SocialMediaSignupActivity activity) {
        this.activity = activity;
    }
}
