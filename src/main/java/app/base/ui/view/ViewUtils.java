package app.base.ui.view;

import android.app.Activity;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import app.network.RetrofitClient;
import cn.pedant.SweetAlert.SweetAlertDialog;
import kotlin.jvm.internal.Intrinsics;

/**
 * Outlined helpers of the sign-in and sign-up requests: a form field's text, the "please wait"
 * dialog and the API service from the Retrofit client.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** The text of the layout's edit text; "null" when it has none, like String.valueOf of a missing text. */
    public static String getText(TextInputLayout layout) {
        EditText editText = layout.getEditText();
        return String.valueOf(editText != null ? editText.getText() : null);
    }

    /** Shows the loading dialog titled with titleRes; it can't be cancelled while the request runs. */
    public static void showLoading(Activity activity, int titleRes, SweetAlertDialog dialog) {
        dialog.setTitleText(activity.getString(titleRes));
        dialog.setCancelable(false);
        dialog.show();
    }

    /** The service of the given interface on the client's Retrofit. */
    public static <T> T createService(RetrofitClient.Companion client, Class<T> service, String expression) {
        T created = client.createRetrofit().create(service);
        Intrinsics.checkNotNullExpressionValue(created, expression);
        return created;
    }
}
