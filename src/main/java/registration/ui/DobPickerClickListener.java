/*
 * Opens a date-of-birth picker when its view is tapped. The picker starts on the current date and
 * is capped at the present moment, and DateSetListener handles the chosen date.
 */
package registration.ui;

import android.app.DatePickerDialog;
import android.view.View;

import com.shop.ini.registration.RegistrationActivity;

import java.util.Calendar;
import java.util.Date;

public final class DobPickerClickListener implements View.OnClickListener {
    public final RegistrationActivity activity;

    public DobPickerClickListener(RegistrationActivity registrationActivity) {
        activity = registrationActivity;
    }

    @Override
    public final void onClick(View view) {
        Calendar calendar = Calendar.getInstance();
        // MONTH is zero-based. The picker opens on today's date.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        RegistrationActivity registrationActivity = activity;
        // A new DateSetListener is made on each tap, bound to the same activity, so every dialog
        // writes its result back to that activity.
        DatePickerDialog datePickerDialog = new DatePickerDialog(registrationActivity, new DateSetListener(registrationActivity), year, month, day);
        // A date of birth cannot lie in the future
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }
}
