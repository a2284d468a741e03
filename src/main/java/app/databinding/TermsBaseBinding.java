/*
 * Abstract binding base for a layout with a RelativeLayout, a text view and a checkbox; the
 * constructor stores the RelativeLayout as rootLayout and hands component, view and index to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TermsBaseBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;

    public TermsBaseBinding(Object component, View aView, int aIndex, RelativeLayout aRelativeLayout, AppCompatTextView aAppCompatTextView, CheckBox aCheckBox) {
        super(component, aView, aIndex);
        rootLayout = aRelativeLayout;
    }
}
