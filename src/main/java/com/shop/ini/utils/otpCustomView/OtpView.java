/*
 * Turns an EditText into a fixed row of itemCount slots and draws everything itself: an outline or
 * underline per slot, each typed character centred in its slot, and a drawn caret in the next
 * empty slot. The constructor reads every attribute once into final fields and switches off the
 * platform background and caret. onMeasure sizes the view to fit the row, and onSelectionChanged
 * keeps the selection at the end of the text. onDraw then repaints every slot from getText() on
 * each pass, reusing linePaint, itemRect and textBounds.
 */
package com.shop.ini.utils.otpCustomView;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.shop.ini.R;

/**
 * The one-time-code field of the password reset screen: an EditText that draws one box (or
 * underline) per digit, itemCount of them, and takes at most that many digits. The code is read
 * with getText(). Its look comes from the OtpView attributes (values/attrs.xml).
 */
public class OtpView extends AppCompatEditText {

    /**
     * onDraw draws rounded rectangles for 0 and bottom underlines for 1; 2, or any other value,
     * draws no outline, only the characters and the caret.
     */
    public static final int VIEW_TYPE_RECTANGLE = 0;
    public static final int VIEW_TYPE_LINE = 1;
    public static final int VIEW_TYPE_NONE = 2;

    private static final int DEFAULT_COUNT = 4;

    private final int viewType;
    private final int itemCount;
    private final int itemWidth;
    private final int itemHeight;
    private final int itemRadius;
    private final int itemSpacing;
    private final int lineWidth;
    private final ColorStateList lineColors;
    private final int cursorColor;
    private final int cursorWidth;
    private final boolean drawCursor;
    private final boolean hideLineWhenFilled;
    private final boolean rtlTextDirection;
    private final Drawable itemBackground;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF itemRect = new RectF();
    private final Rect textBounds = new Rect();

    public OtpView(Context context) {
        this(context, null);
    }

