/*
 * Binds seller rows in a RecyclerView, showing the logo, the localized name and the favourite
 * icon, and attaching handlers for favouriting, opening seller details and an inner banner. When
 * the user is logged in, each bind copies the item's wishlist flag into its is_favourite field,
 * which the favourite listener can then read. Row 6 becomes a banner drawn from the response's
 * inner banner list. When SellerListActivity.shouldRefresh is set, the seller at that row is
 * duplicated into the next slot and the list is refreshed after layout. Binding can therefore grow
 * the sellers list and the item count.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.sellerlist.IndexSelectionCallback;
import app.sellerlist.SellerListViewModel;
import app.util.AppUtils;
import app.util.PreferenceUtility;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.shop.ini.R;
import com.shop.ini.sellerlist.SellerListActivity;
import com.shop.ini.utils.ProportionalImageView;
import com.shop.ini.webservice.response.sellerlist.Data;
import com.shop.ini.webservice.response.sellerlist.SellerlistResponse;

import common.helpers.ViewUtils;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class SellerAdapter extends RecyclerView.Adapter {

    /**
     * Mutable list: binding row 6 may insert into it, and binding writes each item's is_favourite
     * flag.
     */
    public final List<Data> sellers;
    public final Context context;
    public final SellerListViewModel viewModel;
    public final String userId;
    /**
     * Supplies the inner banner list shown at row 6; that list is shuffled in place.
     */
    public final SellerlistResponse bannerData;
    public SellerListActivity activity;
    public IndexSelectionCallback sellerCallback;

    public static final class SellerViewHolder extends RecyclerView.ViewHolder {

        public SellerViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
        }
    }

    public SellerAdapter(
            List<Data> sellerList,
            Context context,
            SellerListViewModel viewModel,
            String userId,
            SellerlistResponse data,
            SellerListActivity sellerListActivity
    ) {
        Intrinsics.checkNotNullParameter(sellerList, "sellerList");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(data, "sellerData");
        Intrinsics.checkNotNullParameter(sellerListActivity, "sellerListActivity");

        this.sellers = sellerList;
        this.context = context;
        this.viewModel = viewModel;
        this.userId = userId;
        this.bannerData = data;
        this.activity = sellerListActivity;
        this.sellerCallback = sellerListActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = ViewUtils.inflate(parent, "parent", R.layout.seller_list_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");

        return new SellerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CardView cardView;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        SellerViewHolder holder = (SellerViewHolder) viewHolder;

        // Favourite state is drawn only when the IS_LOGGED_IN preference check against "true"
        // passes.
        if (ViewUtils.preferenceEquals(this.context, "IS_LOGGED_IN", "", "true", false, 2)) {
            Data data = this.sellers.get(position);
            // Only is_whishlist == 1 counts as a favourite. The icon and the item's is_favourite
            // flag are set together, so the two stay consistent.
            boolean favorite = data != null && data.is_whishlist() == 1;

            if (favorite) {
                ImageButton buttonFavorite = (ImageButton) holder.itemView.findViewById(R.id.btnSellerFav);
                buttonFavorite.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_baseline_favorite_24));
                this.sellers.get(position).setIs_favourite(true);
            } else {
                ((ImageButton) holder.itemView.findViewById(R.id.btnSellerFav)).setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_fav));
                this.sellers.get(position).setIs_favourite(false);
            }
        }

        ((ImageButton) holder.itemView.findViewById(R.id.btnSellerFav)).setOnClickListener(new SellerFavoriteClickListener(this, position, holder));

        Data data = this.sellers.get(position);
        Context context = this.context;
        SellerListViewModel viewModel = this.viewModel;
        String str = this.userId;
        SellerlistResponse data2 = this.bannerData;
        List<Data> list = this.sellers;

        Intrinsics.checkNotNullParameter(data, "sellerData");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(str, "userId");
        Intrinsics.checkNotNullParameter(data2, "bannerData");
        Intrinsics.checkNotNullParameter(list, "sellerList");

        RequestManager with = Glide.with(holder.itemView.getContext());
        String picturePath = data.getSellerLogo();

        ((RequestBuilder) ((RequestBuilder) with.load(picturePath).placeholder(R.drawable.image_placeholder)).error(R.drawable.image_placeholder)).into((AppCompatImageView) holder.itemView.findViewById(R.id.img_sellerImage));

        // The Arabic name is used only in an Arabic locale and only when it is non-empty;
        // otherwise the default name shows.
        if (!AppUtils.helpers.isArabicLocale(context) || data.getNameAr().equals("")) {
            ((TextView) holder.itemView.findViewById(R.id.tv_sellerName)).setText(data.getName());
        } else {
            ((TextView) holder.itemView.findViewById(R.id.tv_sellerName)).setText(data.getNameAr());
        }

        // Row 6 shows an inner banner instead of a seller; that seller is re-inserted after it once
        if (position == 6 && data2.getSellerInnerBanner().size() > 0) {
            Objects.requireNonNull(SellerListActivity.Companion);

            // With 10 sellers, the one at index 6 is copied to index 7, giving 11 rows.
            // shouldRefresh is cleared so that later binds of row 6 do not copy it again.
            if (SellerListActivity.shouldRefresh) {
                list.add(position + 1, list.get(position));
                // The list may not be told of the change during a layout, so it is told after it.
                holder.itemView.post(this::notifyDataSetChanged);
                SellerListActivity.shouldRefresh = false;
            }

            RelativeLayout innerBannerLayout = (RelativeLayout) holder.itemView.findViewById(R.id.rlInnerBanner);
            innerBannerLayout.setVisibility(View.VISIBLE);
            cardView = (CardView) holder.itemView.findViewById(R.id.card_view_seller);
            cardView.setVisibility(View.GONE);

            // Because the shuffle is in place, each bind of row 6 shows whichever banner lands at
            // index 0.
            Collections.shuffle(data2.getSellerInnerBanner());
            if (data2.getSellerInnerBanner() != null) {
                String bannerImage = data2.getSellerInnerBanner().get(0).getBanner();

                View rootView = holder.itemView;
                ((RequestBuilder) ((RequestBuilder) ViewUtils.loadWithPlaceholder(rootView, bannerImage, R.drawable.image_placeholder)).error(R.drawable.image_placeholder)).into((ProportionalImageView) holder.itemView.findViewById(R.id.sellerInnerBanner));
            }
        } else {
            // A recycled view may have been the banner row, so every other row hides the banner
            // and shows the seller card again.
            RelativeLayout innerBannerLayout = (RelativeLayout) holder.itemView.findViewById(R.id.rlInnerBanner);
            innerBannerLayout.setVisibility(View.GONE);
            cardView = (CardView) holder.itemView.findViewById(R.id.card_view_seller);
            cardView.setVisibility(View.VISIBLE);
        }

        RelativeLayout relativeLayout4 = (RelativeLayout) holder.itemView.findViewById(R.id.rlInnerBanner);
        // The banner listener is attached on every row, though the banner is visible only at row
        // 6.
        relativeLayout4.setOnClickListener(new SellerBannerClickListener(data2, holder));

        // Tapping anywhere on the row opens the details for this seller.
        holder.itemView.setOnClickListener(new SellerDetailsClickListener(context, data));
    }

    @Override public int getItemCount() { return this.sellers.size(); }
}
