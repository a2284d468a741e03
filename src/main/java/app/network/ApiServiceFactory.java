package app.network;

import app.util.AppUtils;
import app.util.PreferenceUtility;

import com.shop.ini.application.MyApplication;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import m.h.c.k_2;
import m.h.c.l_2;

import r.s.c.Intrinsics;
import r.s.c.ObjectRef;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import u.a0;
import u.c0;
import u.f0;
import u.g0;
import u.v_2;
import u.w_2;
import u.x;

/**
 * Factory for creating the Retrofit API service with OkHttp client.
 */
public final class ApiServiceFactory {
    
    /**
     * Builds a fresh service on every call. The stored token and app version are read once here,
     * so a token saved later is sent only by services created after it.
     */
    public static ApiService createApiService() {

        l_2 gsonBuilder = new l_2();
        gsonBuilder.k = true;
            k_2 _gson = gsonBuilder.a();
        final ObjectRef<String> authToken = new ObjectRef<>();
        PreferenceUtility aspect = PreferenceUtility.NULL_INSTANCE;
        authToken.f = PreferenceUtility.getInstance(MyApplication.appContext).getString2("", "");

            final ObjectRef<String> version = new ObjectRef<>();
        version.f = AppUtils.helpers.getAppVersion(MyApplication.appContext);

        a0.a builder = new a0.a();
        // Runs for every request made through this client and rebuilds it with the version and
        // token headers captured above.
        builder.a(new x() { // from interface:okhttp3.Interceptor
            @Override
            public g0 a(x.a chain) throws IOException {
                Intrinsics.f(chain, "chain");
                c0 request = chain.request();
                Intrinsics.g(request, "request");
                new LinkedHashMap<>();
                // Copy the original request parts so it can be rebuilt with extra headers
                w_2 url = request.b;
                String method = request.c_3;
                f0 body = request.e_3;
                Map tags;
                // Tags are copied in both branches, so the rebuilt request never shares the
                // original request's map.
                if (request.f_2.isEmpty()) {
                    tags = new LinkedHashMap<>();
                } else {
                    Map requestTags = request.f_2;
                    Intrinsics.f(requestTags, "<this>");
                    tags = new LinkedHashMap<>(requestTags);
                }
                v_2.a headersBuilder = request.d_4.i();
                String str = (String) version.f;
                Intrinsics.g("version", "name");
                Intrinsics.g(str, "value");
                headersBuilder.a("version", str);
                String str2 = (String) authToken.f;
                Intrinsics.g("Authorizationheader", "name");
                Intrinsics.g(str2, "value");
                headersBuilder.a("Authorizationheader", str2);
                // A request without a URL cannot be rebuilt and fails here instead of being sent.
                if (url == null) {
                    throw new IllegalStateException("url == null");
                }
                v_2 headers = headersBuilder.c();
                byte[] emptyBytes = u.m0.c.a_4;
                Intrinsics.g(tags, "$this$toImmutableMap");
                Map immutableTags;
                // Non-empty tags are wrapped unmodifiable over a fresh copy, so nothing can change
                // them after the request is built.
                if (tags.isEmpty()) {
                    r.o.g_2.l();
                    immutableTags = r.o.k_2.f;
                } else {
                    immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
                    Intrinsics.b(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
                }
                return chain.a(new c0(url, method, headers, body, immutableTags));
            }
        });

        // Retrofit rejects a base URL that does not end in a slash, so keep the trailing "/".
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://www.store.example/api/v2/mobile/")
                .client(new a0(builder))
                .addConverterFactory(GsonConverterFactory.create(_gson))
                .build();

        Object service = retrofit.create(ApiService.class);
        Intrinsics.e(service, "retrofit.create(ApiInterface :: class.java)");
        return (ApiService) service;
    }
}
