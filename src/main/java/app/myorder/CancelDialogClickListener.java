/*
 * Click handler that closes the activity's loading dialog when it exists and is on screen;
 * otherwise the click does nothing.
 */
package app.myorder;

import android.app.Dialog;
import android.view.View;

import com.shop.ini.myorder.MyOrderActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class CancelDialogClickListener implements View.OnClickListener {

    public final MyOrderActivity activity;

    public CancelDialogClickListener(MyOrderActivity myOrderActivity) {
        this.activity = myOrderActivity;
    }

    @Override
    public final void onClick(View view) {
        MyOrderActivity activity = this.activity;
        KProperty<Object>[] properties = MyOrderActivity.propertyRefs;
        // Throws if the listener was built with a null activity.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Dialog dialog = activity.loadingDialog;
        // loadingDialog may be unset, so null is checked before isShowing; a dialog that is not
        // showing is left alone.
        if (dialog != null) {
            Intrinsics.checkNotNull(dialog);
            if (dialog.isShowing()) {
                Dialog shownDialog = activity.loadingDialog;
                Intrinsics.checkNotNull(shownDialog);
                shownDialog.dismiss();
            }
        }
    }
}
