/*
 * Handles the keyboard "next" action on the minimum field of a price-range filter. It parses the
 * typed minimum, which is kept in a shared text holder, and stores it in the shared min holder. It
 * then moves the row's range seek bar to min..max. Any other editor action returns false and is
 * left to the system.
 */
package app.adapters;

import android.view.KeyEvent;
import android.widget.TextView;

import com.jaygoo.widget.RangeSeekBar;

import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import android.view.inputmethod.EditorInfo;

public final class RangeEditorActionListener implements TextView.OnEditorActionListener {
    public final FloatRef min;
    public final ObjectRef<String> paramMinPrice;
    public final ParentFilterAdapter.ParentFilterViewHolder holder;
    public final FloatRef max;

    public RangeEditorActionListener(FloatRef min, ObjectRef<String> mparamMinPrice, ParentFilterAdapter.ParentFilterViewHolder holder, FloatRef max) {
        this.min = min;
        this.paramMinPrice = mparamMinPrice;
        this.holder = holder;
        this.max = max;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean consumed = false;
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            try {
                // For example, "12.5" sets min to 12.5f. The max holder is only read here and is
                // never changed.
                min.element = (Float.parseFloat(paramMinPrice.element));
            } catch (NumberFormatException e) {
                // Partial input such as "." keeps the last minimum.
            }
            RangeSeekBar rangeSeekBar = holder.rangeSeekBar;
            // The seek bar may be absent in the holder, so the update is skipped when it is null.
            if (rangeSeekBar != null) rangeSeekBar.setProgress(min.element, max.element);
            // Returning true consumes the action, so the default focus move to the next field does
            // not happen.
            consumed = true;
        }
        return consumed;
    }
}
