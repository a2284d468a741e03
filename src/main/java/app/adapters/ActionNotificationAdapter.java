/*
 * Binds notification records into RecyclerView rows, one row per entry of the list given to the
 * constructor. Each bind sets the title from the record's model field and the message text,
 * underlining the order number inside the message in some cases. It then attaches a delete
 * listener to the icon and a click listener to the whole row. The fragment passed in is stored
 * both as the fragment and as the NotificationCallback handed to each delete listener.
 */
package app.adapters;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.notification.ActionNotificationFragment;
import com.shop.ini.webservice.response.Notification.Datum;

import java.util.ArrayList;
import java.util.regex.Pattern;

import app.notification.NotificationCallback;
import shared.util.ViewUtils;

public final class ActionNotificationAdapter extends RecyclerView.Adapter {
    public androidx.fragment.app.FragmentActivity activity;
    public ArrayList<Datum> notifications;
    public NotificationCallback presenter;
    public ActionNotificationFragment notificationFragment;
    /**
     * Reads the size of the list held by reference, so entries added to or removed from the
     * caller's list count here once the adapter is notified.
     */
    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = ViewUtils.inflate(parent, "parent", R.layout.notilist_item_row, parent, false);
        return new NotificationViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        final NotificationViewHolder viewHolder=(NotificationViewHolder) holder;
        androidx.fragment.app.FragmentActivity context =activity;
        final Datum notiData = notifications.get(position);
        notiData.getMessageType().equals("1");

        ((TextView) viewHolder.itemView.findViewById(R.id.noti_title)).setText(notiData.getModel());
        // The order number is wrapped in underline and font tags only when the message type equals
        // the Integer 1 and the message contains the order number; otherwise the plain message is
        // set. Example: message "Order 55 shipped" with order number "55" splits into "Order " and
        // " shipped", and the number goes between them as HTML.
        if(notiData.getMessageType().equals(1)){
            if(notiData.getMessage().contains(notiData.getOrderNumber())){
                // split on the literal order number, keeping a trailing empty part
                String[] orderMesasg = notiData.getMessage().split(Pattern.quote(notiData.getOrderNumber()), -1);

                ((TextView) viewHolder.itemView.findViewById(R.id.noti_message)).setText(Html.fromHtml((orderMesasg[0])+"<u><FONT COLOR=\"#708090\" >"+notiData.getOrderNumber()+"</Font></u>"+(orderMesasg[1])));
            }else{
                ((TextView) viewHolder.itemView.findViewById(R.id.noti_message)).setText(notiData.getMessage());
            }
        }else {
            ((TextView) viewHolder.itemView.findViewById(R.id.noti_message)).setText(notiData.getMessage());
        }

        ((ImageView) viewHolder.itemView.findViewById(R.id.img_delete_notification)).setOnClickListener(new NotificationRemoveListener(notifications,position, presenter,notiData));
        // The row click goes to MyOrderClickListener built from the activity alone, so it carries
        // no data from this record, while the delete icon gets the list, the bind-time position,
        // the callback and the record.
        viewHolder.itemView.setOnClickListener(new MyOrderClickListener(context));
    }

    public static final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public NotificationViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The list is kept by reference. The fragment is assigned to both the fragment and presenter
     * fields, so ActionNotificationFragment must be a NotificationCallback.
     */
    public ActionNotificationAdapter(androidx.fragment.app.FragmentActivity context, ArrayList<Datum> notiData, ActionNotificationFragment actionNotificationFragment) {
        super();
        this.activity = context;
        this.notifications = notiData;
        this.notificationFragment = actionNotificationFragment;
        this.presenter = actionNotificationFragment;
    }
}
