/*
 * Abstract ViewDataBinding base that PaymentTypeBinding extends; the constructor passes the
 * component, root and local field count straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

public abstract class RadioButtonBaseBinding extends ViewDataBinding {

    public RadioButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton radioPaymentTypeName) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
