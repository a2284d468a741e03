/*
 * Renders the feature rows of a membership plan. Each row shows a title and then either a tick or
 * cross icon, or a text value. Items whose type is exactly "bol" show an icon, where the value "Y"
 * means a tick. Every other type shows its raw value as text. The Context argument is accepted but
 * not kept.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.webservice.response.MembershipPlanDataResponse;

import java.util.List;

import common.util.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

public final class MembershipPlanAdapter extends RecyclerView.Adapter {


    public List<MembershipPlanDataResponse.DataItem> plans;


    public MembershipPlanAdapter(Context context, List<MembershipPlanDataResponse.DataItem> itemsData) {
        this.plans = itemsData;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflate(parent, "parent", R.layout.view_row_seller_registration_plan_item, parent, false);
        return new MembershipPlanAdapter.MembershipPlanViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MembershipPlanAdapter.MembershipPlanViewHolder holder2 = (MembershipPlanViewHolder) holder;


        // A null list or a null item throws NullPointerException here. The adapter never draws a
        // blank row for it.
        Intrinsics.checkNotNull(plans);

        MembershipPlanDataResponse.DataItem dataItem = plans.get(position);
        Intrinsics.checkNotNull(dataItem);


        holder2.nameView.setText(dataItem.getTitle());

        // The comparison is case-sensitive, so "BOL" does not match. A null type also fails the
        // match and takes the text branch.
        if (kotlin.text.StringsKt.equals(dataItem.getType(), "bol", false)) {
            holder2.imageView.setVisibility(View.VISIBLE);
            // Both visibilities are set on every bind, because a recycled row may last have shown
            // the other kind of item.
            holder2.detailsView.setVisibility(View.GONE);
            String value = dataItem.getValue();
            Intrinsics.checkNotNull(value);
            // Only the exact value "Y" gives the green tick. For example, "y" or "N" shows the red
            // cross, and a null value throws at the check above.
            if (value.equals("Y")) {
                holder2.imageView.setImageResource(R.drawable.ic_tick_green);
            } else {
                holder2.imageView.setImageResource(R.drawable.ic_cross_red);

            }
        } else {
            // In the text branch the value is shown as is, and a null value leaves the text empty.
            holder2.imageView.setVisibility(View.GONE);
            holder2.detailsView.setVisibility(View.VISIBLE);
            holder2.detailsView.setText(dataItem.getValue());
        }

    }

    @Override
    public int getItemCount() {
        // The count check throws as well, so the list must be set before RecyclerView asks for the
        // number of rows.
        Intrinsics.checkNotNull(plans);
        return plans.size();
    }

    public static final class MembershipPlanViewHolder extends RecyclerView.ViewHolder {

        public final TextView nameView;
        public final TextView detailsView;
        public final ImageView imageView;

        public MembershipPlanViewHolder(View itemView) {
            super(itemView);

            // The three views are looked up once per holder and then reused on every bind.
            nameView = itemView.findViewById(R.id.item_name);
            detailsView = itemView.findViewById(R.id.item_details);
            imageView = itemView.findViewById(R.id.item_details_img);
        }
    }
}
