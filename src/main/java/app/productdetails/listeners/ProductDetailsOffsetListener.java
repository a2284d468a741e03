/*
 * Switches the product details header between its expanded and collapsed looks as the app bar
 * scrolls. On each offset change it compares how much of the collapsing toolbar is still visible
 * with twice its minimum height: below that it shows the compact toolbar and hides the detail
 * header views, otherwise it refreshes the cart badge and restores the header. Every view is
 * reached through the activity's cached view lookup, so these ids must be in its inflated layout.
 */
package app.productdetails.listeners;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.shop.ini.R;
import com.shop.ini.productDetails.ProductDetailsActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import android.view.View;

public final class ProductDetailsOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final ProductDetailsActivity activity;

    public ProductDetailsOffsetListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        ProductDetailsActivity productDetailsActivity = this.activity;
        KProperty[] kPropertyArr = ProductDetailsActivity.delegates;
        Intrinsics.checkNotNullParameter(productDetailsActivity, "this$0");
        // The offset is 0 when fully expanded and grows negative as the bar collapses, so offset
        // plus height is the visible height; with height 600 and minimum 120, an offset of -361
        // gives 239, below 240, and selects the collapsed look.
        if (offset + ((CollapsingToolbarLayout) productDetailsActivity._$_findCachedViewById(R.id.collapsingToolbarLayout)).getHeight() < ((CollapsingToolbarLayout) productDetailsActivity._$_findCachedViewById(R.id.collapsingToolbarLayout)).getMinimumHeight() * 2) {
            ((Toolbar) productDetailsActivity._$_findCachedViewById(R.id.toolbarProductDetails)).setVisibility(View.VISIBLE);
            ((LinearLayout) productDetailsActivity._$_findCachedViewById(R.id.llDetails)).setVisibility(View.GONE);
            ((RelativeLayout) productDetailsActivity._$_findCachedViewById(R.id.imageBack)).setVisibility(View.GONE);
            ((RelativeLayout) productDetailsActivity._$_findCachedViewById(R.id.rlDetailsToolbar)).setVisibility(View.GONE);
            ActionBar supportActionBar = productDetailsActivity.getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar);
            // The back arrow is reapplied on every collapsed callback; checkNotNull throws if the
            // activity has no support action bar.
            supportActionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            return;
        }
        // The badge is refreshed on every expanded-state callback, which can run many times during
        // one scroll.
        productDetailsActivity.updateCartBadge();
        ((Toolbar) productDetailsActivity._$_findCachedViewById(R.id.toolbarProductDetails)).setVisibility(View.GONE);
        ((LinearLayout) productDetailsActivity._$_findCachedViewById(R.id.llDetails)).setVisibility(View.VISIBLE);
        ((RelativeLayout) productDetailsActivity._$_findCachedViewById(R.id.imageBack)).setVisibility(View.VISIBLE);
        ((RelativeLayout) productDetailsActivity._$_findCachedViewById(R.id.rlDetailsToolbar)).setVisibility(View.VISIBLE);
    }
}
