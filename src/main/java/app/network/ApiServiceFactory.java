/*
 * Builds the Retrofit ApiService on each call, using a lenient Gson for parsing and an OkHttp
 * client whose interceptor adds version and auth headers to every request. Both header values are
 * read once, when the service is built. A token stored later reaches requests only after a new
 * service is created.
 */
package app.network;

import app.util.AppUtils;
import app.util.PreferenceUtility;

import com.shop.ini.application.MyApplication;

import java.io.IOException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Factory for creating the Retrofit API service with OkHttp client.
 */
public final class ApiServiceFactory {
    
    public static ApiService createApiService() {

        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient parsing lets Gson accept JSON that strict mode rejects; RetrofitClient uses the
        // default Gson instead.
        gsonBuilder.setLenient();
            Gson _gson = gsonBuilder.create();
        // ObjectRef is Kotlin's mutable holder for a local captured by the interceptor.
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
                // addHeader appends rather than replaces, so a request that already carries these
                // headers ends up with two values for each.
                return chain.proceed(request.newBuilder()
                        .addHeader("version", version.element)
                        .addHeader("Authorizationheader", authToken.element)
                        .build());
            }
        });

        // Retrofit requires the base URL returned by Hosts.url to end with a slash.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Hosts.url("https://www.store.example/api/v2/mobile/"))
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create(_gson))
                .build();

        Object service = retrofit.create(ApiService.class);
        Intrinsics.checkNotNullExpressionValue(service, "retrofit.create(ApiInterface :: class.java)");
        return (ApiService) service;
    }
}
