/*
 * Opens the search screen from the product details page with an empty search text extra, so no
 * query is carried over from this product.
 */
package app.productdetails.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.productDetails.ProductDetailsActivity;
import com.shop.ini.search.SearchActivity;

public final class OpenSearchClickListener implements View.OnClickListener {

    public final ProductDetailsActivity activity;

    public OpenSearchClickListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Context context = activity;
        Intent intent = new Intent(context, SearchActivity.class);
        // An empty string, not a missing extra, is passed under the search_text key.
        intent.putExtra(context.getString(R.string.search_text), "");
        context.startActivity(intent);
    }
}
