/*
 * Closes the given dialog when the view is clicked, using cancel, so any cancel listener set on
 * the dialog runs as well as the usual dismiss handling.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.view.View;

import com.shop.ini.fragments.ProductListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DismissDialogClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        Dialog $dialog = this.dialog;
        int i = ProductListFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter($dialog, "$dialog");
        $dialog.cancel();
    }
}
