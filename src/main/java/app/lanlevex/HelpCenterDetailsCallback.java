/*
 * Observes the help-centre details response on the topic screen and hides the spinner on every
 * update. Only when the data list is non-null and non-empty does it open a web view. It takes the
 * description and title from element 0, in Arabic or English according to the device locale. It
 * then launches WebViewActivity with that URL, the help web view type and the title as extras. An
 * empty or null list starts nothing.
 */
package app.lanlevex;

import android.content.Intent;
import android.widget.ProgressBar;

import app.util.AppUtils;

import com.shop.ini.R;
import com.shop.ini.help_invite.HelpCenterTopicActivity;
import com.shop.ini.webservice.response.help.details.Data;
import com.shop.ini.webservice.response.help.details.HelpCentreDetailsResponse;
import com.shop.ini.webview.WebViewActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import android.view.View;

public final class HelpCenterDetailsCallback implements Observer {
    public final HelpCenterTopicActivity activity;

    public HelpCenterDetailsCallback(HelpCenterTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        HelpCenterTopicActivity this$0 = this.activity;
        HelpCentreDetailsResponse helpCentreDetailsResponse = (HelpCentreDetailsResponse) obj;
        KProperty<Object>[] kPropertyArr = HelpCenterTopicActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((ProgressBar) this$0.findViewCached(R.id.pbHelp)).setVisibility(View.GONE);


        String param_url;
        String webview_type;
        String toolbar_title_key1;

        Intent i_msg;
        // Both checks are needed: null data or zero entries would make get(0) fail, so either case
        // skips navigation.
        if (helpCentreDetailsResponse.getData() != null && helpCentreDetailsResponse.getData().size() > 0) {

            // The locale picks which pair of fields is read: an Arabic locale reads
            // getPageDescriptionArabic and getPageTitleArabic, and any other locale reads the
            // English pair.
            boolean islang= AppUtils.helpers.isArabicLocale(this$0);
            if (islang)
            {
                param_url = helpCentreDetailsResponse.getData().get(0).getPageDescriptionArabic();
                webview_type = this$0.getString(R.string.help_key);
                toolbar_title_key1 = helpCentreDetailsResponse.getData().get(0).getPageTitleArabic();
                Intrinsics.checkNotNullParameter(this$0, "context");
                // These checks throw if the chosen description or title is null, so a missing
                // localized field stops the flow before the intent is built.
                Intrinsics.checkNotNullParameter(param_url, "param_url");
                Intrinsics.checkNotNullParameter(toolbar_title_key1, "toolbar_title");
                i_msg = new Intent(this$0, WebViewActivity.class);
            }
            else
            {
                param_url = helpCentreDetailsResponse.getData().get(0).getPageDescriptionEnglish();
                webview_type = this$0.getString(R.string.help_key);
                toolbar_title_key1 = helpCentreDetailsResponse.getData().get(0).getPageTitleEnglish();
                Intrinsics.checkNotNullParameter(this$0, "context");
                Intrinsics.checkNotNullParameter(param_url, "param_url");
                Intrinsics.checkNotNullParameter(toolbar_title_key1, "toolbar_title");
                i_msg = new Intent(this$0, WebViewActivity.class);
            }


            // The extra keys come from string resources, so the receiving screen has to look them
            // up with the same resource strings.
            i_msg.putExtra(this$0.getString(R.string.param_url), param_url);
            i_msg.putExtra(this$0.getString(R.string.webview_type),webview_type);
            i_msg.putExtra(this$0.getString(R.string.toolbar_title_key),toolbar_title_key1);
            this$0.startActivity(i_msg);

        }
    }
}
