package app.splash;

import com.shop.ini.splash.SplashActivity;

import m.h.a.d.m.c;
import m.h.a.d.m.h_2;

import app.util.PreferenceUtility;

public final class DeviceTokenListener implements c {
    public final SplashActivity activity;

    public DeviceTokenListener(SplashActivity activityVal) {
        activity = activityVal;
    }

    @Override
    public final void a(h_2 task) {
        SplashActivity displayObjectRef = activity;
        // On failure nothing is stored, and the result of task.i() is dropped.
        if (!task.n()) {
            task.i();
        } else {
            String token = (String) task.j();
            // String.valueOf turns a null token into the text "null", which is stored as is.
            PreferenceUtility.getInstance(displayObjectRef).putString2("DEVICE_TOKEN", String.valueOf(token));
        }
    }
}
