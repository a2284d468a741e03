package app.adapters;

import android.widget.NumberPicker;

import r.s.c.j_2;
import r.s.c.r_2;

public final class PickerValueChangeListener implements NumberPicker.OnValueChangeListener {
    public final CartProductAdapter owner;
    public final r_2 clicked;

    public PickerValueChangeListener(CartProductAdapter owner, r_2 clicked) {
        this.owner = owner;
        this.clicked = clicked;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        CartProductAdapter owner = this.owner;
        r_2 clicked = this.clicked;
        j_2.f(owner, "this$0");
        j_2.f(clicked, "$is_clicked");
        // getValue() equals newVal at this point. The adapter keeps only the latest value.
        owner.selectedQuantity = picker.getValue();
        // Set on every change and never reset here.
        clicked.f = true;
    }
}
