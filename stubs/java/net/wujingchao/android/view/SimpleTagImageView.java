// Stand-in for SimpleTagImageView (net.wujingchao.android.view, not served here): an ImageView
// with a ribbon tag across one corner. The tag's text (and, if given, its colour, orientation and
// whether it shows) come from the layout attributes simple_tag_text, simple_tag_background_color,
// simple_tag_orientation and simple_tag_enable; the setters change them at run time.
package net.wujingchao.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

public class SimpleTagImageView extends ImageView {
    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    public static final int LEFT_BOTTOM = 2;
    public static final int RIGHT_BOTTOM = 3;

    private final Paint tagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final Rect textBounds = new Rect();

    private boolean tagEnable = true;
    private String tagText = "";
    private int tagBackgroundColor = 0x9f27cdc0;
    private int tagOrientation = LEFT_TOP;
    private final float cornerDistance;
    private final float tagWidth;

    public SimpleTagImageView(Context context) {
        this(context, null);
    }

    public SimpleTagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cornerDistance = dp(20);
        tagWidth = dp(20);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("simple_tag_text".equals(name)) {
                    int resId = attrs.getAttributeResourceValue(i, 0);
                    tagText = resId != 0 ? context.getString(resId) : String.valueOf(attrs.getAttributeValue(i));
                } else if ("simple_tag_background_color".equals(name)) {
                    int resId = attrs.getAttributeResourceValue(i, 0);
                    tagBackgroundColor = resId != 0 ? context.getColor(resId) : attrs.getAttributeIntValue(i, tagBackgroundColor);
                } else if ("simple_tag_orientation".equals(name)) {
                    tagOrientation = attrs.getAttributeIntValue(i, LEFT_TOP);
                } else if ("simple_tag_enable".equals(name)) {
                    tagEnable = attrs.getAttributeBooleanValue(i, true);
                }
            }
        }
    }

    public void setTagEnable(boolean enable) {
        tagEnable = enable;
        invalidate();
    }

    public void setTagBackgroundColor(int color) {
        tagBackgroundColor = color;
        invalidate();
    }

    /** One of LEFT_TOP, RIGHT_TOP, LEFT_BOTTOM, RIGHT_BOTTOM. */
    public void setTagOrientation(int orientation) {
        tagOrientation = orientation;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!tagEnable) {
            return;
        }
        int w = getWidth();
        int h = getHeight();
        float near = cornerDistance;
        float far = cornerDistance + tagWidth;
        // The ribbon runs at 45 degrees across the chosen corner, between near and far from it.
        path.reset();
        float textX;
        float textY;
        float angle;
        switch (tagOrientation) {
            case RIGHT_TOP:
                path.moveTo(w - near, 0);
                path.lineTo(w - far, 0);
                path.lineTo(w, far);
                path.lineTo(w, near);
                textX = w - (near + far) / 4f;
                textY = (near + far) / 4f;
                angle = 45;
                break;
            case LEFT_BOTTOM:
                path.moveTo(0, h - near);
                path.lineTo(0, h - far);
                path.lineTo(far, h);
                path.lineTo(near, h);
                textX = (near + far) / 4f;
                textY = h - (near + far) / 4f;
                angle = 45;
                break;
            case RIGHT_BOTTOM:
                path.moveTo(w, h - near);
                path.lineTo(w, h - far);
                path.lineTo(w - far, h);
                path.lineTo(w - near, h);
                textX = w - (near + far) / 4f;
                textY = h - (near + far) / 4f;
                angle = -45;
                break;
            case LEFT_TOP:
            default:
                path.moveTo(near, 0);
                path.lineTo(far, 0);
                path.lineTo(0, far);
                path.lineTo(0, near);
                textX = (near + far) / 4f;
                textY = (near + far) / 4f;
                angle = -45;
                break;
        }
        path.close();
        tagPaint.setColor(tagBackgroundColor);
        canvas.drawPath(path, tagPaint);
        if (tagText != null && !tagText.isEmpty()) {
            textPaint.getTextBounds(tagText, 0, tagText.length(), textBounds);
            canvas.save();
            canvas.rotate(angle, textX, textY);
            canvas.drawText(tagText, textX, textY + textBounds.height() / 2f, textPaint);
            canvas.restore();
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
