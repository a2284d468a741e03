/*
 * A slider label formatter that shows values in Iraqi dinar with no fractional digits.
 */
package app.filter;

import java.text.NumberFormat;
import java.util.Currency;

import com.google.android.material.slider.LabelFormatter;

/**
 * Formats slider values as whole Iraqi dinar amounts.
 */
public final class IqdPriceFormatter implements LabelFormatter {
    public static final IqdPriceFormatter  INSTANCE = new IqdPriceFormatter();

    @Override
    public final String getFormattedValue(float f) {

        // The instance follows the device's default locale for symbol placement and digit
        // grouping; only the currency is forced.
        NumberFormat currencyInstance = NumberFormat.getCurrencyInstance();
        currencyInstance.setMaximumFractionDigits(0);
        currencyInstance.setCurrency(Currency.getInstance("IQD"));
        return currencyInstance.format(f);
    }

}
