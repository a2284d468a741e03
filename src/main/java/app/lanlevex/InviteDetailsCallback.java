/*
 * Observes the details response on the invite screen, and each update hides the invite spinner.
 * When the data list has at least one entry, it opens WebViewActivity for element 0. The
 * description becomes the URL and the title becomes the toolbar title, with the help web view
 * type. Arabic or English fields are chosen by device locale.
 */
package app.lanlevex;

import android.content.Intent;
import android.widget.ProgressBar;

import app.util.AppUtils;

import com.shop.ini.R;
import com.shop.ini.help_invite.InviteActivity;
import com.shop.ini.webservice.response.help.details.Data;
import com.shop.ini.webservice.response.help.details.HelpCentreDetailsResponse;
import com.shop.ini.webview.WebViewActivity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import android.view.View;

public final class InviteDetailsCallback implements Observer {
    public final InviteActivity activity;

    public InviteDetailsCallback(InviteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        InviteActivity this$0 = this.activity;
        HelpCentreDetailsResponse it = (HelpCentreDetailsResponse) obj;
        KProperty<Object>[] kPropertyArr = InviteActivity.properties;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((ProgressBar) this$0.getCachedView(R.id.pbInvite)).setVisibility(View.GONE);


        String param_url;
        String webview_type;
        String toolbar_title_key1;

        Intent i_msg;

        // Null or empty data skips navigation; without the size check, get(0) would throw on an
        // empty list.
        if (it.getData() != null && it.getData().size() > 0) {

            // For example, under an Arabic locale element 0's Arabic description and title are
            // used; under any other locale, the English pair is used.
            boolean islang= AppUtils.helpers.isArabicLocale(this$0);
            if (islang)
            {
                param_url = it.getData().get(0).getPageDescriptionArabic();
                webview_type = this$0.getString(R.string.help_key);
                toolbar_title_key1 = it.getData().get(0).getPageTitleArabic();
                Intrinsics.checkNotNullParameter(this$0, "context");
                // A null description or title for the chosen language throws here, before any
                // intent exists.
                Intrinsics.checkNotNullParameter(param_url, "param_url");
                Intrinsics.checkNotNullParameter(toolbar_title_key1, "toolbar_title");
                i_msg = new Intent(this$0, WebViewActivity.class);
            }
            else
            {
                param_url = it.getData().get(0).getPageDescriptionEnglish();
                webview_type = this$0.getString(R.string.help_key);
                toolbar_title_key1 = it.getData().get(0).getPageTitleEnglish();
                Intrinsics.checkNotNullParameter(this$0, "context");
                Intrinsics.checkNotNullParameter(param_url, "param_url");
                Intrinsics.checkNotNullParameter(toolbar_title_key1, "toolbar_title");
                i_msg = new Intent(this$0, WebViewActivity.class);
            }


            // These keys are the same string resources used by the help-centre details path, so
            // both screens launch WebViewActivity with the same extra names.
            i_msg.putExtra(this$0.getString(R.string.param_url), param_url);
            i_msg.putExtra(this$0.getString(R.string.webview_type),webview_type);
            i_msg.putExtra(this$0.getString(R.string.toolbar_title_key),toolbar_title_key1);
            this$0.startActivity(i_msg);
        }
    }
}
