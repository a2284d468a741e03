// Stand-in for MaterialNumberPicker (biz.kasual.materialnumberpicker, not served here): an
// android NumberPicker set up from a Builder (range, starting value, background, text and
// separator colours, text size in sp, focusability, wrapping).
package biz.kasual.materialnumberpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;

/**
 * Builds a NumberPicker from the Builder's settings, with the starting value clamped into the
 * min..max range. On Android Q and later, onDraw paints two divider bands in the separator colour
 * in place of the picker's own dividers, which are set to zero height. On older versions no
 * separator paint is made, so onDraw draws nothing extra.
 */
public class MaterialNumberPicker extends NumberPicker {
    private Paint separatorPaint;

    public MaterialNumberPicker(Context context) {
        super(context);
    }

    public MaterialNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialNumberPicker(Builder builder) {
        super(builder.context);
        setMinValue(builder.minValue);
        setMaxValue(builder.maxValue);
        setValue(Math.max(builder.minValue, Math.min(builder.maxValue, builder.defaultValue)));
        setBackgroundColor(builder.backgroundColor);
        // Below Android Q this stub leaves the text colour, text size and separator colour unset,
        // while the library applies them on those versions too.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setTextColor(builder.textColor);
            setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, builder.textSize,
                    builder.context.getResources().getDisplayMetrics()));
            // the picker's own dividers give way to ones in the separator colour (see onDraw)
            setSelectionDividerHeight(0);
            separatorPaint = new Paint();
            separatorPaint.setColor(builder.separatorColor);
        }
        setDescendantFocusability(builder.enableFocusability ? FOCUS_AFTER_DESCENDANTS : FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(builder.wrapSelectorWheel);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (separatorPaint == null) {
            return;
        }
        // NumberPicker's dividers lie 48dp apart around the middle, 2dp thick
        float density = getResources().getDisplayMetrics().density;
        float distance = 48 * density;
        float thickness = 2 * density;
        float top = (getHeight() - distance) / 2f;
        float bottom = (getHeight() + distance) / 2f;
        canvas.drawRect(0, top - thickness, getWidth(), top, separatorPaint);
        canvas.drawRect(0, bottom, getWidth(), bottom + thickness, separatorPaint);
    }

    public static class Builder {
        private final Context context;
        private int backgroundColor = Color.WHITE;
        private int separatorColor = Color.TRANSPARENT;
        private int textColor = Color.BLACK;
        private float textSize = 25f;
        private int minValue = 1;
        private int maxValue = 10;
        private int defaultValue = 1;
        private boolean enableFocusability = false;
        private boolean wrapSelectorWheel = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public Builder separatorColor(int separatorColor) {
            this.separatorColor = separatorColor;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder textSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder minValue(int minValue) {
            this.minValue = minValue;
            return this;
        }

        public Builder maxValue(int maxValue) {
            this.maxValue = maxValue;
            return this;
        }

        public Builder defaultValue(int defaultValue) {
            this.defaultValue = defaultValue;
            return this;
        }

        public Builder enableFocusability(boolean enableFocusability) {
            this.enableFocusability = enableFocusability;
            return this;
        }

        public Builder wrapSelectorWheel(boolean wrapSelectorWheel) {
            this.wrapSelectorWheel = wrapSelectorWheel;
            return this;
        }

        public MaterialNumberPicker build() {
            return new MaterialNumberPicker(this);
        }
    }
}
