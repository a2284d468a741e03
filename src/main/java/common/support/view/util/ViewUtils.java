package common.support.view.util;

import android.app.Activity;

import app.network.RetrofitClient;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Outlined helpers of the sign-in and sign-up requests: the "please wait"
 * dialog and the API service from the Retrofit client.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** Shows the loading dialog titled with titleRes; it can't be cancelled while the request runs. */
    public static void showWithTitle(Activity activity, int titleRes, SweetAlertDialog dialog) {
        app.base.ui.view.ViewUtils.showLoading(activity, titleRes, dialog);
    }

    /** The service of the given interface on the client's Retrofit. */
    public static <T> T createService(RetrofitClient.Companion client, Class<T> service, String expression) {
        return app.base.ui.view.ViewUtils.createService(client, service, expression);
    }
}
