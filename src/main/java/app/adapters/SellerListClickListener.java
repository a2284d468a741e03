package app.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.shop.ini.sellerlist.SellerListActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the seller list screen with no extras.
 */
public final class SellerListClickListener implements View.OnClickListener {
    public final HomeAdapter2 parent;

    public SellerListClickListener(HomeAdapter2 homeAdapter2) {
        this.parent = homeAdapter2;
    }

    @Override
    public final void onClick(View view) {
        HomeAdapter2 adapter = this.parent;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // The context is read from the adapter at click time, not when the listener was created.
        Context context = adapter.context;
        Intrinsics.checkNotNullParameter(context, "context");
        context.startActivity(new Intent(context, SellerListActivity.class));
    }
}
