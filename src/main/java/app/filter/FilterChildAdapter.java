/*
 * RecyclerView adapter that lists one filter's options as bordered text rows. Each bind draws the
 * selected or unselected border from the item's flag. It also attaches a ChildItemClickListener
 * for that position, which toggles the item, tags it with filterKey and calls the reset listener.
 */
package app.filter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;

import java.util.ArrayList;
import java.util.List;

public class FilterChildAdapter extends RecyclerView.Adapter {

    public FilterChildAdapter(Context context, String str, SelectionResetListener selectionResetListener) {
        // The list starts empty, so the size logged below is always 0; rows appear only once items
        // is filled.
        items = new ArrayList<>();
        this.context = context;
        listener = selectionResetListener;
        System.out.println(new StringBuilder("Sam : FilterChildAdapter : mChildDataList : ").append(items.size()).toString());
        filterKey = str;
    }

    // RecyclerView.Adapter methods
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ChildItemViewHolder childItemViewHolder = (ChildItemViewHolder) holder;
        // The border is set on both branches because a recycled holder keeps the previous row's
        // background.
        if (items.get(position).selected) {
            childItemViewHolder.nameView.setBackground(context.getResources().getDrawable(R.drawable.filter_selected_border));
        } else {
            childItemViewHolder.nameView.setBackground(context.getResources().getDrawable(R.drawable.filter_unselected_border));
        }
        childItemViewHolder.nameView.setText(items.get(position).label);
        // A fresh listener on each bind keeps the captured position matched to the row the holder
        // now shows.
        childItemViewHolder.itemView.setOnClickListener(new ChildItemClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ChildItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_filter_item_list, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class ChildItemViewHolder extends RecyclerView.ViewHolder {

        public ChildItemViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tvName);
        }

        public TextView nameView;
    }


    public Context context;
    public List<FilterChildItem> items;
    public String filterKey;
    public SelectionResetListener listener;
}
