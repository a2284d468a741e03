/*
 * Reacts to a price RangeSeekBar. Every change writes the raw minimum and maximum into the
 * holder's two text fields. When the adapter's context is a FilterActivity, it also stores on that
 * activity a FilterModel built from price-range strings. Touch start and touch stop are ignored.
 */
package app.adapters;

import android.content.Context;

import com.jaygoo.widget.RangeSeekBar;
import com.shop.ini.filter.FilterActivity;
import com.shop.ini.webservice.response.filter.FilterModel;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import com.jaygoo.widget.OnRangeChangedListener;

public final class PriceRangeListener implements OnRangeChangedListener {

    public final ParentFilterAdapter.ParentFilterViewHolder viewHolder;
    public final ParentFilterAdapter owner;

    public PriceRangeListener(ParentFilterAdapter.ParentFilterViewHolder viewHolder_, ParentFilterAdapter owner_) {

        this.viewHolder = viewHolder_;
        this.owner = owner_;
    }

    @Override
    public void onRangeChanged(RangeSeekBar rangeSeekBar, float minValue_, float maxValue_, boolean isFromTouch) {

        final float minValue = minValue_;
        final float maxValue = maxValue_;

        Intrinsics.checkNotNullParameter(rangeSeekBar, "rangeSeekBar");
        // English symbols keep a dot as the decimal separator under any locale, and CEILING rounds
        // up to at most two decimals with no trailing zeros: 10.123 becomes "10.13" and 250.0
        // becomes "250".
        DecimalFormat decimalFormat = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.ENGLISH));
        decimalFormat.setRoundingMode(RoundingMode.CEILING);

        // The text fields get String.valueOf of the float, so the same values show as "10.123" and
        // "250.0".
        viewHolder.minInput.setText(String.valueOf(minValue));
        viewHolder.maxInput.setText(String.valueOf(maxValue));

        Context context = this.owner.context;
        // Any other context gets only the text update.
        if (context instanceof FilterActivity) {
            StringBuilder sb = new StringBuilder();
            // With those values the string is "(price:10.13 TO 250)"; both FilterModel arguments
            // are built the same way.
            StringBuilder append = sb.append("(price:").append(decimalFormat.format(Float.valueOf(minValue))).append(" TO ").append(decimalFormat.format(Float.valueOf(maxValue)));
            String rapi_string = append.append(')').toString();
            StringBuilder sb2 = new StringBuilder();
            StringBuilder append2 = sb2.append("(price:").append(decimalFormat.format(Float.valueOf(minValue))).append(" TO ").append(decimalFormat.format(Float.valueOf(maxValue)));
            String algolia_price_string = append2.append(')').toString();
            ((FilterActivity) context).filterModel = new FilterModel(rapi_string, algolia_price_string);
        }

    }

    /**
     * The remaining callbacks of OnRangeChangedListener do nothing here.
     */
    @Override
    public void onStartTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {
    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {
    }

}
