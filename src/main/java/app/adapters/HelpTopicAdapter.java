/*
 * Lists help-center topics in the same row layout used for categories. Each row shows the topic's
 * Arabic or English page title, chosen from the row context's locale. A tap goes through
 * TopicClickListener to an IntCallback. That callback is the HelpCenterTopicActivity passed to the
 * constructor, so the activity both supplies the list and receives the selections.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.help_invite.HelpCenterTopicActivity;
import com.shop.ini.webservice.response.help.Topic;

import java.util.List;

import app.lanlevex.IntCallback;
import app.util.AppUtils;
import common.util.ViewUtils;

/**
 * Adapter for help center row
 */
public final class HelpTopicAdapter extends RecyclerView.Adapter {
    public Context context;
    public List<Topic> topics;
    public IntCallback listener;
    public HelpCenterTopicActivity activity;

    public HelpTopicAdapter(Context context, List<Topic> topiclist, HelpCenterTopicActivity helpCenterTopicActivity) {
        this.context = context;
        this.topics = topiclist;
        this.activity = helpCenterTopicActivity;
        // The same activity is kept twice: once under its concrete type and once as the
        // IntCallback that row clicks report to.
        this.listener = helpCenterTopicActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflate(parent, "parent", R.layout.help_center_item, parent, false);
        return new HelpTopicViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        HelpTopicViewHolder holder2 = (HelpTopicViewHolder) holder;
        Topic topic = topics.get(position);
        Context context = this.context;
        IntCallback listener = this.listener;
        // Only the text differs between the locales. Both branches write into the same text_name
        // view.
        if (AppUtils.helpers.isArabicLocale(holder2.itemView.getContext())) {
            ((TextView) holder2.itemView.findViewById(R.id.text_name)).setText(topic.getPageTitleArabic());
        } else {
            ((TextView) holder2.itemView.findViewById(R.id.text_name)).setText(topic.getPageTitleEnglish());
        }
        // A new listener is made on every bind so a recycled row reports its current topic rather
        // than the one it showed before.
        holder2.itemView.setOnClickListener(new TopicClickListener(listener, topic));
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    public static final class HelpTopicViewHolder extends RecyclerView.ViewHolder {

        public HelpTopicViewHolder(View itemView) {
            super(itemView);
        }
    }
}
