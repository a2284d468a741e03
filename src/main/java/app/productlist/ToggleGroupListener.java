/*
 * Shared listener for toggle groups whose checked-state callback does nothing.
 */
package app.productlist;

import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ToggleGroupListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    /**
     * Holds no state, so this single instance can be registered on any number of groups.
     */
    public static final ToggleGroupListener INSTANCE = new ToggleGroupListener();

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup materialButtonToggleGroup, int checkedId, boolean isChecked) {
        // Checked-state changes need no handling here.
    }
}
