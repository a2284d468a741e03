/*
 * Expands or collapses one section of the parent filter list when its header is tapped. Position 1
 * toggles the holder's price layout. Every other position first rebuilds the holder's child list
 * with a FilterValueAdapter built from that section's values and title, then toggles that list.
 * The arrow shows arrow_up when the section ends open and arrow_down when it ends closed.
 */
package app.adapters;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.shop.ini.R;
import com.shop.ini.filter.FilterActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FilterToggleClick implements View.OnClickListener {
    public final int $position;
    public final ParentFilterAdapter this$0;
    public final ParentFilterAdapter.ParentFilterViewHolder $holder;

    public FilterToggleClick(int i, ParentFilterAdapter.ParentFilterViewHolder holder, ParentFilterAdapter parentFilterAdapter) {
        this.$position = i;
        this.$holder = holder;
        this.this$0 = parentFilterAdapter;
    }

    @Override
    public final void onClick(View view) {
        int i = this.$position;
        ParentFilterAdapter.ParentFilterViewHolder holder = this.$holder;
        ParentFilterAdapter this$0 = this.this$0;
        boolean isOpen = true;
        if (i == 1) {
            // isOpen stays true only while the price layout is shown, and the
            // click then closes it.
            if (holder.priceLayout.getVisibility() != View.VISIBLE) {
                isOpen = false;
            }
            if (isOpen) {
                holder.priceLayout.setVisibility(View.GONE);
                holder.arrow.setImageResource(R.drawable.arrow_down);
                return;
            }
            holder.priceLayout.setVisibility(View.VISIBLE);
        } else {
            Context context = this$0.context;
            // Runs on every tap of a non-price section, whether opening or closing, so any
            // selections already held by the FilterActivity are replaced with an empty list.
            if (context instanceof FilterActivity) {
                ((FilterActivity) context).selectedItems = new ArrayList<>();
            }
            holder.childList.setLayoutManager(new LinearLayoutManager(context));
            holder.childList.setHasFixedSize(true);
            ArrayList<List<String>> childValues = this$0.childValues;
            // childValues is indexed by adapter position. checkNotNull throws when childValues is
            // null, and get throws when the position is past its end.
            List<String> values = childValues != null ? childValues.get(i) : null;
            Intrinsics.checkNotNull(values);
            ArrayList<String> childTitles = this$0.childTitles;
            // The title is null when childTitles is null; it is passed to the adapter as it is.
            String title = childTitles != null ? childTitles.get(i) : null;
            // The adapter is rebuilt before the visibility check, so even a closing tap replaces
            // the child list's adapter.
            FilterValueAdapter filterValueAdapter = new FilterValueAdapter(context, values, title, holder.countLabel);
            holder.childList.setAdapter(filterValueAdapter);
            if (holder.childList.getVisibility() != View.VISIBLE) {
                isOpen = false;
            }
            if (isOpen) {
                holder.childList.setVisibility(View.GONE);
                holder.arrow.setImageResource(R.drawable.arrow_down);
                return;
            }
            holder.childList.setVisibility(View.VISIBLE);
        }
        // Reached only on the opening paths of both branches.
        holder.arrow.setImageResource(R.drawable.arrow_up);
    }
}
