/*
 * Turns the date chosen in the picker into a dd-MM-yyyy string. It builds a raw day-month-year
 * text and keeps it in the activity's cityName field, then normalises it by parsing and
 * formatting. The normalised text is shown in the binding's titleText. A ParseException escapes
 * unchecked through sneakyThrow.
 */
package registration.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.shop.ini.registration.RegistrationActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final RegistrationActivity activity;

    public DateSetListener(RegistrationActivity registrationActivity) {
        activity = registrationActivity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(dayOfMonth);
            stringBuilder.append('-');
            // DatePicker months are zero-based, hence the +1; for 5 March 2001 the raw text is
            // 5-3-2001.
            stringBuilder.append(month + 1);
            stringBuilder.append('-');
            stringBuilder.append(year);
            // cityName keeps this unpadded text, such as 5-3-2001, not the padded form put on
            // screen.
            activity.cityName = stringBuilder.toString();
            // Parsing and formatting again pads day and month to two digits
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            Date date = simpleDateFormat.parse(activity.cityName);
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            // Continuing the example, 5-3-2001 becomes 05-03-2001.
            String formattedDate = simpleDateFormat2.format(date);
            activity.getBinding().titleText.setText(formattedDate);
        } catch (ParseException exception) {
            // Lets the checked exception leave onDateSet, whose signature cannot declare it. The
            // leading throw is there only for flow analysis, because sneakyThrow never returns
            // normally.
            throw DateSetListener.<RuntimeException>sneakyThrow(exception);
        }
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so the cast to T checks nothing at run time and the exception is
        // thrown exactly as received.
        throw (T) thrown;
    }
}
