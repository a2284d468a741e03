/*
 * A tap on an attribute variant tells the product details screen about the choice, then marks that
 * variant as the only checked one. The adapter's arrayMarker, compared without case, sends
 * first-level and second-level taps to the matching ProductDetailsActivity method. Any other
 * marker makes the activity's view model reload product details for the tapped third-level
 * variant's product id. These activity calls happen only when the adapter's context is a
 * ProductDetailsActivity, but the check marks and the redraw happen in every case.
 */
package app.adapters;

import android.view.View;

import com.shop.ini.productDetails.ProductDetailsActivity;
import com.shop.ini.webservice.response.productDetails.Variant;

import java.util.ArrayList;

import app.productdetails.listeners.ProductDetailsViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class VariantClickListener implements View.OnClickListener {
		public final AttributeVariantAdapter adapter;

		public final int position;

		public VariantClickListener(AttributeVariantAdapter adapter, int position) {
				this.adapter = adapter;
				this.position = position;
		}

		@Override
		public final void onClick(View it) {
				AttributeVariantAdapter adapter = this.adapter;
				int position = this.position;
				Intrinsics.checkNotNullParameter(adapter, "this$0");
				if (StringsKt.equals(adapter.arrayMarker, "first", true)) {
						if (adapter.context instanceof ProductDetailsActivity) {
								((ProductDetailsActivity)adapter.context).selectFirstAttributeVariant( position);
						}
				} else if (StringsKt.equals(adapter.arrayMarker, "second", true)) {
						if (adapter.context instanceof ProductDetailsActivity) {
								((ProductDetailsActivity)adapter.context).selectSecondAttributeVariant( position);
						}
				} else if (adapter.context instanceof ProductDetailsActivity) {
						ProductDetailsViewModel viewModel = ((ProductDetailsActivity)adapter.context).getViewModel();
						String userId = adapter.userId;
						ArrayList<Variant> thirdLevelVariants = ((ProductDetailsActivity)adapter.context).thirdLevelVariants;
						Variant selectedVariant;
						String productId;
						Integer selectedProductId;
						// The same position indexes the activity's third-level list. A null list,
						// entry or product id leaves null here, and the check below then throws
						// NullPointerException. A non-numeric id throws NumberFormatException.
						if (thirdLevelVariants != null && (selectedVariant = thirdLevelVariants.get(position)) != null && (productId = selectedVariant.getProductid()) != null) {
								selectedProductId = Integer.parseInt(productId);
						} else {
								selectedProductId = null;
						}
						Intrinsics.checkNotNull(selectedProductId);
						// The product is fetched with an empty string as the third argument.
						viewModel.getProductDetails(userId, selectedProductId, "");
				}



				int i = 0;

				// Clears every other variant and checks only the tapped one. With three variants
				// and position 1, the flags become false, true, false.
				for(int size = adapter.variants.size(); i < size; ++i) {
						Variant variant = adapter.variants.get(i);
						if (i != position) {
								variant.set_check(false);
						} else {
								variant.set_check(true);
						}
				}


				// A full refresh so every row redraws its checked state.
				adapter.notifyDataSetChanged();
		}
}
