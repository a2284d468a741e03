/*
 * Formats each quantity picker value as its plain decimal string. It is shared through one static
 * instance.
 */
package app.myorder;

import android.widget.NumberPicker;

public final class ReturnQuantityFormatter implements NumberPicker.Formatter {
    public static final ReturnQuantityFormatter instance = new ReturnQuantityFormatter();

    @Override
    public final String format(int value) {
        return String.valueOf(value);
    }
}
