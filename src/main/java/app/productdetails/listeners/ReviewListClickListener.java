/*
 * Click handler that opens ReviewActivity with the product's reviews. The list captured at
 * construction is serialized to a JSON string with Gson and passed as a string extra under the
 * review_list resource key, so the receiving screen gets text rather than the list object.
 */
package app.productdetails.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.shop.ini.R;
import com.shop.ini.productDetails.ProductDetailsActivity;
import com.shop.ini.reviews.ReviewActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class ReviewListClickListener implements View.OnClickListener {
    public final List reviews;
    public final ProductDetailsActivity activity;

    public ReviewListClickListener(List reviews, ProductDetailsActivity activity) {
        this.reviews = reviews;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        List list = this.reviews;
        Context context = this.activity;
        KProperty[] kPropertyArr = ProductDetailsActivity.delegates;
        Intrinsics.checkNotNullParameter(context, "this$0");
        // A new Gson instance is made per click; an empty list becomes "[]" and a null list
        // becomes "null", and both still navigate.
        String json = new Gson().toJson((Object) list);
        Intrinsics.checkNotNullExpressionValue(json, "json");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(json, "review_list");
        Intent intent = new Intent(context, ReviewActivity.class);
        intent.putExtra(context.getString(R.string.review_list), json);
        context.startActivity(intent);
    }
}
