/*
 * Observes a help-centre details response. It closes the waiting dialog and, when the response
 * holds at least one entry, opens WebViewActivity on the first entry. That entry's page
 * description is sent as the URL extra, the help key as type and its page title as toolbar title.
 * The Arabic or English fields are chosen by the device locale. A null or empty list closes the
 * dialog and does nothing more.
 */
package registration.ui;

import android.content.Intent;

import com.shop.ini.R;
import com.shop.ini.registration.RegistrationActivity;
import com.shop.ini.webservice.response.help.details.HelpCentreDetailsResponse;
import com.shop.ini.webview.WebViewActivity;

import app.util.AppUtils;
import androidx.lifecycle.Observer;
import cn.pedant.SweetAlert.SweetAlertDialog;

public final class HelpCentreResponseCallback implements Observer {
    public final SweetAlertDialog alert;
    public final RegistrationActivity activity;

    public HelpCentreResponseCallback(SweetAlertDialog dialog, RegistrationActivity registrationActivity) {
        alert = dialog;
        activity = registrationActivity;
    }

    @Override
    public final void onChanged(Object o) {
        HelpCentreDetailsResponse helpCentreDetailsResponse = (HelpCentreDetailsResponse) o;
        String url;
        String webviewType;
        String title;
        Intent intent;
        // Dismissed before the data check, so the dialog closes even when no page is opened.
        alert.dismiss();
        if (helpCentreDetailsResponse.getData() != null && helpCentreDetailsResponse.getData().size() > 0) {
            // Only element 0 is read; any further entries are ignored.
            if (AppUtils.helpers.isArabicLocale(activity)) {
                url = helpCentreDetailsResponse.getData().get(0).getPageDescriptionArabic();
                webviewType = activity.getString(R.string.help_key);
                title = helpCentreDetailsResponse.getData().get(0).getPageTitleArabic();
                intent = new Intent(activity, WebViewActivity.class);
            } else {
                url = helpCentreDetailsResponse.getData().get(0).getPageDescriptionEnglish();
                webviewType = activity.getString(R.string.help_key);
                title = helpCentreDetailsResponse.getData().get(0).getPageTitleEnglish();
                intent = new Intent(activity, WebViewActivity.class);
            }
            // The extra keys are string resources rather than literals, so they change with
            // resource edits.
            intent.putExtra(activity.getString(R.string.param_url), url);
            intent.putExtra(activity.getString(R.string.webview_type), webviewType);
            intent.putExtra(activity.getString(R.string.toolbar_title_key), title);
            activity.startActivity(intent);
        }
    }
}
