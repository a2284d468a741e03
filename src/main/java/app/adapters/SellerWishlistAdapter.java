/*
 * Shows a user's wishlisted sellers in a RecyclerView. Each row loads the seller logo with Glide,
 * using a placeholder both while loading and on error, then sets the name and description in
 * Arabic or English according to AppUtils.helpers.isArabicLocale. Each bind attaches a
 * SellerClickListener for the row and a RemoveItemClickListener for the remove button, both
 * carrying this adapter and the position. The view model and user id are held for those listeners.
 * The seller list may be null at construction, but getItemCount then fails.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shop.ini.R;
import com.shop.ini.utils.ProportionalImageView;
import com.shop.ini.webservice.response.wishlist.Wishlistsellers;

import java.util.List;

import app.util.AppUtils;
import app.wishlist.WishListViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class SellerWishlistAdapter extends RecyclerView.Adapter<SellerWishlistAdapter.SellerViewHolder> {

    public static final class SellerViewHolder extends RecyclerView.ViewHolder {

        public SellerViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }
    /**
     * Unlike the other constructor arguments, this list is not null-checked.
     */
    public final List<Wishlistsellers> sellers;
    public final Context context;
    public final WishListViewModel viewModel;
    /**
     * Required non-null; held with the view model for the row listeners.
     */
    public final String userId;

    public SellerWishlistAdapter(
            List<Wishlistsellers> sellers,
            Context context,
            WishListViewModel viewModel,
            String userId
    ) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.sellers = sellers;
        this.context = context;
        this.viewModel = viewModel;
        this.userId = userId;
    }

    @Override
    public SellerWishlistAdapter.SellerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_seller_wishlist, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new SellerWishlistAdapter.SellerViewHolder(v);
    }

    @Override
    public int getItemCount() {
        List<Wishlistsellers> list = this.sellers;
        // With a null list the checked value is null, so this throws before size() is reached;
        // with a list it only boxes the size.
        Intrinsics.checkNotNull(list != null ? list.size() : null);
        return list.size();
    }

    @Override
    public void onBindViewHolder(SellerWishlistAdapter.SellerViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Glide is bound to the row's context, so loads stop when that context's lifecycle ends.
        com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(holder.itemView.getContext());
        Wishlistsellers logoSeller;
        // Null logo (null list or null entry) still goes to Glide, which then shows the error
        // placeholder.
        String sellerLogo = this.sellers != null && (logoSeller = sellers.get(position)) != null
                ? logoSeller.getSellerLogo()
                : null;
        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) requestManager
                .load(sellerLogo)
                .placeholder(R.drawable.image_placeholder))
                .error(R.drawable.image_placeholder))
                .into((ProportionalImageView) holder.itemView.findViewById(R.id.wlSellerPic));

        // Stays null unless the list and the entry exist, in which case the description text is
        // cleared on that row.
        String sellerInfo = null;
        // Locale chooses the field pair: getNameAr and getSellerInfoArabic for Arabic, getName and
        // getSellerInfo otherwise.
        if (AppUtils.helpers.isArabicLocale(this.context)) {
            Wishlistsellers titleSeller;
            ((TextView) holder.itemView.findViewById(R.id.wlSellerTitle))
                    .setText(this.sellers != null && (titleSeller = sellers.get(position)) != null
                            ? titleSeller.getNameAr()
                            : null);
            TextView textView = (TextView) holder.itemView.findViewById(R.id.wlSellerDes);
            List<Wishlistsellers> list = this.sellers;
            if (list != null) {
                Wishlistsellers infoSeller = list.get(position);
                if (infoSeller != null) sellerInfo = infoSeller.getSellerInfoArabic();
            }
            textView.setText(sellerInfo);

        } else {
            // English branch reads the same position with the non-Arabic getters.
            TextView textView = (TextView) holder.itemView.findViewById(R.id.wlSellerTitle);
            Wishlistsellers titleSeller;
            textView.setText(this.sellers != null && (titleSeller = sellers.get(position)) != null
                    ? titleSeller.getName()
                    : null);
            TextView textView2 = (TextView) holder.itemView.findViewById(R.id.wlSellerDes);
            List<Wishlistsellers> list2 = this.sellers;
            if (list2 != null) {
                Wishlistsellers infoSeller = list2.get(position);
                if (infoSeller != null) sellerInfo = infoSeller.getSellerInfo();
            }
            textView2.setText(sellerInfo);
        }
        // Both listeners are created on every bind with the current position, so recycled rows act
        // on the item they now show.
        holder.itemView.setOnClickListener(new SellerClickListener(this, position));
        ((RelativeLayout) holder.itemView.findViewById(R.id.rlSellerRemove))
                .setOnClickListener(new RemoveItemClickListener(this, position, holder));
    }
}
