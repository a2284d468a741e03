/*
 * Turns a list of banner records into squarebbanner_row rows, each loading one image into its
 * sqrimg view. The constructor keeps the caller's list and path prefix by reference, and each bind
 * builds the row's image URL from them. Because of this, changes to the list appear only after the
 * adapter is notified. The fragment passed in is stored in both offerFragment and owner.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.shop.ini.R;
import com.shop.ini.offer.OfferFragment;
import com.shop.ini.webservice.response.offer.CommonBannerData;

import java.util.List;

import app.offer.ProductListListener;
import app.util.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows square offer banners; a tap is handled by OfferSquareBannerClickListener with the bound position.
 */
public final class BannerAdapter extends RecyclerView.Adapter {
		public OfferFragment offerFragment;
		public List<? extends CommonBannerData> banners;
		public String bannerImgPath;
		public ProductListListener owner;

		@NonNull
		@Override public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
				final View v = ViewUtils.inflate(parent, "parent", R.layout.squarebbanner_row, parent, false);
				Intrinsics.checkNotNullExpressionValue(v, "v");
				return new BannerViewHolder(v);
		}

		@Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
				BannerViewHolder viewHolder = (BannerViewHolder) holder;
				Intrinsics.checkNotNullParameter(viewHolder, "holder");
				// The prefix and the file name are joined with no separator. A prefix "img/" and
				// banner "a.png" give "img/a.png", so the prefix must end with any separator it
				// needs. A position past the end of the list throws here.
				String imageUrl = this.bannerImgPath + this.banners.get(position).getBanner();
				// Each bind creates a new listener that captures this position. A recycled row has
				// its old listener replaced, so a tap reports the item currently shown.
				viewHolder.itemView.setOnClickListener(new OfferSquareBannerClickListener(this, position));
				OfferFragment fragment = this.offerFragment;
				Intrinsics.checkNotNullParameter(imageUrl, "imgUrl");
				Intrinsics.checkNotNullParameter(fragment, "context");
				// Glide is given the row view's context, and the fragment is only null-checked.
				// The same placeholder appears during loading and after a failed load, so a bad
				// URL leaves the placeholder showing.
				RequestBuilder b = Glide.with(viewHolder.itemView.getContext()).load(imageUrl).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder);
				b.into((android.widget.ImageView) viewHolder.itemView.findViewById(R.id.sqrimg));
		}

		@Override
		public int getItemCount() {
				// Reads the stored list live, so removing items without notifying the adapter
				// makes this count disagree with the rows shown.
				return banners.size();
		}

		public BannerAdapter(OfferFragment requireActivity, List<? extends CommonBannerData> squareBannerList, String bannerImgPath) {
				Intrinsics.checkNotNullParameter(requireActivity, "requireActivity");
				Intrinsics.checkNotNullParameter(squareBannerList, "squareBannerList");
				Intrinsics.checkNotNullParameter(bannerImgPath, "bannerImgPath");

				this.offerFragment = requireActivity;
				this.banners = squareBannerList;
				this.bannerImgPath = bannerImgPath;
				this.owner = requireActivity;
		}

		public static final class BannerViewHolder extends RecyclerView.ViewHolder {
				public BannerViewHolder(@NonNull View itemView) {
						super(itemView);
						Intrinsics.checkNotNullParameter(itemView, "itemView");
				}
		}
}
