/*
 * Handles the confirm button of the profile refresh dialog, but only when a network connection is
 * available. It builds a one-off Retrofit client whose interceptor holds the app version code and
 * a stored preference value. It launches ProfileRefreshWork on the IO dispatcher and enqueues the
 * profile refresh request, whose reply goes to ProfileLogoutCallback. Without a network connection
 * it only shows the no-internet message.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import app.network.ApiService;
import app.util.AppUtils;
import app.util.IoCoroutine;
import app.util.FileUtils;
import app.util.PreferenceUtility;

import com.shop.ini.R;
import com.shop.ini.fragments.ProfileFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ProfileRefreshDialogClickListener implements DialogInterface.OnClickListener {
    public final ProfileFragment fragment;

    public ProfileRefreshDialogClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (AppUtils.helpers.isNetworkAvailable(fragment.getActivity())) {
            // The values are wrapped in Ref holders, so the interceptor and the background work
            // share the same references rather than copies.
            Ref.ObjectRef<String> prefValue = new Ref.ObjectRef<>();
            Context context = fragment.requireContext();
            prefValue.element = PreferenceUtility.getInstance(context).getString("", "");
            Ref.ObjectRef<String> headerValue = new Ref.ObjectRef<>();
            FragmentActivity activity = fragment.getActivity();
            // When the fragment has no activity the version code stays null, and the interceptor
            // receives a holder containing null.
            headerValue.element = activity != null ? AppUtils.helpers.getVersionCode(activity) : null;
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
            httpClientBuilder.addInterceptor(new HeaderInterceptor(headerValue, prefValue));
            // A new OkHttp client and Retrofit instance are built on every tap, using the URL
            // returned by Hosts.url as the base.
            Retrofit retrofit = new Retrofit.Builder().baseUrl(app.network.Hosts.url("https://store.example/api/v2/client/"))
                    .addConverterFactory(GsonConverterFactory.create()).client(httpClientBuilder.build()).build();
            ApiService api = retrofit.create(ApiService.class);
            Ref.ObjectRef<String> userId = new Ref.ObjectRef<>();
            // String.valueOf turns a null preference value into the text "null", so the user id
            // sent is never a Java null.
            userId.element = String.valueOf(PreferenceUtility.getInstance(fragment.requireActivity()).getString("USER_ID", ""));
            String deviceId = AppUtils.helpers.getAndroidId(fragment.requireActivity());
            ProfileRefreshWork work = new ProfileRefreshWork(fragment, userId, null);
            // Runs the work on the IO dispatcher
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, new IoCoroutine(work, null));
            // The request is enqueued right after the coroutine is launched, so the background
            // work and the network call run with no ordering between them.
            api.refreshProfile(userId.element, deviceId).enqueue(new ProfileLogoutCallback(fragment));
        } else {
            // With no activity attached, the no-internet message is skipped as well.
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                String message = fragment.getString(R.string.internet_connection);
                FileUtils.showMessage(activity, message);
            }
        }
    }
}
