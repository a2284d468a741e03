/*
 * Shared dialog button listener that does nothing except reject a null dialog argument; use
 * INSTANCE instead of creating new objects.
 */
package app.landing;

import android.content.DialogInterface;

import com.shop.ini.landing.AddReviewNotiPopup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        KProperty<Object>[] kPropertyArr = AddReviewNotiPopup.$$delegatedProperties;
        // The button index is ignored.
        Intrinsics.checkNotNullParameter(dialogInterface, "<anonymous parameter 0>");
    }
}
