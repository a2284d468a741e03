// Stand-in for ScratchView (com.anupkumarpanwar.scratchview, not served here): a grey layer over
// what lies beneath it that the finger scratches away. The view is split into a grid of cells; a
// touch clears the cells under the finger (a 24dp radius, along the path of the move), the
// listener hears each new scratched share (0..1), and once half is scratched the whole layer goes
// and the listener hears onRevealed, once.
package com.anupkumarpanwar.scratchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touches arrive at onTouchEvent, which calls scratchAt to mark grid cells as scratched; a move
 * also marks the cells along the straight line from the last point. After each down, move, up or
 * cancel event, checkRevealed turns the scratched count into a share and reports it to the
 * listener, and onDraw paints every unscratched cell grey. Touches are ignored until the view has
 * a size, and again once it is revealed. Other touch actions are consumed without scratching and
 * without moving the last point.
 */
public class ScratchView extends View {
    private static final int GRID = 20;
    private static final float REVEAL_SHARE = 0.5f;

    private final boolean[][] scratched = new boolean[GRID][GRID];
    private final Paint overlayPaint = new Paint();
    private final float brushRadius;

    private int scratchedCount;
    private float revealPercent;
    private boolean revealed;
    private float lastX;
    private float lastY;
    private IRevealListener revealListener;

    public ScratchView(Context context) {
        this(context, null);
    }

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        overlayPaint.setColor(Color.parseColor("#C0C0C0"));
        brushRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
    }

    public void setRevealListener(IRevealListener listener) {
        revealListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (revealed || getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                scratchAt(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                // the finger's path between two events is scratched too, in brush-sized steps
                float distance = (float) Math.hypot(x - lastX, y - lastY);
                int steps = Math.max(1, (int) Math.ceil(distance / (brushRadius / 2)));
                for (int i = 1; i <= steps; i++) {
                    scratchAt(lastX + (x - lastX) * i / steps, lastY + (y - lastY) * i / steps);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scratchAt(x, y);
                break;
            default:
                return true;
        }
        lastX = x;
        lastY = y;
        checkRevealed();
        invalidate();
        return true;
    }

    private void scratchAt(float x, float y) {
        float cellWidth = getWidth() / (float) GRID;
        float cellHeight = getHeight() / (float) GRID;
        for (int row = 0; row < GRID; row++) {
            for (int col = 0; col < GRID; col++) {
                if (scratched[row][col]) {
                    continue;
                }
                float cx = (col + 0.5f) * cellWidth;
                float cy = (row + 0.5f) * cellHeight;
                if (Math.hypot(cx - x, cy - y) <= brushRadius) {
                    scratched[row][col] = true;
                    scratchedCount++;
                }
            }
        }
    }

    private void checkRevealed() {
        float percent = scratchedCount / (float) (GRID * GRID);
        if (percent != revealPercent) {
            revealPercent = percent;
            if (revealListener != null) {
                revealListener.onRevealPercentChangedListener(this, percent);
            }
        }
        if (!revealed && percent >= REVEAL_SHARE) {
            revealed = true;
            if (revealListener != null) {
                revealListener.onRevealed(this);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (revealed) {
            return;
        }
        float cellWidth = getWidth() / (float) GRID;
        float cellHeight = getHeight() / (float) GRID;
        for (int row = 0; row < GRID; row++) {
            for (int col = 0; col < GRID; col++) {
                if (!scratched[row][col]) {
                    canvas.drawRect(col * cellWidth, row * cellHeight, (col + 1) * cellWidth, (row + 1) * cellHeight, overlayPaint);
                }
            }
        }
    }

    public interface IRevealListener {
        void onRevealed(ScratchView scratchView);

        void onRevealPercentChangedListener(ScratchView scratchView, float percent);
    }
}
