package app.network;

import app.util.AppUtils;
import app.util.PreferenceUtility;

import com.shop.ini.application.MyApplication;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import r.o.g_2;
import r.o.k_2;
import r.s.c.DefaultConstructorMarker;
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

public final class RetrofitClient {

    /**
     * Holds the instance from the most recent createRetrofit call and stays null until the first
     * call.
     */
    public static Retrofit retrofit;
    // Companion-like singleton
    public static final Companion companion = new Companion(null);

    public static u.n0.a loggingInterceptor = new u.n0.a(null, 1);

    static {
        a0.a builder = new a0.a();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.b(600L, unit);
        builder.d(600L, unit);
        builder.a(loggingInterceptor);
        builder.f(600L, unit);
        new a0(builder);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Each call reads the stored token and app version once and builds a new Retrofit;
         * requests through it keep sending those values even after the stored token changes.
         */
        public final Retrofit createRetrofit() {
            final ObjectRef<String> authToken = new ObjectRef<>();
            PreferenceUtility aspect = PreferenceUtility.NULL_INSTANCE;
            authToken.f = PreferenceUtility.getInstance(MyApplication.appContext).getString2("", "");

            final ObjectRef<String> version = new ObjectRef<>();
            version.f = AppUtils.helpers.getAppVersion(MyApplication.appContext);

            a0.a builder = new a0.a();
            // Same header rule as in ApiServiceFactory: every request gets "version" and
            // "Authorizationheader" from the values read when createRetrofit ran.
            builder.a(new x() {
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
                    // A request without a URL fails here rather than being rebuilt.
                    if (url == null) {
                        throw new IllegalStateException("url == null");
                    }
                    v_2 headers = headersBuilder.c();
                    byte[] emptyBytes = u.m0.c.a_4;
                    Intrinsics.g(tags, "$this$toImmutableMap");
                    Map immutableTags;
                    // Non-empty tags are frozen over a fresh copy, so the sent request cannot be
                    // changed through the original map.
                    if (tags.isEmpty()) {
                        g_2.l();
                        immutableTags = k_2.f;
                    } else {
                        immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
                        Intrinsics.b(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
                    }
                    return chain.a(new c0(url, method, headers, body, immutableTags));
                }
            });

            // Client with full body logging; it is built but not handed to Retrofit
            a0 loggingClient;
            try {
                u.n0.a bodyLogger = new u.n0.a(null, 1);
                u.n0.a.a_2 level = u.n0.a.a_2.BODY;
                Intrinsics.g(level, "level");
                bodyLogger.b_3 = level;
                a0.a loggingBuilder = new a0.a();
                TimeUnit unit = TimeUnit.SECONDS;
                loggingBuilder.b(100L, unit);
                loggingBuilder.d(100L, unit);
                loggingBuilder.a(bodyLogger);
                loggingClient = new a0(loggingBuilder);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            Intrinsics.e(loggingClient, "getUnsafeOkHttpClient()");
            
            // Uses a default Gson converter, unlike ApiServiceFactory, which passes the object
            // built at the top of createApiService; JSON handling can differ between the two.
            Retrofit built = new Retrofit.Builder()
                    .baseUrl("https://www.store.example/api/v2/mobile/")
                    .client(new a0(builder))
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            Intrinsics.e(built, "Builder().baseUrl(ApiCon\u2026Factory.create()).build()");
            // Replaces the shared instance on every call; holders of an earlier instance keep its
            // old token.
            retrofit = built;
            return built;
        }
    }
}
