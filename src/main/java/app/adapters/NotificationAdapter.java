/*
 * Shows promotional notifications in a RecyclerView. Each row gets its title, HTML-formatted
 * message and optional image from the PromotionalNotification at its position. For redirection
 * types 25 and 26 the text comes from the Arabic or English fields according to the device locale;
 * other types use notiTitle and notiDesc. Each bind installs a delete listener that carries the
 * adapter and position, and a row click listener that carries the notification, the callback and
 * the activity. The fragment passed in serves both as the stored fragment and as the
 * NotificationCallback.
 */
package app.adapters;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.shop.ini.R;
import com.shop.ini.notification.AddsNotificationFragment;

import java.util.ArrayList;

import app.notification.NotificationCallback;
import app.notification.PromotionalNotification;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    public static final class NotificationViewHolder extends RecyclerView.ViewHolder {
        /**
         * Found once when the holder is created, so binds reuse it without another lookup.
         */
        public ImageView deleteIcon;

        public NotificationViewHolder(View v) {
            super(v);
            Intrinsics.checkNotNullParameter(v, "itemView");
            View findViewById = v.findViewById(R.id.img_delete_notification);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.\u2026.img_delete_notification)");
            this.deleteIcon = (ImageView) findViewById;
        }
    }

    // fields
    public androidx.fragment.app.FragmentActivity context;
    /**
     * The caller's list itself is kept, so removing an item from it changes what getItemCount
     * reports.
     */
    public ArrayList<PromotionalNotification> notifications;
    public AddsNotificationFragment fragment;
    /**
     * Set to the same fragment object as the fragment field, which must implement
     * NotificationCallback.
     */
    public NotificationCallback callback;

    // constructor
    public NotificationAdapter(
            androidx.fragment.app.FragmentActivity context,
            ArrayList<PromotionalNotification> promoNotiList,
            AddsNotificationFragment addsNotificationFragment
    ) {
        // The context is not checked here; a null one fails later at the image bind.
        Intrinsics.checkNotNullParameter(promoNotiList, "promoNotiList");
        Intrinsics.checkNotNullParameter(addsNotificationFragment, "addsNotificationFragment");
        this.context = context;
        this.notifications = promoNotiList;
        this.fragment = addsNotificationFragment;
        this.callback = addsNotificationFragment;
    }

    @Override
    public NotificationAdapter.NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.notilist_item_row, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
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
        // Click listeners are built anew on every bind, so a recycled row never keeps the listener
        // of its earlier item.
        Intrinsics.checkNotNullParameter(holder, "holder");

        // delete icon click
        holder.deleteIcon.setOnClickListener(new CartItemRemoveListener(this, position));

        // context & data
        androidx.fragment.app.FragmentActivity context = this.context;
        PromotionalNotification notiData = this.notifications.get(position);
        ArrayList<PromotionalNotification> promoNotiList = this.notifications;
        NotificationCallback listener = this.callback;
        Intrinsics.checkNotNullParameter(notiData, "notiData");
        // For redirection types 25 and 26, isArabicLocale picks titleAr and msgAr or titleEn and
        // msgEn; any other type uses notiTitle and notiDesc, the description parsed as HTML with
        // flags 0.
        Intrinsics.checkNotNullParameter(promoNotiList, "promoNotiList");

        // set notification data
        if (notiData.redirectionType != 25 && notiData.redirectionType != 26) {
            ((TextView) holder.itemView.findViewById(R.id.noti_title)).setText(notiData.notiTitle);
            ((TextView) holder.itemView.findViewById(R.id.noti_message)).setText(HtmlCompat.fromHtml(notiData.notiDesc, 0));
        } else if (AppUtils.helpers.isArabicLocale(holder.itemView.getContext())) {
            ((TextView) holder.itemView.findViewById(R.id.noti_title)).setText(Html.fromHtml(notiData.titleAr));
            ((TextView) holder.itemView.findViewById(R.id.noti_message)).setText(HtmlCompat.fromHtml(notiData.msgAr, 0));
        } else {
            ((TextView) holder.itemView.findViewById(R.id.noti_title)).setText(HtmlCompat.fromHtml(notiData.titleEn, 0));
            ((TextView) holder.itemView.findViewById(R.id.noti_message)).setText(HtmlCompat.fromHtml(notiData.msgEn, 0));
        }
        // equals is called on notiImg, so a null image URL throws NullPointerException rather than
        // hiding the image.
        if (!notiData.notiImg.equals("")) {
            ((ImageView) holder.itemView.findViewById(R.id.img_notification)).setVisibility(View.VISIBLE);
            // Glide needs a non-null activity here; a null context from the constructor throws at
            // this point.
            Intrinsics.checkNotNull(context);
            Glide.with(context).load(notiData.notiImg).into((ImageView) holder.itemView.findViewById(R.id.img_notification));
        } else {
            // A recycled row may still hold an earlier image or a pending load, so the load is
            // cleared and the drawable removed before hiding the view.
            ImageView notiImage = (ImageView) holder.itemView.findViewById(R.id.img_notification);
            Glide.with(holder.itemView).clear(notiImage);
            notiImage.setImageDrawable(null);
            notiImage.setVisibility(View.GONE);
        }

        // item click
        holder.itemView.setOnClickListener(new NotificationClickListener(notiData, listener, context));
    }
}
