/*
 * Supplies a RecyclerView with six identical rows, each inflated from the blank_row layout and
 * wrapped in BlankViewHolder; binding sets no data, so every row looks the same.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;

import kotlin.jvm.internal.Intrinsics;

import shared.util.ViewUtils;

public final class BlankRowAdapter extends RecyclerView.Adapter {

    /**
     * Holds only the inflated row and keeps no references to child views, because nothing is ever
     * bound into it.
     */
    public static final class BlankViewHolder extends RecyclerView.ViewHolder {
        public BlankViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent_, int viewType_) {
        ViewGroup parent = parent_;
        View v = ViewUtils.inflate(parent, "parent", R.layout.blank_row, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new BlankViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder_, int position_) {
        RecyclerView.ViewHolder holder = holder_;
        // The cast throws ClassCastException if a holder from another adapter is passed in;
        // otherwise binding does nothing.
        Intrinsics.checkNotNullParameter((BlankViewHolder) holder, "holder");
    }

    @Override
    public int getItemCount() {
        return 6;
    }
}
