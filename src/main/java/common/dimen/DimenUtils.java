package common.dimen;

import android.content.res.Resources;

/**
 * Converts density-independent sizes to pixels for the current display.
 */
public final class DimenUtils {

    private DimenUtils() {
    }

    /** dp to whole pixels, e.g. 8 dp at a density of 2.0 gives 16 px. */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
