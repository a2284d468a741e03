/*
 * Shows each FilterGroup in sections as a header row over a nested list. Every bind creates a
 * fresh FilterChildAdapter over the group's items. Only the row at expandedPosition shows its
 * nested list and an up arrow; every other row gets a down arrow and a hidden list. Header clicks
 * go to an ExpandableHeaderClickListener built with this adapter, the row position and the holder.
 */
package app.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;

import java.util.ArrayList;

/**
 * Filter screen list: one expandable row per filter group. The open row shows the group's options
 * through a FilterChildAdapter keyed by the group title; at most one row is open at a time.
 */
public class FilterSectionAdapter extends RecyclerView.Adapter<FilterSectionAdapter.HeaderViewHolder> {

    public Context context;
    /**
     * Starts empty, so getItemCount returns 0 before data arrives. Replacing the list needs an
     * adapter notify for the rows to change.
     */
    public ArrayList<FilterGroup> sections = new ArrayList<>();
    /**
     * Position of the open group, -1 when all are closed.
     */
    public int expandedPosition = -1;
    public SelectionResetListener listener;

    public FilterSectionAdapter(Context context, SelectionResetListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public final View header;
        public final TextView title;
        public final ImageView expandIcon;
        public final RecyclerView childList;

        public HeaderViewHolder(View view) {
            super(view);
            header = view.findViewById(R.id.llSectionHeader);
            title = view.findViewById(R.id.tvSectionTitle);
            expandIcon = view.findViewById(R.id.ivSectionArrow);
            childList = view.findViewById(R.id.rvSectionItems);
        }
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_filter_section, parent, false));
    }

    @Override
    public void onBindViewHolder(HeaderViewHolder holder, int position) {
        FilterGroup group = sections.get(position);
        holder.title.setText(group.title);
        // The child adapter and its layout manager are rebuilt on every bind, so nothing kept in
        // them lasts between binds. When group.items is null, the child adapter keeps the list it
        // was built with.
        FilterChildAdapter childAdapter = new FilterChildAdapter(context, group.title, listener);
        if (group.items != null) {
            childAdapter.items = group.items;
        }
        holder.childList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        holder.childList.setAdapter(childAdapter);
        // With expandedPosition 2, only row 2 shows its list, and -1 hides every list.
        boolean expanded = position == expandedPosition;
        holder.childList.setVisibility(expanded ? View.VISIBLE : View.GONE);
        holder.expandIcon.setImageDrawable(context.getResources().getDrawable(expanded ? R.drawable.arrow_up : R.drawable.arrow_down));
        // The listener holds the position from this bind, and a later bind replaces it.
        holder.header.setOnClickListener(new ExpandableHeaderClickListener(this, position, holder));
    }

    @Override
    public int getItemCount() {
        // A null sections list reads as zero rows instead of throwing.
        return sections == null ? 0 : sections.size();
    }
}
