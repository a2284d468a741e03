package app.deeplink;

import android.content.Context;

import com.shop.ini.application.MyApplication;

import m.h.a.d.m.e;
import m.h.b.n.q_2;

import app.network.ApiInterface;
import app.network.RestClient;
import app.util.AppUtils;
import app.util.PreferenceUtility;

import r.s.c.j_2;
import r.s.c.v_2;

public final class TokenResultListener implements e {
    public final AppStartPresenter activity;

    public TokenResultListener(AppStartPresenter activityVal) {
        activity = activityVal;
    }

    @Override
    public final void c(Object p0) {
        AppStartPresenter block = activity;
        q_2 instanceIdResult = (q_2) p0;
        String deviceToken = instanceIdResult.a();
        String userId = PreferenceUtility.getInstance(block.activity).getString2("USER_ID", "");
        String appStatus;
        // A missing flag reads as "yes". It is written as "no" before the request is sent, so a
        // failed request does not restore it.
        if (r.x.e.f(PreferenceUtility.getInstance(block.activity).getString2("IS_FIRST_TIME_RUNNING", "yes"), "yes", false, 2)) {
            PreferenceUtility.getInstance(block.activity).putString2("IS_FIRST_TIME_RUNNING", "no");
            appStatus = "0";
        } else {
            appStatus = "1";
        }

        v_2<String> scannedCode = new v_2<>();
        Context mContextRef = MyApplication.appContext;
        j_2.c(mContextRef);
        String sc = PreferenceUtility.getInstance(mContextRef).getString2("", "");
        j_2.c(sc);
        scannedCode.f = sc;
        // The mapping is inverted: an empty stored value sends "1", and any other value sends "0".
        int refCodeStatus = sc.equals("") ? 1 : 0;

        ApiInterface apiInterface = (ApiInterface) RestClient.Companion.getClient().create(ApiInterface.class);
        String tokenValue = AppUtils.helpers.getTokenValue(block.activity);
        j_2.c(tokenValue);
        // Every field is sent as a string; SplashResponseCallback receives the same userId and
        // scannedCode.
        apiInterface.sendFirstCall(tokenValue, deviceToken, String.valueOf(userId), appStatus, "android", String.valueOf(refCodeStatus)).enqueue(new SplashResponseCallback(block, userId, scannedCode));
    }
}
