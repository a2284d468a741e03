/*
 * Completion listener for a task that yields a device token string. On success, it saves the token
 * under DEVICE_TOKEN in the splash activity's preferences.
 */
package app.splash;

import com.shop.ini.splash.SplashActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.util.PreferenceUtility;

public final class DeviceTokenListener implements OnCompleteListener<String> {
    public final SplashActivity activity;

    public DeviceTokenListener(SplashActivity activityVal) {
        activity = activityVal;
    }

    @Override
    public final void onComplete(Task<String> task) {
        SplashActivity displayObjectRef = activity;
        // On failure nothing is stored, and the result of task.getException() is dropped.
        if (!task.isSuccessful()) {
            task.getException();
        } else {
            String token = task.getResult();
            // String.valueOf stores the text "null" if the task succeeds with a null result.
            PreferenceUtility.getInstance(displayObjectRef).putString("DEVICE_TOKEN", String.valueOf(token));
        }
    }
}
