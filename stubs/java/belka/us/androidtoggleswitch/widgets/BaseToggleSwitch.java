// Stand-in for AndroidToggleSwitch (belka.us.androidtoggleswitch, not served here): a row of
// labelled toggles of which the checked ones are highlighted; a tap on a toggle is reported to the
// listener with its position.
package belka.us.androidtoggleswitch.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public abstract class BaseToggleSwitch extends LinearLayout {
    private static final int ACTIVE_BACKGROUND = Color.parseColor("#009688");
    private static final int INACTIVE_BACKGROUND = Color.parseColor("#DDDDDD");

    private ArrayList<String> labels = new ArrayList<>();
    private OnToggleSwitchChangeListener onToggleSwitchChangeListener;

    public BaseToggleSwitch(Context context) {
        this(context, null);
    }

    public BaseToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public ArrayList<String> getLabels() {
        return labels;
    }

    /** One toggle per label, in order; none is checked afterwards. */
    public void setLabels(ArrayList<String> labels) {
        this.labels = labels == null ? new ArrayList<>() : labels;
        removeAllViews();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        for (int i = 0; i < this.labels.size(); i++) {
            final int position = i;
            TextView toggle = new TextView(getContext());
            toggle.setText(this.labels.get(i));
            toggle.setGravity(Gravity.CENTER);
            toggle.setPadding(padding, padding, padding, padding);
            toggle.setOnClickListener(v -> onToggleClicked(position));
            addView(toggle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        refresh();
    }

    public OnToggleSwitchChangeListener getOnToggleSwitchChangeListener() {
        return onToggleSwitchChangeListener;
    }

    public void setOnToggleSwitchChangeListener(OnToggleSwitchChangeListener listener) {
        onToggleSwitchChangeListener = listener;
    }

    /** Whether the toggle at position is checked. */
    protected abstract boolean isChecked(int position);

    /** Updates the checked state for a tap on position; returns that toggle's new state. */
    protected abstract boolean toggle(int position);

    private void onToggleClicked(int position) {
        boolean checked = toggle(position);
        refresh();
        if (onToggleSwitchChangeListener != null) {
            onToggleSwitchChangeListener.onToggleSwitchChangeListener(position, checked);
        }
    }

    /** Colours each toggle by its checked state. */
    protected void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView toggle = (TextView) getChildAt(i);
            boolean checked = isChecked(i);
            toggle.setSelected(checked);
            toggle.setBackgroundColor(checked ? ACTIVE_BACKGROUND : INACTIVE_BACKGROUND);
            toggle.setTextColor(checked ? Color.WHITE : Color.DKGRAY);
        }
    }

    public interface OnToggleSwitchChangeListener {
        void onToggleSwitchChangeListener(int position, boolean isChecked);
    }
}
