/*
 * Opens the seller list screen from the home feed. The Context is taken from the HomeFeedAdapter
 * at click time, and SellerListActivity is started with no extras.
 */
package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.ini.sellerlist.SellerListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SellerListClickListener implements View.OnClickListener {
    public final HomeFeedAdapter parent;

    public SellerListClickListener(HomeFeedAdapter homeAdapter2) {
        this.parent = homeAdapter2;
    }

    @Override
    public final void onClick(View view) {
        HomeFeedAdapter adapter = this.parent;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Context context = adapter.context;
        Intrinsics.checkNotNullParameter(context, "context");
        // No Intent flags are added, so this relies on the adapter's context being able to start
        // activities directly, as an Activity context can.
        context.startActivity(new Intent(context, SellerListActivity.class));
    }
}
