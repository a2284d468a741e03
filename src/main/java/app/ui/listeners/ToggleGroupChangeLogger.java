/*
 * Shared listener for a MaterialButtonToggleGroup that keeps no state. On each check change it
 * turns the group, the button id and the checked flag into strings and returns without storing or
 * showing them.
 */
package app.ui.listeners;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.shop.ini.fragments.ProductListFragment;

public final class ToggleGroupChangeLogger implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public static final ToggleGroupChangeLogger INSTANCE = new ToggleGroupChangeLogger();

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup materialButtonToggleGroup, int checkedId, boolean isChecked) {
        int i = ProductListFragment.DEFAULT_VALUE;
        materialButtonToggleGroup.toString();
        String.valueOf(checkedId);
        String.valueOf(isChecked);
    }
}
