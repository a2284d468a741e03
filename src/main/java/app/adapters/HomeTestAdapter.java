/*
 * Shows a vertical list of home sections, each with a title and a nested horizontal product list.
 * The adapter holds the section list and the dashboard fragment. onCreateViewHolder inflates one
 * row layout, and HomeTestViewHolder looks up its seven child views once. onBindViewHolder then
 * fills them for the row's position, attaching a new DealsDayAdapter to the nested RecyclerView
 * and a CategoryProductClickListener to the show-more label.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.fragments.home.DashboardTestFragment;
import com.shop.ini.webservice.response.home.Data;
import com.shop.ini.webservice.response.home.testHome.Products;

import java.util.List;

import app.helpers.ViewUtils;
import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class HomeTestAdapter extends RecyclerView.Adapter<HomeTestAdapter.HomeTestViewHolder> {
    public final Context context;
    /**
     * One row per section; getItemCount and every bind read this list by position, so replacing it
     * needs a RecyclerView notify call before the screen reflects the change.
     */
    public List<Data> items;
    /**
     * Not used by this adapter itself; it is passed on to every nested DealsDayAdapter.
     */
    public DashboardTestFragment fragment;

    public HomeTestAdapter(Context context2, List<Data> childCatDataArr, DashboardTestFragment homeTestFragment) {
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter(childCatDataArr, "childCatDataArr");
        Intrinsics.checkNotNullParameter(homeTestFragment, "homeTestFragment");
        this.context = context2;
        this.items = childCatDataArr;
        this.fragment = homeTestFragment;
    }

    @Override
    public HomeTestAdapter.HomeTestViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // given so the layout params from the XML are applied.
        View inflate = from.inflate(R.layout.layout_simple_list_rv, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "v");
        return new HomeTestViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(HomeTestAdapter.HomeTestViewHolder homeTestViewHolder, int i) {
        String name;
        Intrinsics.checkNotNullParameter(homeTestViewHolder, "holder");
        // These four views get the same visibility for every section; setting them on each bind
        // keeps recycled holders consistent.
        homeTestViewHolder.showMore.setVisibility(View.VISIBLE);
        homeTestViewHolder.headerIcon.setVisibility(View.GONE);
        homeTestViewHolder.dayIcon.setVisibility(View.GONE);
        homeTestViewHolder.subtitle.setVisibility(View.GONE);
        TextView title = homeTestViewHolder.title;
        // An Arabic locale shows the section's Arabic name; any other locale shows the default
        // name.
        if (AppUtils.helpers.isArabicLocale(this.context)) {
            name = this.items.get(i).getNameArabic();
        } else {
            name = this.items.get(i).getName();
        }
        title.setText(name);
        // A section with no products hides both its header layout and its nested list. The header
        // and list visibility is set in both branches so a recycled holder never keeps the
        // previous section's state.
        if (!this.items.get(i).getProducts().getData().isEmpty()) {
            homeTestViewHolder.headerLayout.setVisibility(View.VISIBLE);
            homeTestViewHolder.recyclerView.setVisibility(View.VISIBLE);
            // The nested list is configured with the arguments 0 and false, and a new
            // DealsDayAdapter is created on every bind rather than reused.
            ViewUtils.configureRecyclerView(0, false, homeTestViewHolder.recyclerView);
            RecyclerView recyclerView = homeTestViewHolder.recyclerView;
            Context context2 = this.context;
            Products products = this.items.get(i).getProducts();
            Intrinsics.checkNotNull(products);
            recyclerView.setAdapter(new DealsDayAdapter(context2, products, this.fragment));
        } else {
            homeTestViewHolder.headerLayout.setVisibility(View.GONE);
            homeTestViewHolder.recyclerView.setVisibility(View.GONE);
        }
        // The listener gets this adapter and the position, so it resolves the section only when
        // tapped.
        homeTestViewHolder.showMore.setOnClickListener(new CategoryProductClickListener(this, i));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Holds the row's child views, found once by id so binding avoids repeated lookups. Each
     * checkNotNullExpressionValue throws if an id is absent from the layout, so a layout mismatch
     * fails when the holder is created rather than during bind.
     */
    public static final class HomeTestViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView subtitle;
        public TextView showMore;
        public RecyclerView recyclerView;
        public ImageView headerIcon;
        public ImageView dayIcon;
        public LinearLayout headerLayout;

        public HomeTestViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            View findViewById = view.findViewById(R.id.header_title);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.header_title)");
            this.title = (TextView) findViewById;
            View findViewById2 = view.findViewById(R.id.subheader_title);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "itemView.findViewById(R.id.subheader_title)");
            this.subtitle = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.deal_show_more);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "itemView.findViewById(R.id.deal_show_more)");
            this.showMore = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.gen_rv);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "itemView.findViewById(R.id.gen_rv)");
            this.recyclerView = (RecyclerView) findViewById4;
            View findViewById5 = view.findViewById(R.id.header_title_img);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "itemView.findViewById(R.id.header_title_img)");
            this.headerIcon = (ImageView) findViewById5;
            View findViewById6 = view.findViewById(R.id.deals_day_icon);
            Intrinsics.checkNotNullExpressionValue(findViewById6, "itemView.findViewById(R.id.deals_day_icon)");
            this.dayIcon = (ImageView) findViewById6;
            View findViewById7 = view.findViewById(R.id.header_ll);
            Intrinsics.checkNotNullExpressionValue(findViewById7, "itemView.findViewById(R.id.header_ll)");
            this.headerLayout = (LinearLayout) findViewById7;
        }
    }
}
