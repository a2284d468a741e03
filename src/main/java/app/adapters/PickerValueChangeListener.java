/*
 * Keeps a CartProductAdapter informed of the quantity chosen on a NumberPicker. Each change copies
 * the picker's current value into the adapter's selectedQuantity and raises a shared BooleanRef
 * flag, so code holding the same BooleanRef can tell the picker was used.
 */
package app.adapters;

import android.widget.NumberPicker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class PickerValueChangeListener implements NumberPicker.OnValueChangeListener {
    public final CartProductAdapter owner;
    public final BooleanRef clicked;

    public PickerValueChangeListener(CartProductAdapter owner, BooleanRef clicked) {
        this.owner = owner;
        this.clicked = clicked;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        CartProductAdapter owner = this.owner;
        BooleanRef clicked = this.clicked;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(clicked, "$is_clicked");
        // picker.getValue() holds the same number as newVal by the time this callback runs.
        owner.selectedQuantity = picker.getValue();
        // The flag is set but never cleared here; whoever owns it must reset it.
        clicked.element = true;
    }
}
