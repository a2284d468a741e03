package app.adapters;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.notification.AddsNotificationFragment;

import java.util.ArrayList;

import app.notification.NotificationCallback;
import app.notification.PromotionalNotification;
import app.util.AppUtils;
import r.s.c.j_2;

/**
 * Binds promotional notifications. The fragment passed in also acts as the callback for item
 * clicks.
 */
public final class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    public static final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public ImageView deleteIcon;

        public NotificationViewHolder(View v) {
            super(v);
            j_2.f(v, "itemView");
            View findViewById = v.findViewById(R.id.img_delete_notification);
            j_2.e(findViewById, "itemView.findViewById(R.\u2026.img_delete_notification)");
            this.deleteIcon = (ImageView) findViewById;
        }
    }

    // fields
    public i.n.b.d context;
    public ArrayList<PromotionalNotification> notifications;
    public AddsNotificationFragment fragment;
    public NotificationCallback callback;

    // constructor
    public NotificationAdapter(
            i.n.b.d context,
            ArrayList<PromotionalNotification> promoNotiList,
            AddsNotificationFragment addsNotificationFragment
    ) {
        j_2.f(promoNotiList, "promoNotiList");
        j_2.f(addsNotificationFragment, "addsNotificationFragment");
        this.context = context;
        this.notifications = promoNotiList;
        this.fragment = addsNotificationFragment;
        // The same fragment object fills both roles, so it must implement NotificationCallback.
        this.callback = addsNotificationFragment;
    }

    @Override
    public NotificationAdapter.NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = m.b.a.a.a.g(parent, "parent", R.layout.notilist_item_row, parent, false);
        j_2.e(v, "v");
        return new NotificationAdapter.NotificationViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return this.notifications.size();
    }

    @Override
    public void onBindViewHolder(
            NotificationAdapter.NotificationViewHolder holder,
            int position
    ) {
        j_2.f(holder, "holder");

        // delete icon click
        holder.deleteIcon.setOnClickListener(new CartItemRemoveListener(this, position));

        // context & data
        i.n.b.d context = this.context;
        PromotionalNotification notiData = this.notifications.get(position);
        ArrayList<PromotionalNotification> promoNotiList = this.notifications;
        NotificationCallback listener = this.callback;
        j_2.f(notiData, "notiData");
        j_2.f(promoNotiList, "promoNotiList");

        // set notification data
        if (notiData.redirectionType != 25 && notiData.redirectionType != 26) {
            ((TextView) holder.itemView.findViewById(R.id.noti_title)).setText(notiData.notiTitle);
            ((TextView) holder.itemView.findViewById(R.id.noti_message)).setText(i.h.b.f.t(notiData.notiDesc, 0));
        } else if (AppUtils.helpers.isArabicLocale(holder.itemView.getContext())) {
            ((TextView) holder.itemView.findViewById(R.id.noti_title)).setText(Html.fromHtml(notiData.titleAr));
            ((TextView) holder.itemView.findViewById(R.id.noti_message)).setText(i.h.b.f.t(notiData.msgAr, 0));
        } else {
            ((TextView) holder.itemView.findViewById(R.id.noti_title)).setText(i.h.b.f.t(notiData.titleEn, 0));
            ((TextView) holder.itemView.findViewById(R.id.noti_message)).setText(i.h.b.f.t(notiData.msgEn, 0));
        }
        // notiImg must not be null, since calling equals on it would throw NullPointerException.
        // An empty value skips the image load.
        if (!notiData.notiImg.equals("")) {
            ((ImageView) holder.itemView.findViewById(R.id.img_notification)).setVisibility(View.VISIBLE);
            j_2.c(context);
            m.d.a.b.g(context).n(notiData.notiImg).w((ImageView) holder.itemView.findViewById(R.id.img_notification));
        }

        // item click
        holder.itemView.setOnClickListener(new NotificationClickListener(notiData, listener, context));
    }
}
