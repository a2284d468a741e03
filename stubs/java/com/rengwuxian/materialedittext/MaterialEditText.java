// Stand-in for MaterialEditText (com.rengwuxian.materialedittext): the served AAR is built on the
// pre-AndroidX support library and can't load here, so this is an AndroidX AppCompatEditText
// under the library's name; the app only reads and sets its text and anchors snackbars to it.
package com.rengwuxian.materialedittext;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaterialEditText extends AppCompatEditText {
    public MaterialEditText(Context context) {
        super(context);
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean showClearButton;

    /** The library draws a clear button when this is on; the stand-in keeps the flag only. */
    public void setShowClearButton(boolean show) {
        this.showClearButton = show;
    }
}
