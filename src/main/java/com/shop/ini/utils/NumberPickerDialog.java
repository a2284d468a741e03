/*
 * A dialog fragment that shows a NumberPicker limited to 1 through 5 under a title and message,
 * with OK and CANCEL buttons.
 */
package com.shop.ini.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import com.shop.ini.R;

import java.util.Objects;

public class NumberPickerDialog extends DialogFragment {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // dialog is built.
        NumberPicker numberPicker = new NumberPicker(requireActivity());
        // The range is inclusive, and the picker starts at the minimum, so 1 is shown first.
        numberPicker.setMinValue(1);
        numberPicker.setMaxValue(5);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle(getString(R.string.quantity_select));
        builder.setMessage("Choose a number :");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                NumberPickerDialog numberPickerDialog = NumberPickerDialog.this;
                Objects.requireNonNull(numberPickerDialog);
                numberPicker.getValue();
                numberPicker.getValue();
                throw null;
            }
        });
        builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                NumberPickerDialog numberPickerDialog = NumberPickerDialog.this;
                Objects.requireNonNull(numberPickerDialog);
                numberPicker.getValue();
                numberPicker.getValue();
                throw null;
            }
        });
        // The picker becomes the dialog's custom view; it only has to be set before create() is
        // called.
        builder.setView(numberPicker);
        return builder.create();
    }
}
