/*
 * On a focus change, when both r and s are set, it fetches a FloatingLabel through
 * MaterialEditText.b. It calls j(false) on that label when focus is gained and h() when focus is
 * lost. The event is then passed to y0, if one is set.
 */
package app.ui.textwatch;

import android.view.View;

import com.rengwuxian.materialedittext.MaterialEditText;

import m.m.a.FloatingLabel;

/**
 * Shows or hides the floating label if needed and calls the outside listener if set
 */
public class FocusWatcher implements View.OnFocusChangeListener {

    public final MaterialEditText editText;

    public FocusWatcher(MaterialEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (editText.r && editText.s) {
            FloatingLabel label = MaterialEditText.b(editText);
            if (hasFocus) {
                label.j(false);
            } else {
                label.h();
            }
        }

        // Forwarding happens even when the flags skip the label step, and always after it.
        if (editText.y0 != null) {
            editText.y0.onFocusChange(view, hasFocus);
        }
    }
}