    public OtpView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public OtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OtpView, defStyleAttr, 0);
        viewType = a.getInt(R.styleable.OtpView_viewType, VIEW_TYPE_RECTANGLE);
        // The clamp keeps at least one slot, so a 0 or negative attribute still gives a row of one
        // and the (itemCount - 1) spacing term never goes below zero.
        itemCount = Math.max(1, a.getInt(R.styleable.OtpView_itemCount, DEFAULT_COUNT));
        // The dp defaults are scaled by density, e.g. 48 dp at density 2.0 gives 96 px.
        itemWidth = a.getDimensionPixelSize(R.styleable.OtpView_itemWidth, Math.round(48 * density));
        itemHeight = a.getDimensionPixelSize(R.styleable.OtpView_itemHeight, Math.round(48 * density));
        itemRadius = a.getDimensionPixelSize(R.styleable.OtpView_itemRadius, 0);
        itemSpacing = a.getDimensionPixelSize(R.styleable.OtpView_itemSpacing, Math.round(8 * density));
        lineWidth = a.getDimensionPixelSize(R.styleable.OtpView_lineWidth, Math.round(2 * density));
        ColorStateList colors = a.getColorStateList(R.styleable.OtpView_lineColor);
        // Without a lineColor attribute, the outlines use the text's own colour states.
        lineColors = colors != null ? colors : getTextColors();
        cursorColor = a.getColor(R.styleable.OtpView_cursorColor, getCurrentTextColor());
        cursorWidth = a.getDimensionPixelSize(R.styleable.OtpView_cursorWidth, Math.round(2 * density));
        // This attribute only controls the caret drawn in onDraw; the platform caret is switched
        // off below either way.
        drawCursor = a.getBoolean(R.styleable.OtpView_android_cursorVisible, true);
        hideLineWhenFilled = a.getBoolean(R.styleable.OtpView_hideLineWhenFilled, false);
        rtlTextDirection = a.getBoolean(R.styleable.OtpView_rtlTextDirection, false);
        itemBackground = a.getDrawable(R.styleable.OtpView_android_itemBackground);
        a.recycle();

        linePaint.setStyle(Paint.Style.STROKE);
        // onDraw insets each outline by half this width so the whole stroke stays inside its slot.
        linePaint.setStrokeWidth(lineWidth);
        // The boxes replace the EditText's own underline and cursor.
        setBackground(null);
        super.setCursorVisible(false);
        setSingleLine(true);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter caps the text at itemCount characters, so every character index onDraw
        // reads has its own slot.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(itemCount)});
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 4 slots of 96 px with 16 px spacing give 384 + 48 = 432 px plus padding;
        // resolveSize lets an exact parent size win and caps the width at an at-most limit.
        int width = getPaddingLeft() + getPaddingRight() + itemCount * itemWidth + (itemCount - 1) * itemSpacing;
        int height = getPaddingTop() + getPaddingBottom() + itemHeight;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** The digits are typed at the end only: the selection is kept after the last one. */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        Editable text = getText();
        // A tap or range selection is pushed back to the end. The nested setSelection call runs
        // this method again, but the selection already matches, so the recursion stops.
        if (text != null && (selStart != text.length() || selEnd != text.length())) {
            setSelection(text.length());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Editable text = getText();
        // Null text counts as empty: no slot is filled and the caret goes in slot 0.
        int length = text == null ? 0 : text.length();
        int rowWidth = itemCount * itemWidth + (itemCount - 1) * itemSpacing;
        // The row of boxes is centred in the space the layout gave.
        float startX = getPaddingLeft() + Math.max(0, (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2f);
        // Vertical centring works like the horizontal one; the max(0) clamp means a row larger
        // than the view starts at the padding and overflows right or down instead of shifting off
        // the start.
        float top = getPaddingTop() + Math.max(0, (getHeight() - getPaddingTop() - getPaddingBottom() - itemHeight) / 2f);
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        // The outline colour follows the current drawable state, such as focused, and falls back
        // to the default colour.
        linePaint.setColor(lineColors.getColorForState(getDrawableState(), lineColors.getDefaultColor()));

        for (int i = 0; i < itemCount; i++) {
            // Only the drawing position is mirrored: with 4 slots, character 0 is drawn in the
            // rightmost box, while filled and caret checks still use the character index i.
            int slot = rtlTextDirection ? itemCount - 1 - i : i;
            float left = startX + slot * (itemWidth + itemSpacing);
            itemRect.set(left, top, left + itemWidth, top + itemHeight);
            if (itemBackground != null) {
                itemBackground.setBounds((int) itemRect.left, (int) itemRect.top, (int) itemRect.right, (int) itemRect.bottom);
                itemBackground.draw(canvas);
            }
            boolean filled = i < length;
            // With hideLineWhenFilled, slots holding a character lose their outline but still get
            // itemBackground.
            if (!(filled && hideLineWhenFilled)) {
                float half = lineWidth / 2f;
                if (viewType == VIEW_TYPE_RECTANGLE) {
                    // Example: with a 2 px line and a 96 px slot, the stroke is centred on 1..95,
                    // so its outer edge sits exactly on the slot bounds.
                    RectF box = new RectF(itemRect.left + half, itemRect.top + half, itemRect.right - half, itemRect.bottom - half);
                    canvas.drawRoundRect(box, itemRadius, itemRadius, linePaint);
                } else if (viewType == VIEW_TYPE_LINE) {
                    canvas.drawLine(itemRect.left, itemRect.bottom - half, itemRect.right, itemRect.bottom - half, linePaint);
                }
            }
            if (filled) {
                String digit = String.valueOf(text.charAt(i));
                textPaint.getTextBounds(digit, 0, 1, textBounds);
                float x = itemRect.centerX() - textPaint.measureText(digit) / 2f;
                // The baseline is placed so the glyph's bounds are centred vertically, e.g. bounds
                // -20..0 and centre 48 give baseline 58, so the glyph spans 38..58.
                float y = itemRect.centerY() + textBounds.height() / 2f - textBounds.bottom;
                canvas.drawText(digit, x, y, textPaint);
            } else if (i == length && drawCursor && isFocused()) {
                Paint cursorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                cursorPaint.setColor(cursorColor);
                cursorPaint.setStrokeWidth(cursorWidth);
                // The caret is half the slot height and centred on the slot's middle.
                float cursorHeight = itemHeight / 2f;
                canvas.drawLine(itemRect.centerX(), itemRect.centerY() - cursorHeight / 2f,
                        itemRect.centerX(), itemRect.centerY() + cursorHeight / 2f, cursorPaint);
            }
        }
    }
}
