/*
 * Opens the product details screen for one seller product when its view is tapped, passing the
 * product id and an empty type value.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.productDetails.ProductDetailsActivity;
import com.shop.ini.webservice.response.productDetails.SellerProduct;

public final class MerchantProductClickListener implements View.OnClickListener {
    public final Context context;
    public final SellerProduct similarProduct;

    public MerchantProductClickListener(Context context, SellerProduct similarProduct) {
        this.context = context;
        this.similarProduct = similarProduct;
    }

    @Override
    public final void onClick(View view) {
        Context context = this.context;
        SellerProduct similarProduct = this.similarProduct;
        int similarProductId = similarProduct.getId();
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        // The extra keys come from string resources, so the receiving screen must read them with
        // the same resource ids.
        intent.putExtra(context.getString(R.string.product_id), similarProductId);
        intent.putExtra(context.getString(R.string.type_keyword), "");
        context.startActivity(intent);
    }
}
