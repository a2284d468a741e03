/*
 * Applies the user's split-order choice from a dialog. It saves isSplit under IS_SPLIT_ORDER in
 * preferences, then finishes and restarts the cart screen with its own intent, so the cart starts
 * again from the same extras.
 */
package app.cart.handlers;

import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import com.shop.ini.R;
import com.shop.ini.brandlist.cart.CartActivity;

import app.util.PreferenceUtility;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class SplitOrderDialogListener implements android.content.DialogInterface.OnClickListener {
    public final CartActivity activity;
    /**
     * The value given when the dialog was built; it is written to preferences as it is when the
     * button is pressed.
     */
    public final String isSplit;

    public SplitOrderDialogListener(CartActivity activity, String str) {
        this.activity = activity;
        this.isSplit = str;
    }

    @Override
    public final void onClick(DialogInterface _dialog, int _view) {
        CartActivity this$0 = this.activity;
        String isSplit = this.isSplit;

        KProperty<Object>[] kPropertyArr = CartActivity.propertyRefs;
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        ((NestedScrollView) this$0.getViewById(R.id.nsvCart)).setVisibility(View.VISIBLE);
        ((RelativeLayout) this$0.getViewById(R.id.rlBottomViewMain)).setVisibility(View.VISIBLE);
        ((RelativeLayout) this$0.getViewById(R.id.rlBottomView)).setVisibility(View.VISIBLE);


        // The choice is saved before the screen is finished, so the restarted cart can already
        // read it.
        PreferenceUtility.getInstance(this$0).putString("IS_SPLIT_ORDER", isSplit);

        // Finishing and then starting getIntent() relaunches the cart with its original extras.
        // Calling overridePendingTransition(0,0) after both steps turns off the exit and enter
        // animations, so the restart looks like an in-place refresh.
        this$0.finish();
        this$0.overridePendingTransition(0,0);
        this$0.startActivity(this$0.getIntent());
        this$0.overridePendingTransition(0,0);
        _dialog.dismiss();
    }
}
