/*
 * Applies a typed maximum price to the filter's range seek bar when the keyboard's done action
 * fires. The text comes from a shared ObjectRef, and the bounds come from shared FloatRefs. The
 * new maximum is written into the FloatRef, so every other holder of that ref sees it.
 */
package app.adapters;

import android.view.KeyEvent;
import android.widget.TextView;

import com.jaygoo.widget.RangeSeekBar;

import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import android.view.inputmethod.EditorInfo;

public final class PriceEditorActionListener implements TextView.OnEditorActionListener {
    public final FloatRef $max;
    public final FloatRef $min;
    public final ObjectRef $mparamMaxPrice;
    public final ParentFilterAdapter.ParentFilterViewHolder $holder;

    public PriceEditorActionListener(FloatRef floatRef, ObjectRef objectRef, FloatRef floatRef2, ParentFilterAdapter.ParentFilterViewHolder holder) {
        this.$max = floatRef;
        this.$mparamMaxPrice = objectRef;
        this.$min = floatRef2;
        this.$holder = holder;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        FloatRef floatRef = this.$max;
        ObjectRef objectRef = this.$mparamMaxPrice;
        FloatRef floatRef2 = this.$min;
        ParentFilterAdapter.ParentFilterViewHolder holder = this.$holder;
        // Only the done action is handled. Returning false leaves other actions to their default
        // handling.
        if (i != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        String str = (String) objectRef.element;
        // Throws when no text has been stored in the shared reference yet.
        Intrinsics.checkNotNull(str);
        try {
            floatRef.element = Float.parseFloat(str);
        } catch (NumberFormatException e) {
            // Partial input such as "." keeps the last maximum.
        }
        // Keeps the bounds at least 50 apart by raising the maximum. With a minimum of 100, a
        // typed 120 becomes 170, while a typed 200 stays 200.
        if (floatRef.element - floatRef2.element < 50.0f) {
            floatRef.element += 50.0f;
        }
        RangeSeekBar rangeSeekBar = holder.rangeSeekBar;
        if (rangeSeekBar == null) {
            // Still returns true, so the done action counts as handled even when the holder has no
            // seek bar.
            return true;
        }
        rangeSeekBar.setProgress(floatRef2.element, floatRef.element);
        return true;
    }
}
