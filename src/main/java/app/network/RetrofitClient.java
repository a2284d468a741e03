/*
 * Creates the shared Retrofit instance. createRetrofit reads the stored auth token and app
 * version, builds an OkHttp client that adds them as headers, and stores the new Retrofit in the
 * static retrofit field before returning it. Each call builds and stores a fresh instance, so code
 * holding an earlier one keeps sending the token read at that time. Until createRetrofit runs, the
 * field stays null.
 */
package app.network;

import app.util.AppUtils;
import app.util.PreferenceUtility;

import com.shop.ini.application.MyApplication;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public final class RetrofitClient {

    /**
     * Written by createRetrofit; reading it before the first call yields null.
     */
    public static Retrofit retrofit;
    // Companion-like singleton
    public static final Companion companion = new Companion(null);

    public static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

    static {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(600L, unit);
        builder.readTimeout(600L, unit);
        builder.addInterceptor(loggingInterceptor);
        builder.writeTimeout(600L, unit);
        builder.build();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final Retrofit createRetrofit() {
            // Token and version are read once per call and captured by the interceptor below; they
            // are not re-read for each request.
            final ObjectRef<String> authToken = new ObjectRef<>();
            authToken.element = PreferenceUtility.getInstance(MyApplication.appContext).getString("", "");

            final ObjectRef<String> version = new ObjectRef<>();
            version.element = AppUtils.helpers.getVersionCode(MyApplication.appContext);

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    Intrinsics.checkNotNullParameter(chain, "chain");
                    Request request = chain.request();
                    // Each request gets a version header and an Authorizationheader header;
                    // addHeader appends, so any existing values are kept alongside.
                    return chain.proceed(request.newBuilder()
                            .addHeader("version", version.element)
                            .addHeader("Authorizationheader", authToken.element)
                            .build());
                }
            });

            // Client with full body logging; it is built but not handed to Retrofit
            OkHttpClient loggingClient;
            try {
                HttpLoggingInterceptor bodyLogger = new HttpLoggingInterceptor();
                HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
                Intrinsics.checkNotNullParameter(level, "level");
                bodyLogger.setLevel(level);
                OkHttpClient.Builder loggingBuilder = new OkHttpClient.Builder();
                TimeUnit unit = TimeUnit.SECONDS;
                loggingBuilder.connectTimeout(100L, unit);
                loggingBuilder.readTimeout(100L, unit);
                loggingBuilder.addInterceptor(bodyLogger);
                loggingClient = loggingBuilder.build();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            Intrinsics.checkNotNullExpressionValue(loggingClient, "getUnsafeOkHttpClient()");
            
            // Uses the default GsonConverterFactory rather than the lenient Gson configured in
            // ApiServiceFactory, together with the header client built above.
            Retrofit built = new Retrofit.Builder()
                    .baseUrl(Hosts.url("https://www.store.example/api/v2/mobile/"))
                    .client(builder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            Intrinsics.checkNotNullExpressionValue(built, "Builder().baseUrl(ApiCon\u2026Factory.create()).build()");
            // Stored before returning, so later readers of the static field get this latest
            // instance.
            retrofit = built;
            return built;
        }
    }
}
