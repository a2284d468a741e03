package common.text;

import kotlin.text.StringsKt;

/**
 * Trims characters off the end of built strings, e.g. the trailing separator of a joined list.
 */
public final class StringTrimmer {

    private StringTrimmer() {
    }

    /** The text without its last n characters, e.g. ("1,2,", 1) gives "1,2". */
    public static String dropLast(String text, int n) {
        return StringsKt.dropLast(text, n);
    }
}
