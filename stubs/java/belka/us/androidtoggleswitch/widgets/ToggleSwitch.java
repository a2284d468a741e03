// Stand-in for AndroidToggleSwitch's ToggleSwitch (belka.us.androidtoggleswitch, not served
// here): a toggle row with exactly one checked position (-1 before any is chosen).
package belka.us.androidtoggleswitch.widgets;

import android.content.Context;
import android.util.AttributeSet;

public class ToggleSwitch extends BaseToggleSwitch {
    private int checkedTogglePosition = -1;

    public ToggleSwitch(Context context) {
        super(context);
    }

    public ToggleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getCheckedTogglePosition() {
        return checkedTogglePosition;
    }

    public void setCheckedTogglePosition(int position) {
        checkedTogglePosition = position;
        refresh();
    }

    @Override
    protected boolean isChecked(int position) {
        return position == checkedTogglePosition;
    }

    @Override
    protected boolean toggle(int position) {
        checkedTogglePosition = position;
        return true;
    }
}
