/*
 * Binds a list of point entries, one row per order, showing order number, date, a status badge,
 * points and order amount. Rows are inflated from row_points_list, and every field is looked up
 * with findViewById on each bind. The order status decides whether the badge is visible and which
 * colours it gets. Whether AppUtils.helpers reports an Arabic locale decides the status text and
 * how points and amount are written.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;

import java.util.List;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;
import support.outline.ViewUtils;

public final class PointsListAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * The list is kept as passed in, and its size is the item count, so the owner must notify the
     * adapter after changing it.
     */
    public final List<com.shop.ini.webservice.response.point.Data> points;

    public PointsListAdapter(List<com.shop.ini.webservice.response.point.Data> points, Context context) {
        Intrinsics.checkNotNullParameter(points, "pointlist");
        Intrinsics.checkNotNullParameter(context, "context");
        this.points = points;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflate(parent, "parent", R.layout.row_points_list, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new PointsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PointsViewHolder holder = (PointsViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        com.shop.ini.webservice.response.point.Data model = points.get(position);
        Context context = this.context;
        Intrinsics.checkNotNullParameter(model, "model");
        Intrinsics.checkNotNullParameter(context, "context");

        String orderAmount = model.getOrderAmount();
        Intrinsics.checkNotNull(orderAmount);
        // The amount text must be numeric: "150.5" parses to 150.5. Null fails at checkNotNull,
        // and non-numeric text throws NumberFormatException before any view is touched.
        double amount = Double.parseDouble(orderAmount);
        ((TextView) holder.itemView.findViewById(R.id.orderNo)).setText(context.getString(R.string.orderr_no) + model.getOrderId());
        ((TextView) holder.itemView.findViewById(R.id.pointDate)).setText(model.getOrderDate());
        // With a null status the badge is hidden.
        if (model.getOrderStatus() != null) {
            ((TextView) holder.itemView.findViewById(R.id.pendingStatus)).setVisibility(View.VISIBLE);

            // Only the exact text "Points Received" gets the blue badge; every other non-null
            // status, including the same words in another case, gets red.
            if (model.getOrderStatus().equals("Points Received")) {
                ((TextView) holder.itemView.findViewById(R.id.pendingStatus)).setBackground(context.getResources().getDrawable(R.drawable.bg_point_blue));
                ((TextView) holder.itemView.findViewById(R.id.pendingStatus)).setTextColor(context.getResources().getColor(R.color.point_blue));
            } else {
                ((TextView) holder.itemView.findViewById(R.id.pendingStatus)).setBackground(context.getResources().getDrawable(R.drawable.bg_point_red));
                ((TextView) holder.itemView.findViewById(R.id.pendingStatus)).setTextColor(context.getResources().getColor(R.color.dark_red));
            }
        } else {
            ((TextView) holder.itemView.findViewById(R.id.pendingStatus)).setVisibility(View.GONE);
        }
        // The status text is set in both branches even when the badge has been hidden above.
        if (AppUtils.helpers.isArabicLocale(holder.itemView.getContext())) {
            ((TextView) holder.itemView.findViewById(R.id.pendingStatus)).setText(model.getOrderStatusAr());
            ((TextView) holder.itemView.findViewById(R.id.pendingPoint)).setText(AppUtils.helpers.toStringValue(model.getPoints().toString()) + " " + context.getString(R.string.points));
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(context.getString(R.string.amountt)).append(' ');
            // In this branch the price comes from ViewUtils.appendPrice with a fixed suffix added
            // after it, rather than the txt_deal_price format used in the other branch.
            ViewUtils.appendPrice(holder.itemView, AppUtils.helpers, amount, stringBuilder);
            stringBuilder.append(" \u062f.\u0639");
            ((TextView) holder.itemView.findViewById(R.id.tvAmount)).setText(stringBuilder.toString());
        } else {
            ((TextView) holder.itemView.findViewById(R.id.pendingStatus)).setText(model.getOrderStatus());
            ((TextView) holder.itemView.findViewById(R.id.pendingPoint)).setText(model.getPoints() + " " + context.getString(R.string.points));
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(context.getString(R.string.amountt)).append(' ');
            // The amount goes through formatTwoDecimals and is then inserted into the
            // txt_deal_price string resource.
            stringBuilder.append(holder.itemView.getContext().getString(R.string.txt_deal_price, AppUtils.helpers.formatTwoDecimals(amount)));
            ((TextView) holder.itemView.findViewById(R.id.tvAmount)).setText(stringBuilder.toString());
        }
        // Every row shares the single DefaultClickListener instance.
        holder.itemView.setOnClickListener(DefaultClickListener.INSTANCE);
    }

    @Override
    public int getItemCount() {
        return this.points.size();
    }


    public static final class PointsViewHolder extends RecyclerView.ViewHolder {

        /**
         * The adapter does not override getItemViewType, whose default is zero, so all rows use
         * one view type.
         */
        public static final int viewType = 0;

        public PointsViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }
}
