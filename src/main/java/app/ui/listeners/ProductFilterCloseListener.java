/*
 * Closes the product filter screen by popping the top entry off the back stack of the fragment
 * manager that holds the given filter fragment.
 */
package app.ui.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.shop.ini.fragments.ProductListFilterFragment;

import java.util.Objects;

import androidx.fragment.app.FragmentManager;

public final class ProductFilterCloseListener implements View.OnClickListener{

    public final ProductListFilterFragment fragment;

    public ProductFilterCloseListener(ProductListFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        int defaultValue = ProductListFilterFragment.DEFAULT_VALUE;
        // requireNonNull throws if the fragment is no longer attached to a manager, so a click
        // after detachment fails instead of being ignored.
        FragmentManager fragmentManager = Objects.requireNonNull(fragment.getFragmentManager());
        // popBackStack is asynchronous; the pop runs when the manager next executes its pending
        // operations.
        fragmentManager.popBackStack();
    }
}
