/*
 * Adds version and Authorizationheader headers to each request, reading both values through the
 * application context at call time, so a newly stored token applies from the next request on.
 */
package app.network.client;

import android.content.Context;

import app.util.AppUtils;
import app.util.PreferenceUtility;

import com.shop.ini.application.MyApplication;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class ContextHeaderInterceptor implements Interceptor {
    /**
     * The context is only null-checked and never stored; values come from MyApplication.appContext
     * instead.
     */
    public ContextHeaderInterceptor(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        String version = AppUtils.helpers.getVersionCode(MyApplication.appContext);
        String authToken = PreferenceUtility.getInstance(MyApplication.appContext).getString("", "");

        Request request = chain.request();
        // addHeader appends, keeping any existing header of the same name.
        return chain.proceed(request.newBuilder()
                .addHeader("version", version)
                .addHeader("Authorizationheader", authToken)
                .build());
    }
}
