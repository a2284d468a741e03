/*
 * Records the number picker's current value in the adapter's mode field. It also sets the shared
 * is_clicked flag to true, so whoever holds the same BooleanRef can tell that the picker was
 * moved.
 */
package app.adapters;

import android.widget.NumberPicker;

import kotlin.jvm.internal.Ref.BooleanRef;

public final class QuantityValueChange implements NumberPicker.OnValueChangeListener {
    public final BooleanRef $is_clicked;
    public final PlaceOrderGoodsAdapter this$0;

    public QuantityValueChange(PlaceOrderGoodsAdapter cartFragment2, BooleanRef booleanRef) {
        this.this$0 = cartFragment2;
        this.$is_clicked = booleanRef;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int i, int i2) {
        PlaceOrderGoodsAdapter this$0 = this.this$0;
        BooleanRef booleanRef = this.$is_clicked;
        this$0.mode = numberPicker.getValue();
        booleanRef.element = true;
    }
}
