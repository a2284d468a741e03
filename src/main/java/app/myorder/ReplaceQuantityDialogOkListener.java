/*
 * Copies the value chosen in the quantity picker into the fragment's edt_qty field when the
 * dialog's positive button is pressed.
 */
package app.myorder;

import android.content.DialogInterface;
import android.widget.EditText;

import com.shop.ini.R;
import com.shop.ini.myorder.ReplaceItemFragment;

public final class ReplaceQuantityDialogOkListener implements DialogInterface.OnClickListener {
    public final ReplaceItemFragment fragment;
    public final biz.kasual.materialnumberpicker.MaterialNumberPicker quantityPicker;

    public ReplaceQuantityDialogOkListener(ReplaceItemFragment fragment, biz.kasual.materialnumberpicker.MaterialNumberPicker quantityPicker) {
        this.fragment = fragment;
        this.quantityPicker = quantityPicker;
    }

    /**
     * A null picker produces the text "null". Otherwise the picked number is written as decimal
     * text, so 2 becomes "2".
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ((EditText) fragment._$_findCachedViewById(R.id.edt_qty)).setText(
                String.valueOf(quantityPicker != null ? Integer.valueOf(quantityPicker.getValue()) : null));
    }
}
