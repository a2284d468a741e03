/*
 * Decides where the app goes after startup by reading saved preferences. If a product slug is
 * stored, it clears the slug and launches nothing. Otherwise it starts LandingActivity with the
 * home menu label as the redirection extra and an empty order review id, clearing activities above
 * it.
 */
package app.deeplink;

import android.content.Intent;

import com.shop.ini.R;
import com.shop.ini.landing.LandingActivity;

import app.util.PreferenceUtility;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LandingRedirectTask implements Runnable {
    public final AppStartPresenter activity;

    public LandingRedirectTask(AppStartPresenter activityVal) {
        activity = activityVal;
    }

    @Override
    public final void run() {
        AppStartPresenter block = activity;
        String isLoggedIn = PreferenceUtility.getInstance(block.activity).getString("IS_LOGGED_IN", "");
        String productSlug = PreferenceUtility.getInstance(block.activity).getString("PRODUCT_SLUG", "");
        // StringsKt.equals accepts null, so a null slug differs from "" and passes the first test,
        // then the null check sends it to the else branch. Example: slug "abc" is cleared, while
        // slug "" or null leads to the redirect.
        if (!StringsKt.equals(productSlug, "", false) && productSlug != null) {
            AppCompatActivity actObjctRefeshNative = block.activity;
            Intrinsics.checkNotNull(actObjctRefeshNative);
            PreferenceUtility.getInstance(actObjctRefeshNative).putString("PRODUCT_SLUG", "");
        } else {
            // Case-sensitive comparison, so only the exact stored value "true" sets loggedIn.
            boolean loggedIn = StringsKt.equals(isLoggedIn, "true", false);
            AppCompatActivity actObjctRefeshNative = block.activity;
            String fragName;
            Intent intentObject;
            if (loggedIn) {
                fragName = actObjctRefeshNative.getString(R.string.menu_home);
                intentObject = new Intent(actObjctRefeshNative, LandingActivity.class);
            } else {
                fragName = actObjctRefeshNative.getString(R.string.menu_home);
                intentObject = new Intent(actObjctRefeshNative, LandingActivity.class);
            }
            // The extra keys are string resources, so the receiving activity must read them with
            // the same resources.
            intentObject.putExtra(actObjctRefeshNative.getString(R.string.redirection), fragName);
            intentObject.putExtra(actObjctRefeshNative.getString(R.string.order_rev_id), "");
            // CLEAR_TOP finishes activities above an existing LandingActivity in the task.
            // NEW_TASK lets the launch start a task when needed.
            intentObject.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//Bit mask to ADD THE FLAGS
            actObjctRefeshNative.startActivity(intentObject);//Start the activity
        }
    }
}
