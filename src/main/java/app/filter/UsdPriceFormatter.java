/*
 * A slider label formatter for US dollar amounts rounded to whole units.
 */
package app.filter;

import java.text.NumberFormat;
import java.util.Currency;

import com.google.android.material.slider.LabelFormatter;

/**
 * Formats slider values as whole US dollar amounts.
 */
public final class UsdPriceFormatter implements LabelFormatter {
    public static final  UsdPriceFormatter  INSTANCE = new UsdPriceFormatter();

    @Override
    public final String getFormattedValue(float f) {

        // The locale is the device default, so symbol position and grouping vary; a value such as
        // 19.6 prints as 20 in dollars.
        NumberFormat currencyInstance = NumberFormat.getCurrencyInstance();
        currencyInstance.setMaximumFractionDigits(0);
        currencyInstance.setCurrency(Currency.getInstance("USD"));
        return currencyInstance.format(f);
    }

}
