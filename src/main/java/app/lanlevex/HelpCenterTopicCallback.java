/*
 * Observes the help-centre topic response, and every update hides the spinner. A non-null topic
 * list makes the rvhelpCategory RecyclerView visible with a vertical layout. The list then gets an
 * adapter over the topics. The activity goes to the adapter twice: once as the context and once as
 * a second argument.
 */
package app.lanlevex;

import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.HelpTopicAdapter;

import com.shop.ini.R;
import com.shop.ini.help_invite.HelpCenterTopicActivity;
import com.shop.ini.webservice.response.help.HelpCentreTopicResponse;
import com.shop.ini.webservice.response.help.Topic;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import android.view.View;

public final class HelpCenterTopicCallback implements Observer {
    public final HelpCenterTopicActivity activity;

    public HelpCenterTopicCallback(HelpCenterTopicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        HelpCenterTopicActivity this$0 = this.activity;
        HelpCentreTopicResponse response = (HelpCentreTopicResponse) obj;
        KProperty<Object>[] kPropertyArr = HelpCenterTopicActivity.delegatedProperties;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((ProgressBar) this$0.findViewCached(R.id.pbHelp)).setVisibility(View.GONE);
        // A null topic list only hides the spinner; no list appears and no adapter is attached.
        if (response.getTopic() != null) {
            int i2 = R.id.rvhelpCategory;
            ((RecyclerView) this$0.findViewCached(i2)).setVisibility(View.VISIBLE);
            ((RecyclerView) this$0.findViewCached(i2)).setLayoutManager(new LinearLayoutManager(this$0, LinearLayoutManager.VERTICAL, false));
            RecyclerView recyclerView = (RecyclerView) this$0.findViewCached(i2);
            List<Topic> topicList = response.getTopic();
            Intrinsics.checkNotNull(topicList);
            // Each update replaces the adapter, so the list reflects the latest response.
            recyclerView.setAdapter(new HelpTopicAdapter(this$0, topicList, this$0));
        }
    }
}
