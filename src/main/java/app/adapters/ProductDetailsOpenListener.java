/*
 * Click handler for a top-offer item. It opens the product details screen with the id of the
 * product at the captured position and an empty type extra.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.ini.R;
import com.shop.ini.productDetails.ProductDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailsOpenListener implements android.view.View.OnClickListener {

    public final TopOfferAdapter adapter;

    public final int position;

    public ProductDetailsOpenListener(TopOfferAdapter topOfferAdapter, int position) {
        this.adapter = topOfferAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        TopOfferAdapter this$0 = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Context context = this$0.context;
        // The captured position must still be a valid index into productArr when the click
        // happens. A null id throws from checkNotNull.
        Integer id = this$0.productArr.get(position).getId();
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
