/*
 * Handles a click on a dialog built from the startup response. After dismissing the dialog, it
 * checks the SplashResponse body. A maintenance flag of exactly 1 leads to applyTheme, but only if
 * the preference under key "" holds a non-empty string. Every other case, including a missing
 * body, calls AppStartPresenter.openAppStore.
 */
package app.deeplink;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.shop.ini.application.MyApplication;
import com.shop.ini.webservice.response.SplashResponse;

import app.util.PreferenceUtility;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

public final class MaintenanceRetryListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Response response;
    public final AppStartPresenter activity;

    public MaintenanceRetryListener(Dialog dialogVal, Response responseVal, AppStartPresenter activityVal) {
        dialog = dialogVal;
        response = responseVal;
        activity = activityVal;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog_ = dialog;
        Response response_ = response;
        AppStartPresenter block = activity;
        dialog_.dismiss();
        // Unchecked cast on a raw Response; a body that is not a SplashResponse throws
        // ClassCastException.
        SplashResponse body = (SplashResponse) response_.body();
        // Short-circuits on a null body, so is_maintenance is only called on a real object.
        // Example: a value of 2 counts as not in maintenance.
        boolean val1 = body != null && body.is_maintenance() == 1;
        if (val1) {
            Context mContextRef = MyApplication.appContext;
            Intrinsics.checkNotNull(mContextRef);
            String storedBuyerID = PreferenceUtility.getInstance(mContextRef).getString("", "");
            Intrinsics.checkNotNull(storedBuyerID);
            // Both the context and the stored value are checked non-null above, so this equals
            // call cannot throw.
            if (!storedBuyerID.equals(""))
                block.applyTheme();
        } else
            AppStartPresenter.openAppStore(block);
    }
}
