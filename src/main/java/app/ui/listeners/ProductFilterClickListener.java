/*
 * Opens the product filter screen from the product list. On click it replaces the content of
 * nav_host_fragment with a new ProductListFilterFragment and records the change on the back stack,
 * so pressing back returns to the list.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.shop.ini.R;
import com.shop.ini.fragments.ProductListFilterFragment;
import com.shop.ini.fragments.ProductListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ProductFilterClickListener implements View.OnClickListener {
    public final ProductListFragment productListFragment;

    public ProductFilterClickListener(ProductListFragment $productListFragment) {
        this.productListFragment = $productListFragment;
    }

    @Override
    public final void onClick(View it) {
        ProductListFragment this$0 = this.productListFragment;
        int i = ProductListFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        FragmentManager fragmentManager = this$0.getFragmentManager();
        Intrinsics.checkNotNull(fragmentManager);
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(beginTransaction, "fragmentManager!!.beginTransaction()");
        ProductListFilterFragment filterFragment = new ProductListFilterFragment();
        // The transaction tag is taken from the new filter fragment's own tag field.
        beginTransaction.replace(R.id.nav_host_fragment, filterFragment, filterFragment.tag);
        // The back stack entry is named with the tag field of a freshly built ProductListFragment,
        // which is created only to read that field.
        beginTransaction.addToBackStack(new ProductListFragment().tag);
        beginTransaction.commit();
    }
}
