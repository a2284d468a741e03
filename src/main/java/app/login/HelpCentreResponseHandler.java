/*
 * Observes help-centre detail responses on the login screen and hides the progress bar when one
 * arrives. When the response carries at least one entry, it opens the web view screen with that
 * entry's page URL and title, in Arabic or English depending on the device locale. A null or empty
 * data list only hides the progress bar.
 */
package app.login;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.shop.ini.R;
import com.shop.ini.login.LoginActivity;
import com.shop.ini.webservice.response.help.details.Data;
import com.shop.ini.webservice.response.help.details.HelpCentreDetailsResponse;
import com.shop.ini.webview.WebViewActivity;

import app.databinding.LoginActivityBinding;
import app.util.AppUtils;
import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public final class HelpCentreResponseHandler implements Observer {

    public final LoginActivity activity;

    @Override
    public final void onChanged(final Object result) {
        final LoginActivity activity = this.activity;
        final HelpCentreDetailsResponse response = (HelpCentreDetailsResponse) result;
        final KProperty<Object>[] properties = LoginActivity.properties;
        final String pageUrl;
        final String webviewType;
        final String pageTitle;
        Intent intent;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        final LoginActivityBinding binding = activity.binding;
        // throwUninitializedPropertyAccessException always throws, so a null binding ends here
        // with that exception and the NullPointerException line after it is never reached.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw new NullPointerException();
        } else {
            // The progress bar is hidden before the data check, so it disappears even when nothing
            // is opened.
            binding.progressBar.setVisibility(View.GONE);
            // Only the first entry is read; any later entries in the list are ignored.
            if (response.getData() != null && !response.getData().isEmpty()) {
                if (AppUtils.helpers.isArabicLocale(activity)) {
                    // The Arabic branch takes both the page description and the title from the
                    // Arabic fields; the English branch mirrors it with the English fields.
                    pageUrl = response.getData().get(0).getPageDescriptionArabic();
                    webviewType = activity.getString(R.string.help_key);
                    pageTitle = response.getData().get(0).getPageTitleArabic();
                    Intrinsics.checkNotNullParameter(activity, "context");
                    Intrinsics.checkNotNullParameter(pageUrl, "param_url");
                    Intrinsics.checkNotNullParameter(pageTitle, "toolbar_title");
                    intent = new Intent(activity, WebViewActivity.class);
                } else {
                    pageUrl = response.getData().get(0).getPageDescriptionEnglish();
                    webviewType = activity.getString(R.string.help_key);
                    pageTitle = response.getData().get(0).getPageTitleEnglish();
                    Intrinsics.checkNotNullParameter(activity, "context");
                    Intrinsics.checkNotNullParameter(pageUrl, "param_url");
                    Intrinsics.checkNotNullParameter(pageTitle, "toolbar_title");
                    intent = new Intent(activity, WebViewActivity.class);
                }

                // All three extra keys are looked up from string resources rather than literals,
                // and webview_type always carries the help_key value in both branches.
                intent.putExtra(activity.getString(R.string.param_url), pageUrl);
                intent.putExtra(activity.getString(R.string.webview_type), webviewType);
                intent.putExtra(activity.getString(R.string.toolbar_title_key), pageTitle);
                activity.startActivity(intent);
            }
        }
    }

    public HelpCentreResponseHandler(final LoginActivity activity) {
        this.activity = activity;
    }

}
