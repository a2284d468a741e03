/*
 * Forwards a tapped help topic's id to an IntCallback supplied by the owner. A null callback can
 * be stored, but a tap then throws at checkNotNull instead of calling it.
 */
package app.adapters;

import android.view.View;

import com.shop.ini.webservice.response.help.Topic;

import app.lanlevex.IntCallback;
import kotlin.jvm.internal.Intrinsics;

public final class TopicClickListener implements View.OnClickListener {
    public final IntCallback f$0;
    public final Topic f$1;

    public TopicClickListener(IntCallback onItemClickListener, Topic topic) {
        this.f$0 = onItemClickListener;
        this.f$1 = topic;
    }

    @Override
    public final void onClick(View view) {
        IntCallback presenter = this.f$0;
        Topic topic = this.f$1;

        Intrinsics.checkNotNullParameter(topic, "$topic");
        Intrinsics.checkNotNull(presenter);
        presenter.onItemSelected(topic.getId());
    }
}
