package app.util;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Hands a tap's answer to the observer that the tap brings. LiveData first gives a new observer
 * the value that it already holds, the answer to the tap before: that value is passed over, and
 * the observer goes after the first new one, so earlier taps' observers do not pile up.
 */
public final class NextResult {

    private NextResult() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void observe(final LiveData liveData, LifecycleOwner owner, final Observer target) {
        final Object previous = liveData.getValue();
        liveData.observe(owner, new Observer() {
            @Override
            public void onChanged(Object value) {
                if (value == previous) {
                    return;
                }
                liveData.removeObserver(this);
                target.onChanged(value);
            }
        });
    }
}
