/*
 * Opens a date picker dialog set to today and blocks later dates. It reports the chosen date
 * through OnDateChosenListener as a string built from R.string.date_format.
 */
package com.shop.ini.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import com.shop.ini.R;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public final class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

    public OnDateChosenListener listener;
    public Map<Integer, View> viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    public DatePickerFragment() {
        viewCache = new LinkedHashMap<>();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Calendar months are zero-based, which matches what DatePickerDialog expects.
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                Objects.requireNonNull(getActivity()), this, year, month,
                day
        );
        // Dates after the current moment cannot be chosen.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        // Clicks the first touchable child of the picker as soon as the dialog is built; this
        // throws if the picker exposes no touchables.
        View next = datePickerDialog.getDatePicker().getTouchables().get(0);
        next.performClick();

        return datePickerDialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The listener must be assigned before the user confirms a date, or this throws.
        OnDateChosenListener listener = Objects.requireNonNull(this.listener);
        DatePicker picker = Objects.requireNonNull(view);
        // The month is shifted by one because DatePicker counts from zero, so index 2 is formatted
        // as 3; the order is day, then month, then year.
        listener.onDateChosen(
                getString(
                        R.string.date_format,
                        picker.getDayOfMonth(),
                        picker.getMonth() + 1,
                        picker.getYear()
                )
        );
    }

    public interface OnDateChosenListener {
        void onDateChosen(String d);
    }
}
