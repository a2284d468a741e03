/*
 * Socket.IO listener that, when it fires and the application's static manualDisconnect flag is
 * false, emits on the shared static socket using the application's user id as the event name and
 * its auth token as the payload.
 */
package app.di.bindings;

import android.content.Context;

import com.shop.ini.application.MyApplication;

import kotlin.jvm.internal.Intrinsics;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

public final class AppStartCallback implements Emitter.Listener {
    public final MyApplication application;

    public AppStartCallback(MyApplication myApplication) {
        this.application = myApplication;
    }

    @Override
    public final void call(Object... it) {
        MyApplication myApplication = this.application;
        Context context = MyApplication.appContext;
        Intrinsics.checkNotNullParameter(myApplication, "this$0");
        // The flag is set before emitting, so later calls skip this block until other code clears
        // it again.
        if (!MyApplication.manualDisconnect) {
            MyApplication.manualDisconnect = true;
            Socket instance = MyApplication.socket;
            // The static socket must already exist; checkNotNull throws NullPointerException if it
            // is still null.
            Intrinsics.checkNotNull(instance);
            instance.emit(myApplication.userId, myApplication.authToken);
            String str = myApplication.userId + myApplication.authToken;
            Socket scope = MyApplication.socket;
            Intrinsics.checkNotNull(scope);
        }
    }
}
