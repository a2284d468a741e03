/*
 * Records a NumberPicker change on a cart row: the picker's current value goes into
 * CartAdapter.mode and the shared BooleanRef is set to true, so code holding the same ref can tell
 * a value was picked.
 */
package app.adapters;

import android.widget.NumberPicker;

import kotlin.jvm.internal.Ref;

public final class PickerValueListener implements android.widget.NumberPicker.OnValueChangeListener {
    public final CartAdapter owner;
    public final Ref.BooleanRef clickedFlag;

    @Override // android.widget.NumberPicker.OnValueChangeListener
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        CartAdapter host = owner;
        Ref.BooleanRef isClicked = clickedFlag;
        host.mode = numberPicker.getValue();
        isClicked.element = true;
    }

    public PickerValueListener(CartAdapter owner, Ref.BooleanRef isClicked) {
        this.owner = owner;
        this.clickedFlag = isClicked;
    }
}
