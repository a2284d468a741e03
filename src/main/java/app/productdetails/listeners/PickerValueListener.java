/*
 * Copies the number picker's current value into the activity's quantity field whenever it changes.
 */
package app.productdetails.listeners;

import android.widget.NumberPicker;

import com.shop.ini.productDetails.ProductDetailsActivity;

public final class PickerValueListener implements NumberPicker.OnValueChangeListener {

    public final ProductDetailsActivity activity;

    public PickerValueListener(ProductDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        // Reads getValue() instead of newValue; inside this callback the two are equal.
        activity.quantity = numberPicker.getValue();
    }
}
