// Stand-in for RangeSeekBar v3 (com.jaygoo.widget, not served here): a bar with two thumbs that
// pick a left and a right value within [min, max], at least minInterval apart. Dragging the thumb
// nearest the touch moves it; each change goes to the OnRangeChangedListener (isFromUser true for
// drags, false for setProgress). The values show above the thumbs in the indicator format.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.text.DecimalFormat;

/**
 * This stub reads none of the rsb_ attributes given in XML, unlike RangeSeekBar, which takes its
 * range, mode and looks from them. Here the range starts as 0 to 100, the colours and sizes are
 * fixed in the constructor, and two thumbs are always shown, with no single-thumb mode.
 */
public class RangeSeekBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;

    private float minProgress = 0f;
    private float maxProgress = 100f;
    private float minInterval = 0f;
    private float leftValue = 0f;
    private float rightValue = 100f;
    private DecimalFormat indicatorTextDecimalFormat = new DecimalFormat("0.00");
    private OnRangeChangedListener callback;
    private Boolean draggingLeft;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(2 * density);
        rangePaint.setColor(Color.parseColor("#4BD962"));
        rangePaint.setStrokeWidth(2 * density);
        thumbPaint.setColor(Color.WHITE);
        thumbPaint.setShadowLayer(2 * density, 0, density, Color.GRAY);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        callback = listener;
    }

    /** The pattern (java.text.DecimalFormat) of the values shown above the thumbs. */
    public void setIndicatorTextDecimalFormat(String formatPattern) {
        indicatorTextDecimalFormat = new DecimalFormat(formatPattern);
        invalidate();
    }

    public float getMinInterval() {
        return minInterval;
    }

    /** The bar's span and the least distance between the two values; the values are kept inside. */
    public void setRange(float min, float max, float minInterval) {
        if (max <= min) {
            throw new IllegalArgumentException("setRange() max must be greater than min ! #max:" + max + " #min:" + min);
        }
        if (minInterval < 0) {
            throw new IllegalArgumentException("setRange() interval must be greater than zero ! #minInterval:" + minInterval);
        }
        if (minInterval >= max - min) {
            throw new IllegalArgumentException("setRange() interval must be less than (max - min) ! #minInterval:" + minInterval + " #max - min:" + (max - min));
        }
        minProgress = min;
        maxProgress = max;
        this.minInterval = minInterval;
        applyValues(leftValue, rightValue, null);
        invalidate();
    }

    /** Moves both thumbs; the listener hears the change with isFromUser false. */
    public void setProgress(float leftValue, float rightValue) {
        applyValues(leftValue, rightValue, null);
        invalidate();
        if (callback != null) {
            callback.onRangeChanged(this, this.leftValue, this.rightValue, false);
        }
    }

    /** Clamps both values into the range, keeping them minInterval apart; the moving thumb gives way. */
    private void applyValues(float left, float right, Boolean movingLeft) {
        left = clamp(left, minProgress, maxProgress);
        right = clamp(right, minProgress, maxProgress);
        if (right - left < minInterval) {
            if (Boolean.TRUE.equals(movingLeft)) {
                left = right - minInterval;
            } else if (Boolean.FALSE.equals(movingLeft)) {
                right = left + minInterval;
            } else {
                right = Math.min(maxProgress, left + minInterval);
                left = right - minInterval;
            }
        }
        leftValue = clamp(left, minProgress, maxProgress);
        rightValue = clamp(right, leftValue, maxProgress);
    }

    private static float clamp(float value, float low, float high) {
        return Math.max(low, Math.min(high, value));
    }

    private float trackStart() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float xOf(float value) {
        return trackStart() + (value - minProgress) / (maxProgress - minProgress) * (trackEnd() - trackStart());
    }

    private float valueAt(float x) {
        float width = trackEnd() - trackStart();
        if (width <= 0) {
            return minProgress;
        }
        return minProgress + (x - trackStart()) / width * (maxProgress - minProgress);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float toLeft = Math.abs(x - xOf(leftValue));
                float toRight = Math.abs(x - xOf(rightValue));
                // on equal distance, the side of the touch decides
                draggingLeft = toLeft < toRight || (toLeft == toRight && x <= xOf(leftValue));
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (callback != null) {
                    callback.onStartTrackingTouch(this, draggingLeft);
                }
                moveTo(x);
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (draggingLeft != null) {
                    moveTo(x);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (draggingLeft != null) {
                    moveTo(x);
                    boolean wasLeft = draggingLeft;
                    draggingLeft = null;
                    if (callback != null) {
                        callback.onStopTrackingTouch(this, wasLeft);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        float value = valueAt(x);
        if (draggingLeft) {
            applyValues(Math.min(value, rightValue), rightValue, true);
        } else {
            applyValues(leftValue, Math.max(value, leftValue), false);
        }
        invalidate();
        if (callback != null) {
            callback.onRangeChanged(this, leftValue, rightValue, true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (getPaddingTop() + getPaddingBottom() + thumbRadius * 2 + textPaint.getTextSize() * 2);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() - getPaddingBottom() - thumbRadius;
        float leftX = xOf(leftValue);
        float rightX = xOf(rightValue);
        canvas.drawLine(trackStart(), y, trackEnd(), y, trackPaint);
        canvas.drawLine(leftX, y, rightX, y, rangePaint);
        canvas.drawCircle(leftX, y, thumbRadius, thumbPaint);
        canvas.drawCircle(rightX, y, thumbRadius, thumbPaint);
        float textY = y - thumbRadius - textPaint.getTextSize() / 2;
        canvas.drawText(indicatorTextDecimalFormat.format(leftValue), leftX, textY, textPaint);
        canvas.drawText(indicatorTextDecimalFormat.format(rightValue), rightX, textY, textPaint);
    }
}
