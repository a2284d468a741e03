/*
 * Material slider label formatter that renders values as IQD currency in the default locale's
 * format; one stateless INSTANCE is shared.
 */
package app.filter;

import com.google.android.material.slider.LabelFormatter;
import com.shop.ini.filter.FilterNewFragment;

import java.text.NumberFormat;
import java.util.Currency;


public final class CurrencyFormatter implements LabelFormatter {

    public static final CurrencyFormatter INSTANCE = new CurrencyFormatter();

    @Override
    public final String getFormattedValue(float value) {
        NumberFormat currencyInstance = NumberFormat.getCurrencyInstance();
        // With no fraction digits, a value of 1234.6 rounds to 1,235.
        currencyInstance.setMaximumFractionDigits(0);
        currencyInstance.setCurrency(Currency.getInstance("IQD"));
        return currencyInstance.format(value);
    }
}
