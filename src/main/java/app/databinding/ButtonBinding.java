/*
 * Abstract binding for a layout with a single button. It keeps that button view from the inflated
 * tree and leaves setting the presenter item to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import m.q.a.dashboard.presenter.ViewPresenter;

public abstract class ButtonBinding extends ViewDataBinding {
    public final Button actionButton;

    public ButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

    public abstract void setItem(ViewPresenter item);

}
