package app.di.bindings;

import android.content.Context;

import com.shop.ini.application.MyApplication;

import kotlin.jvm.internal.Intrinsics;

import p.a.b.i_2;
import p.a.c.a.a_2;

/**
 * Callback that sends the user id and auth token to the shared socket once.
 */
public final class AppStartCallback implements a_2 {
    public final MyApplication application;

    public AppStartCallback(MyApplication myApplication) {
        this.application = myApplication;
    }

    @Override
    public final void a(Object[] it) {
        MyApplication myApplication = this.application;
        Context context = MyApplication.appContext;
        Intrinsics.checkNotNullParameter(myApplication, "this$0");
        // The flag is set before the call, so later callbacks skip it until something resets the
        // flag.
        if (!MyApplication.manualDisconnect) {
            MyApplication.manualDisconnect = true;
            i_2 instance = MyApplication.socket;
            // Throws if the shared socket is null when the callback fires.
            Intrinsics.checkNotNull(instance);
            instance.a(myApplication.userId, myApplication.authToken);
            String str = myApplication.userId + myApplication.authToken;
            i_2 scope = MyApplication.socket;
            Intrinsics.checkNotNull(scope);
        }
    }
}
