/*
 * Copies a NumberPicker's new value into the CartListAdapter's quantity field and sets a shared
 * boolean flag. Any code holding the same Ref.BooleanRef can then see that the user changed the
 * quantity.
 */
package app.adapters;

import android.widget.NumberPicker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class QuantityPickerListener implements NumberPicker.OnValueChangeListener {
    public final CartListAdapter parent;
    public final Ref.BooleanRef isClicked;

    public QuantityPickerListener(CartListAdapter cartListAdapter, Ref.BooleanRef booleanRef) {
        this.parent = cartListAdapter;
        this.isClicked = booleanRef;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int i, int i2) {
        CartListAdapter adapter = this.parent;
        Ref.BooleanRef clicked = this.isClicked;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(clicked, "$is_clicked");
        // getValue returns the same value as the new-value argument, because the picker updates
        // its value before notifying.
        adapter.quantity = numberPicker.getValue();
        // This listener only ever sets the flag; clearing it is left to the code that shares the
        // reference.
        clicked.element = true;
    }
}
