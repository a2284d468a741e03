/*
 * After each edit, and only while r is set, it uses the O flag to track whether the text is empty.
 * It calls h() on the object from MaterialEditText.a when the text becomes empty, and j(false)
 * when it stops being empty.
 */
package app.ui.textwatch;

import android.text.Editable;
import android.text.TextWatcher;

import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Updates the floating label if needed
 */
public class HintWatcher implements TextWatcher {

    public final MaterialEditText editText;

    public HintWatcher(MaterialEditText editText) {
        this.editText = editText;
    }

    /**
     * Only afterTextChanged acts; the two earlier callbacks are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editText.r) {
            if (editable.length() == 0) {
                // Checking O first limits the calls to transitions. Example: typing "a" sets O and
                // calls j(false), then typing "ab" does nothing.
                if (editText.O) {
                    editText.O = false;

                    MaterialEditText.a(editText).h();
                }
            } else {
                if (!editText.O) {
                    editText.O = true;

                    MaterialEditText.a(editText).j(false);
                }
            }
        }
    }
}
