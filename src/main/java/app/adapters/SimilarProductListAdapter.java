/*
 * Fills each similar-product row with an image, a wishlist icon, a title, a "used" tag, and a
 * discounted price next to a struck-through original price. Binding parses the product's price
 * string and combines its discount fields into the buy price and a whole-number discount label. It
 * then chooses one of four text layouts by locale (Arabic or not) and by whether the current
 * currency code matches the USD resource; any other code is formatted as IQD. The context, view
 * model and user id given to the constructor go to the click listeners created on each bind.
 */
package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.shop.ini.R;
import com.shop.ini.webservice.response.productDetails.SimilarProduct;

import app.productdetails.listeners.ProductDetailsViewModel;
import app.util.AppUtils;
import app.util.ViewUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.Paint;

/**
 * Adapter class for displaying similar products in a RecyclerView.*/
public final class SimilarProductListAdapter extends RecyclerView.Adapter {
		/**
		 * The caller's list is kept by reference and read live by binding and by the item count.
		 */
		public List<SimilarProduct> products;
		public Context context;
		/**
		 * The view model and user id are only passed on to the wishlist button listener.
		 */
		public ProductDetailsViewModel viewModel;
		public String userId;

		@NonNull
		@Override public SimilarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
				final View v = ViewUtils.inflate(parent, "parent", R.layout.row_similar_list, parent, false);
				Intrinsics.checkNotNullExpressionValue(v, "v");
				return new SimilarViewHolder(v);
		}

		@Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
				SimilarViewHolder viewHolder = (SimilarViewHolder) holder;
				Intrinsics.checkNotNullParameter(viewHolder, "holder");
				final SimilarProduct similarProduct = this.products.get(position);

				SimilarProduct similarProduct1 = similarProduct;
				Context context = this.context;
				ProductDetailsViewModel viewModel = this.viewModel;
				String userId = this.userId;
				Intrinsics.checkNotNullParameter(similarProduct1, "similarProduct");
				Intrinsics.checkNotNullParameter(context, "context");
				Intrinsics.checkNotNullParameter(viewModel, "viewModel");
				Intrinsics.checkNotNullParameter(userId, "userId");
				// The image URL is the product's link and image name joined with no separator.
				Glide.with(viewHolder.itemView.getContext()).load(similarProduct1.getImageLink() + similarProduct1.getImgname()).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).into((android.widget.ImageView) viewHolder.itemView.findViewById(R.id.ivSimilarlist));
				((android.widget.TextView) viewHolder.itemView.findViewById(R.id.percent_tv)).setVisibility(View.GONE);
				// Only the exact string "1" shows the filled heart; any other value shows the
				// outline. A null value throws here.
				if (similarProduct1.isWishlist().equals("1")) {
						((android.widget.ImageButton) viewHolder.itemView.findViewById(R.id.btnSlFav)).setImageDrawable(context.getResources().getDrawable(R.drawable.ic_baseline_favorite_24));
				} else {
						((android.widget.ImageButton) viewHolder.itemView.findViewById(R.id.btnSlFav)).setImageDrawable(context.getResources().getDrawable(R.drawable.ic_fav));
				}

				String currencyValue = similarProduct1.getCurrencyvalue();
				// A null price string counts as 0.0, which makes both shown prices zero. A
				// non-numeric string throws NumberFormatException.
				final double CurrencyValue = currencyValue != null ? Double.parseDouble(currencyValue) : 0.0D;

				similarProduct1.getGen_discount();
				// The general discount always applies, and the product discount is added only when
				// it is positive. A general discount of 10 and a product discount of 5 give 15,
				// while 10 and -3 stay at 10.
				double gen_discount = similarProduct1.getGen_discount();
				similarProduct1.getDiscount();
				if (similarProduct1.getDiscount() > 0.0D) gen_discount += similarProduct1.getDiscount();

				// The cast truncates toward zero, so 12.7 shows as 12 and 0.4 as 0. The price
				// below still uses the untruncated value.
				int discounts = (int) gen_discount;

				// A zero shown discount hides the tag and the original-price row with INVISIBLE.
				// This keeps their space, so every row keeps the same height.
				if (discounts == 0) {
						((android.widget.FrameLayout) viewHolder.itemView.findViewById(R.id.sameFrameTag)).setVisibility(View.INVISIBLE);
						((android.widget.LinearLayout) viewHolder.itemView.findViewById(R.id.llOriginal)).setVisibility(View.INVISIBLE);
				} else {
						((android.widget.FrameLayout) viewHolder.itemView.findViewById(R.id.sameFrameTag)).setVisibility(View.VISIBLE);
						((android.widget.LinearLayout) viewHolder.itemView.findViewById(R.id.llOriginal)).setVisibility(View.VISIBLE);
				}

				// Takes the percentage off the original price. A price of 200 with a discount of
				// 15 gives 200 - 15 * 200 / 100 = 170.
				double buyPrice = CurrencyValue - gen_discount * CurrencyValue / (double) 100;

				similarProduct1.is_new();
				AppUtils.AppHelpers helpers = AppUtils.helpers;
				// Both arms of the locale test check is_new() == 0. So in every locale, the tinted
				// "used" tag shows exactly when is_new is 0 and is hidden otherwise.
				if (helpers.isArabicLocale(viewHolder.itemView.getContext()) ? similarProduct1.is_new() == 0 : similarProduct1.is_new() == 0) {
						((android.widget.FrameLayout) viewHolder.itemView.findViewById(R.id.sameTagFl)).setVisibility(View.VISIBLE);
						((android.widget.ImageView) viewHolder.itemView.findViewById(R.id.sameProdTagIv)).setColorFilter(ContextCompat.getColor(context, R.color.passwordToggleColor));
						ViewUtils.setTextFromResource(context, R.string.usedtxt, (android.widget.TextView) viewHolder.itemView.findViewById(R.id.sameProdtagTv));
				} else {
						((android.widget.FrameLayout) viewHolder.itemView.findViewById(R.id.sameTagFl)).setVisibility(View.GONE);
				}

				// In the Arabic locale, prices are built through ViewUtils helpers and the title
				// comes from the product's Arabic title.
				if (helpers.isArabicLocale(viewHolder.itemView.getContext())) {
						String curCode = AppUtils.currencyCode;
						// The current currency code is compared with the USD resource text; any
						// other code falls through to IQD formatting.
						if (ViewUtils.isCurrencyMatch(viewHolder.itemView, R.string.usd_currency, curCode)) {
								TextView cardPrice = (TextView) viewHolder.itemView.findViewById(R.id.card_price_pd);
								StringBuilder priceBuilder = new StringBuilder();
								ViewUtils.appendPrice(buyPrice, helpers, priceBuilder, ' ');
								ViewUtils.setCurrencyText(viewHolder.itemView, R.string.usd_currency, priceBuilder, cardPrice);
								TextView originalPrice = (TextView) viewHolder.itemView.findViewById(R.id.orgnl_price_tv);
								StringBuilder originalBuilder = new StringBuilder();
								ViewUtils.appendPrice(CurrencyValue, helpers, originalBuilder, ' ');
								ViewUtils.setCurrencyText(viewHolder.itemView, R.string.usd_currency, originalBuilder, originalPrice);
								((android.widget.TextView) viewHolder.itemView.findViewById(R.id.sameTagDiscount)).setText(viewHolder.itemView.getContext().getString(R.string.percentage_text1, discounts));
						} else {
								TextView cardPrice = (TextView) viewHolder.itemView.findViewById(R.id.card_price_pd);
								StringBuilder priceBuilder = new StringBuilder();
								ViewUtils.appendFormattedPrice(viewHolder.itemView, helpers, buyPrice, priceBuilder);
								// A space is appended after the formatted buy price before the IQD
								// currency text is applied.
								ViewUtils.setCurrencyText(viewHolder.itemView, R.string.iqd_currency, priceBuilder.append(' '), cardPrice);
								TextView originalPrice = (TextView) viewHolder.itemView.findViewById(R.id.orgnl_price_tv);
								StringBuilder originalBuilder = new StringBuilder();
								ViewUtils.appendFormattedPrice(viewHolder.itemView, helpers, CurrencyValue, originalBuilder);
								ViewUtils.setCurrencyText(viewHolder.itemView, R.string.iqd_currency, originalBuilder.append(' '), originalPrice);
								((android.widget.TextView) viewHolder.itemView.findViewById(R.id.sameTagDiscount)).setText(viewHolder.itemView.getContext().getString(R.string.percentage_text1, discounts));
						}

						((android.widget.TextView) viewHolder.itemView.findViewById(R.id.card_title_pd)).setText(similarProduct1.getProductTitleArabic());
				} else {
						// Outside the Arabic locale, USD prices go through formatTwoDecimals into
						// the deal-price and strike-line templates, and the discount reads as "-
						// N" in the percent template.
						String curCode = AppUtils.currencyCode;
						if (ViewUtils.isCurrencyMatch(viewHolder.itemView, R.string.usd_currency, curCode)) {
								((android.widget.TextView) viewHolder.itemView.findViewById(R.id.card_price_pd)).setText(viewHolder.itemView.getContext().getString(R.string.txt_deal_price, helpers.formatTwoDecimals(buyPrice)));
								((android.widget.TextView) viewHolder.itemView.findViewById(R.id.orgnl_price_tv)).setText(viewHolder.itemView.getContext().getString(R.string.strike_line, helpers.formatTwoDecimals(CurrencyValue)));
								((android.widget.TextView) viewHolder.itemView.findViewById(R.id.sameTagDiscount)).setText(ViewUtils.getStringWithBuilder(viewHolder.itemView, R.string.percent, (new StringBuilder()).append("- ").append(discounts)));
						} else {
								// For IQD, the currency symbol and a space are put into the
								// builder first, and the formatted price is added after them.
								TextView cardPrice = (TextView) viewHolder.itemView.findViewById(R.id.card_price_pd);
								StringBuilder priceBuilder = new StringBuilder();
								ViewUtils.appendCurrencySymbol(viewHolder.itemView, R.string.iqd_currency, priceBuilder, ' ');
								cardPrice.setText(ViewUtils.formatPriceString(viewHolder.itemView, helpers, buyPrice, priceBuilder));
								TextView originalPrice = (TextView) viewHolder.itemView.findViewById(R.id.orgnl_price_tv);
								StringBuilder originalBuilder = new StringBuilder();
								ViewUtils.appendCurrencySymbol(viewHolder.itemView, R.string.iqd_currency, originalBuilder, ' ');
								originalPrice.setText(ViewUtils.formatPriceString(viewHolder.itemView, helpers, CurrencyValue, originalBuilder));
								((android.widget.TextView) viewHolder.itemView.findViewById(R.id.sameTagDiscount)).setText(viewHolder.itemView.getContext().getString(R.string.percentage_text1, discounts));
						}
						((android.widget.TextView) viewHolder.itemView.findViewById(R.id.card_title_pd)).setText(similarProduct1.getName());
				}

				((android.widget.TextView) viewHolder.itemView.findViewById(R.id.orgnl_price_tv)).setPaintFlags(((android.widget.TextView) viewHolder.itemView.findViewById(R.id.orgnl_price_tv)).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


				// The row tap and the wishlist button each get a new listener on every bind. The
				// wishlist listener also receives this holder.
				viewHolder.itemView.setOnClickListener(new SimilarProductClickListener(context, similarProduct));


				((ImageButton) viewHolder.itemView.findViewById(R.id.btnSlFav)).setOnClickListener(new SimilarProductWishlistClickListener(context, viewModel, userId, similarProduct, viewHolder));
		}



		@Override
		public int getItemCount() {
				// The size of the stored list is read live.
				return products.size();
		}

		/**
		 * Keeps the caller's list, context, view model and user id without copying. All four must
		 * be non-null.
		 */
		public SimilarProductListAdapter(Context context, List<SimilarProduct> similarProduct, ProductDetailsViewModel viewModel, String userId) {
				Intrinsics.checkNotNullParameter(context, "context");
				Intrinsics.checkNotNullParameter(similarProduct, "similarProduct");
				Intrinsics.checkNotNullParameter(viewModel, "viewModel");
				Intrinsics.checkNotNullParameter(userId, "userId");
				this.context = context;
				this.products = similarProduct;
				this.viewModel = viewModel;
				this.userId = userId;
		}

		/**
		 * The holder keeps no view references, so binding looks up each child view with
		 * findViewById every time.
		 */
		public static final class SimilarViewHolder extends RecyclerView.ViewHolder {
				public SimilarViewHolder(@NonNull View itemView) {
						super(itemView);
						Intrinsics.checkNotNullParameter(itemView, "itemView");
				}
		}
}
