package app.ui.listeners;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shop.ini.R;
import com.shop.ini.fragments.SellerRegStepThreeFragment;
import com.shop.ini.webview.WebViewActivity;

import app.util.AppUtils;
import cn.pedant.SweetAlert.SweetAlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The answer to the membership pay type of step three. A card payment (url_status 1) opens the
 * payment page the answer names; any other accepted choice shows the thank-you dialog with the
 * server's message; a refusal or a failure shows the message as a toast. The progress dialog is
 * closed in every case.
 */
public final class SellerPayTypeCallback implements Callback<JsonObject> {
    public final int payType;
    public final SweetAlertDialog progressDialog;
    public final SellerRegStepThreeFragment fragment;

    public SellerPayTypeCallback(int payType, SweetAlertDialog progressDialog, SellerRegStepThreeFragment fragment) {
        this.payType = payType;
        this.progressDialog = progressDialog;
        this.fragment = fragment;
    }

    private static String text(JsonObject json, String key) {
        JsonElement value = json.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        progressDialog.cancel();
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        JsonObject body = response.body();
        if (body == null) {
            Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
            return;
        }
        String message = text(body, AppUtils.helpers.isArabicLocale(context) ? "msg_ar" : "msg");
        if (!"1".equals(text(body, "success"))) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            return;
        }
        String url = text(body, "url");
        if ("1".equals(text(body, "url_status")) && url.length() > 0) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra(context.getString(R.string.param_url), url);
            intent.putExtra(context.getString(R.string.webview_type), "");
            intent.putExtra(context.getString(R.string.toolbar_title_key), context.getString(R.string.payment));
            fragment.startActivity(intent);
        } else {
            SellerRegStepThreeFragment.showThankYouDialog(fragment, context.getString(R.string.thank_you_reg), message);
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        call.cancel();
        progressDialog.cancel();
        Context context = fragment.getContext();
        if (context != null) {
            Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }
}
