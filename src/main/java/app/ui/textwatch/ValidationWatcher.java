/*
 * After each edit, it calls d() on the edit text and clears any error when V is false. It then
 * posts an invalidate so the view is redrawn on its next frame.
 */
package app.ui.textwatch;

import android.text.Editable;
import android.text.TextWatcher;

import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.Objects;

/**
 * Validates the text on changes
 */
public class ValidationWatcher implements TextWatcher {

    public final MaterialEditText editText;

    public ValidationWatcher(MaterialEditText editText) {
        this.editText = editText;
    }

    /**
     * Only afterTextChanged acts; the earlier callbacks are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // d() runs before V is read.
        editText.d();
        if (editText.V) {
            Objects.requireNonNull(editText);
        } else {
            editText.setError(null);
        }
        // postInvalidate is used instead of invalidate; it can be called from any thread and
        // defers the redraw.
        editText.postInvalidate();
    }
}
