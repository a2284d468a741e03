/*
 * Runs when a Firebase instance id lookup succeeds and sends the startup request. It gathers the
 * device token, the saved user id, a first-run status and a referral status. It then enqueues
 * ApiService.sendFirstCall with a SplashResponseCallback holding the presenter, the user id and
 * the scanned code holder.
 */
package app.deeplink;

import android.content.Context;

import com.shop.ini.application.MyApplication;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

import app.network.ApiService;
import app.network.RetrofitClient;
import app.util.AppUtils;
import app.util.PreferenceUtility;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class TokenResultListener implements OnSuccessListener<InstanceIdResult> {
    public final AppStartPresenter activity;

    public TokenResultListener(AppStartPresenter activityVal) {
        activity = activityVal;
    }

    @Override
    public final void onSuccess(InstanceIdResult p0) {
        AppStartPresenter block = activity;
        InstanceIdResult instanceIdResult = p0;
        String deviceToken = instanceIdResult.getToken();
        String userId = PreferenceUtility.getInstance(block.activity).getString("USER_ID", "");
        String appStatus;
        // The default "yes" makes a missing key count as the first run. It is set to "no" at once,
        // so only the first run sends appStatus "0" and later runs send "1".
        if (StringsKt.equals(PreferenceUtility.getInstance(block.activity).getString("IS_FIRST_TIME_RUNNING", "yes"), "yes", false)) {
            PreferenceUtility.getInstance(block.activity).putString("IS_FIRST_TIME_RUNNING", "no");
            appStatus = "0";
        } else {
            appStatus = "1";
        }

        // Ref.ObjectRef passes a holder object that SplashResponseCallback can read or replace
        // after this method returns.
        Ref.ObjectRef<String> scannedCode = new Ref.ObjectRef<>();
        Context mContextRef = MyApplication.appContext;
        Intrinsics.checkNotNull(mContextRef);
        String sc = PreferenceUtility.getInstance(mContextRef).getString("", "");
        Intrinsics.checkNotNull(sc);
        scannedCode.element = sc;
        // 1 when nothing is stored under key "", 0 when a value exists; sent as the string "1" or
        // "0".
        int refCodeStatus = sc.equals("") ? 1 : 0;

        ApiService apiInterface = RetrofitClient.companion.createRetrofit().create(ApiService.class);
        String tokenValue = AppUtils.helpers.getAndroidId(block.activity);
        Intrinsics.checkNotNull(tokenValue);
        // enqueue sends the request asynchronously, so its result reaches SplashResponseCallback,
        // not this method. String.valueOf turns a null userId into the text "null".
        apiInterface.sendFirstCall(tokenValue, deviceToken, String.valueOf(userId), appStatus, "android", String.valueOf(refCodeStatus)).enqueue(new SplashResponseCallback(block, userId, scannedCode));
    }
}
