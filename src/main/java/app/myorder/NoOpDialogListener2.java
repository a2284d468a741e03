package app.myorder;

import android.content.DialogInterface;

import com.shop.ini.myorder.ReplaceItemFragment;

/**
 * Stateless, so one shared instance serves every dialog; a click does nothing.
 */
public final class NoOpDialogListener2 implements DialogInterface.OnClickListener {

    public static final NoOpDialogListener2 INSTANCE = new NoOpDialogListener2();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        ReplaceItemFragment.Companion companion = ReplaceItemFragment.Companion;
    }
}
