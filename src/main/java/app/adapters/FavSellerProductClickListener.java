/*
 * Click handler for a favourite-seller row. It opens the product details screen with the id of the
 * seller entry at the captured position and an empty type extra.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.productDetails.ProductDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FavSellerProductClickListener implements android.view.View.OnClickListener {

    public final FavSellerAdapter adapter;

    public final int position;

    public FavSellerProductClickListener(FavSellerAdapter favSellerAdapter, int position) {
        this.adapter = favSellerAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        FavSellerAdapter this$0 = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Context context = this$0.context;
        // The position is fixed when the listener is created, so the adapter's sellers list must
        // still hold that index when the click happens. A null id throws from checkNotNull.
        Integer id = this$0.sellers.get(position).getId();
        Intrinsics.checkNotNull(id);
        int intValue = id.intValue();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter("", "type");
        Intent intent = new Intent(context, ProductDetailsActivity.class);
        intent.putExtra(context.getString(R.string.product_id), intValue);
        intent.putExtra(context.getString(R.string.type_keyword), "");
        context.startActivity(intent);
    }
}
