/*
 * Launches the product details screen for one product when its view is tapped, passing the
 * product's id and an empty type string as extras keyed by string resources.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.productDetails.ProductDetailsActivity;
import com.shop.ini.webservice.response.home.testHome.Data;

public final class ProductDataClickListener implements View.OnClickListener {
    public ProductDataClickListener(Context context, Data productData){
        this.context = context;
        this.productData = productData;

    }

  public final Context context;
  public final Data productData;

    @Override
    public final void onClick(View it) {
        // The context stored at construction is used instead of the clicked view's context. It
        // both resolves the extra keys and starts the activity.
        Context context = this.context;
        Data productData = this.productData;
        String type = "";
        int id = productData.getId();
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        intent.putExtra(context.getString(R.string.product_id), id);
        intent.putExtra(context.getString(R.string.type_keyword), type);
        context.startActivity(intent);
    }
}
