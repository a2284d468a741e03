/*
 * Binds referral entries into rows from row_referral, showing the referred customer's name, the
 * creation date, an order status and the points earned. The status and points text depend on
 * whether AppUtils.helpers reports an Arabic locale. Views are looked up with findViewById on
 * every bind, and each row gets the shared NoOpClickListener.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.webservice.response.point.ref_user.Data;

import java.util.List;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import support.outline.ViewUtils;

public final class ReferralListAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * The list is kept as passed in, and its size is the item count, so the owner must notify the
     * adapter after changing it.
     */
    public final List<Data> referrals;

    public ReferralListAdapter(List<Data> referrals, Context context) {
        Intrinsics.checkNotNullParameter(referrals, "pointlist");
        Intrinsics.checkNotNullParameter(context, "context");
        this.referrals = referrals;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflate(parent, "parent", R.layout.row_referral, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new ReferralViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ReferralViewHolder holder = (ReferralViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        com.shop.ini.webservice.response.point.ref_user.Data model = referrals.get(position);
        Context context = this.context;
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(context, "context");

        ((TextView) holder.itemView.findViewById(R.id.refName))
                .setText(context.getString(R.string.name) + ": " + model.getCustomerName());
        ((TextView) holder.itemView.findViewById(R.id.refDate)).setText(model.getCreatedDate());
        // The Arabic branch shows the Arabic status and runs the points through toStringValue,
        // with a space after the label. The other branch shows the default status with a colon and
        // space, so a label L with 20 points reads "L: 20".
        if (AppUtils.helpers.isArabicLocale(holder.itemView.getContext())) {
            ((TextView) holder.itemView.findViewById(R.id.refStatus)).setText(model.getOrderStatusAr());
            ((TextView) holder.itemView.findViewById(R.id.refPoint)).setText(context.getString(R.string.points) + " " + AppUtils.helpers.toStringValue(String.valueOf(model.getPoints())));
        } else {
            ((TextView) holder.itemView.findViewById(R.id.refStatus)).setText(model.getOrderStatus());
            ((TextView) holder.itemView.findViewById(R.id.refPoint)).setText(context.getString(R.string.points) + ": " + model.getPoints());
        }
        // Setting any click listener marks the row clickable, whatever the listener does.
        holder.itemView.setOnClickListener(NoOpClickListener.INSTANCE);

    }

    @Override
    public int getItemCount() {
        return this.referrals.size();
    }

    public static final class ReferralViewHolder extends RecyclerView.ViewHolder {

        /**
         * One view type, matching the default getItemViewType of zero.
         */
        public static final int viewType = 0;

        public ReferralViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }
}
